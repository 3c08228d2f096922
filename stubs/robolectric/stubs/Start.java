/*
 * Starts the app as a phone would, under Robolectric: the launcher activity that the manifest
 * names, with the replacement server running, through Splash's one-second timer into Main. Prints
 * each tab with its tools and saves a screenshot to target/main.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.valrilin.tool.FragmentAdapter;
import com.valrilin.tool.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		LinearLayout tabs = (LinearLayout) main.findViewById(R.id.llSwitchTab);
		ViewPager pager = (ViewPager) main.findViewById(R.id.vpTool);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder line = new StringBuilder(((TextView) ((LinearLayout) tabs.getChildAt(i)).getChildAt(0)).getText() + ":");
			View page = ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
			GridView grid = (GridView) page.findViewById(R.id.gvMain);
			for (int j = 0; j < grid.getAdapter().getCount(); j++) {
				View cell = grid.getAdapter().getView(j, null, grid);
				line.append(" ").append(((TextView) cell.findViewById(R.id.tvName)).getText());
			}
			System.out.println(line);
		}
		pager.setCurrentItem(0, false);
		shadowOf(Looper.getMainLooper()).idle();

		View root = main.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream("target/main.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/main.png");
	}
}

package com.valrilin.tool;

import static com.valrilin.tool.MainScreenTest.idle;
import static com.valrilin.tool.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrilin.util.HttpTool;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void setUp() {
		Phone.setUp();
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void sideMenuOpensAboutAndSetting() {
		Main main = startMain();
		View menu = main.findViewById(R.id.llSlidingMenu);
		assertEquals(View.GONE, menu.getVisibility());
		main.findViewById(R.id.btnMenu).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		main.findViewById(R.id.btnMenu).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
		assertEquals(View.VISIBLE, menu.getVisibility());

		ListView items = (ListView) menu.findViewById(R.id.lvMenu);
		assertEquals(2, items.getCount());
		items.performItemClick(null, 0, 0);
		assertEquals(About.class.getName(), next(main).getComponent().getClassName());
		items.performItemClick(null, 1, 1);
		assertEquals(Setting.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void aboutShowsNameAndTextAndBackCloses() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		String shown = textsOf(about.findViewById(android.R.id.content));
		assertTrue(shown.contains(about.getString(R.string.about_content)));
		assertTrue(shown.contains(about.getString(R.string.app_name)));
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}

	private static String textsOf(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		String texts = "";
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				texts += textsOf(((android.view.ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}

	private static Setting setting() {
		return Robolectric.buildActivity(Setting.class).setup().get();
	}

	private static void click(Setting setting, int position) {
		((ListView) setting.findViewById(R.id.lvSetting)).performItemClick(null, position, position);
	}

	@Test
	public void settingSharesRatesRecommendsAndBackCloses() {
		Setting setting = setting();
		click(setting, 0);
		Intent chooser = next(setting);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("网尚实用查询", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("netpoptool.apk"));

		click(setting, 2);
		assertEquals("market://details?id=com.valrilin.tool", next(setting).getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(setting, 2);
		assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		click(setting, 3);
		Intent browser = next(setting);
		assertEquals(WebBrowser.class.getName(), browser.getComponent().getClassName());
		assertEquals("http://m.apphub.example/tool/?from=netpoptoolandorid", browser.getStringExtra("url"));

		setting.findViewById(R.id.btnBack).performClick();
		assertTrue(setting.isFinishing());
	}

	/** Runs the main looper until the version check's thread has answered. */
	private static void awaitCheck() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (ShadowDialog.getLatestDialog() == null && ShadowToast.getTextOfLatestToast().startsWith("正在检测中")
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
	}

	@Test
	public void checkUpdateOffersTheNewerApkAndDownloadsIt() throws Exception {
		new File(HttpTool.DOWNLOAD_DIR, "netpoptool.apk").delete();
		Setting setting = setting();
		click(setting, 1);
		assertEquals("正在检测中，请稍后。。", ShadowToast.getTextOfLatestToast());
		awaitCheck();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本，是否下载？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(new File(HttpTool.DOWNLOAD_DIR, "netpoptool.apk").exists());
		Intent open = next(setting);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertTrue(open.getDataString().endsWith("/netpoptool.apk"));
	}

	@Test
	public void checkUpdateSaysNewestOrFailed() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
		Setting setting = setting();
		click(setting, 1);
		awaitCheck();
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

		StubServer.stop();
		try {
			click(setting, 1);
			awaitCheck();
			assertEquals("检查更新失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void exitClosesEveryScreen() {
		Main main = startMain();
		Setting setting = setting();
		click(setting, 4);
		assertTrue(setting.isFinishing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void pulldownMenuOpensBothStorePagesWithIds() {
		new ToolManage(RuntimeEnvironment.getApplication()).Hide(3);
		Main main = startMain();
		main.findViewById(R.id.ibAdd).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView entries = (ListView) popup.getContentView();
		assertEquals(2, entries.getCount());
		assertEquals("应用市场", ((TextView) entries.getAdapter().getView(0, null, entries).findViewById(R.id.title)).getText());
		entries.performItemClick(null, 0, 0);
		assertFalse(popup.isShowing());
		Intent store = next(main);
		assertEquals(WebBrowser2.class.getName(), store.getComponent().getClassName());
		WebBrowser2 page = Robolectric.buildActivity(WebBrowser2.class, store).setup().get();
		assertEquals("http://m.lightapp.example/appstore/?idstr=3&exidstr=",
				shadowOf((WebView) page.findViewById(R.id.mywebview)).getLastLoadedUrl());

		main.findViewById(R.id.ibAdd).performClick();
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
		page = Robolectric.buildActivity(WebBrowser2.class, next(main)).setup().get();
		assertEquals("http://m.apphub.example/appstore/hotnew.php?type=new&idstr=3&exidstr=",
				shadowOf((WebView) page.findViewById(R.id.mywebview)).getLastLoadedUrl());
	}
}

/*
 * Robolectric tests of the splash sync and the main tool grid, plus static helpers that
 * BrowserTest reuses. Splash is checked for syncing default tools and logos from the server and
 * then opening Main after its delay. Main is checked for tab switching, the tool grid and its
 * logos, opening tools, hiding tools in edit mode, rebuilding after recreation, and saving the
 * display order on back. Database state is set up and read back through UserDB directly.
 */
package com.valrilin.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrilin.db.UserDB;
import com.valrilin.util.HttpTool;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.Phone;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() {
		Phone.setUp();
	}

	/**
	 * Runs every task due now on the main looper, including posted callbacks and finished async
	 * work.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the first column of the first row as a string, or null when the query returns no
	 * row. Each call opens and closes its own helper, so it sees data written by any screen.
	 */
	static String one(String sql) {
		UserDB db = new UserDB(RuntimeEnvironment.getApplication());
		Cursor cur = db.query(sql);
		String value = cur.moveToFirst() ? cur.getString(0) : null;
		cur.close();
		db.close();
		return value;
	}

	/**
	 * The looper is idled after setup so that work the screen queued while it was created has
	 * finished before the caller inspects it.
	 */
	static Main startMain() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		idle();
		return main;
	}

	/**
	 * Finds the grid inside the fragment of whichever page the pager is showing now.
	 */
	static GridView grid(Main main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.vpTool);
		return (GridView) ((FragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
				.findViewById(R.id.gvMain);
	}

	/**
	 * Asks the adapter for a fresh cell view rather than reading an on-screen child, so any
	 * position can be inspected.
	 */
	static View cell(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	static String name(GridView grid, int position) {
		return ((TextView) cell(grid, position).findViewById(R.id.tvName)).getText().toString();
	}

	/**
	 * Splash runs full screen. By the time setup returns, default tools up to id 13 are stored,
	 * and logos ending in .png are saved both by name and as files. The logo value of id 11 is
	 * kept exactly as the server gave it. Main starts only once 1000 ms have passed: nothing has
	 * started at 900 ms, and Main has started at 1000 ms. A second Splash start leaves the table
	 * at 13 rows.
	 */
	@Test
	public void splashSyncsDefaultToolsWithLogosThenOpensMain() {
		new File(HttpTool.LOGO_DIR, "train.png").delete();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("13", one("select max(id) from tool where isdefault=1"));
		assertEquals("train.png", one("select logo from tool where id=12"));
		assertEquals("flight114", one("select logo from tool where id=11"));
		assertTrue(new File(HttpTool.LOGO_DIR, "train.png").exists());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// a second start asks only for tools after 13 and keeps what it has
		Robolectric.buildActivity(Splash.class).setup();
		assertEquals("13", one("select count(*) from tool"));
	}

	/**
	 * With the server down, the 10 tools from the local script stay in place and Main still opens
	 * after one second. The server is restarted in finally so that later tests find it running.
	 */
	@Test
	public void unreachableServerLeavesLocalToolsAndMainStillOpens() {
		StubServer.stop();
		try {
			Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals("10", one("select count(*) from tool"));
			assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		} finally {
			StubServer.start();
		}
	}

	/**
	 * There are three tabs. Clicking tab 2 moves the pager to page 2, recolors the tab titles and
	 * slides the indicator line to a left margin of 2 × its width. A swipe to page 1 updates the
	 * colors the same way. Each page's first tool name shows that the grid follows the page.
	 */
	@Test
	public void tabsFollowClicksAndSwipes() {
		Main main = startMain();
		LinearLayout tabs = (LinearLayout) main.findViewById(R.id.llSwitchTab);
		ViewPager pager = (ViewPager) main.findViewById(R.id.vpTool);
		assertEquals(3, tabs.getChildCount());
		assertEquals("生活", tabText(tabs, 0).getText().toString());
		assertEquals("文化", tabText(tabs, 2).getText().toString());
		int green2 = main.getResources().getColor(R.color.green2);
		int gray = main.getResources().getColor(R.color.gray);
		assertEquals(green2, tabText(tabs, 0).getCurrentTextColor());

		tabs.getChildAt(2).performClick();
		idle();
		assertEquals(2, pager.getCurrentItem());
		LinearLayout.LayoutParams line = (LinearLayout.LayoutParams) main.findViewById(R.id.ivLine).getLayoutParams();
		assertEquals(2 * line.width, line.leftMargin);
		assertEquals("成语词典", name(grid(main), 0));
		assertEquals(green2, tabText(tabs, 2).getCurrentTextColor());
		assertEquals(gray, tabText(tabs, 0).getCurrentTextColor());

		pager.setCurrentItem(1, true);
		idle();
		assertEquals("身份证查询", name(grid(main), 0));
		assertEquals(green2, tabText(tabs, 1).getCurrentTextColor());
		assertEquals(gray, tabText(tabs, 2).getCurrentTextColor());
	}

	private static TextView tabText(LinearLayout tabs, int index) {
		return (TextView) ((LinearLayout) tabs.getChildAt(index)).getChildAt(0);
	}

	/**
	 * Before Main opens, tool 2 gets a logo that names no known image, tool 3 gets an empty logo,
	 * and tool 4 is hidden. The first page then shows 3 cells. The first cell keeps its bundled
	 * resource image, and both tools with a bad logo fall back to the default logo.
	 */
	@Test
	public void gridShowsVisibleToolsWithTheirLogos() {
		UserDB db = new UserDB(RuntimeEnvironment.getApplication());
		ContentValues cv = new ContentValues();
		cv.put("logo", "nosuchlogo");
		db.update("tool", cv, 2);
		cv.put("logo", "");
		db.update("tool", cv, 3);
		cv.put("logo", "sdlogo.png");
		cv.put("isshow", 0);
		db.update("tool", cv, 4);
		db.close();
		Main main = startMain();
		GridView grid = grid(main);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(R.drawable.tianqi114, shadowOf(((ImageView) cell(grid, 0).findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.defaultlogo, shadowOf(((ImageView) cell(grid, 1).findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.defaultlogo, shadowOf(((ImageView) cell(grid, 2).findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());
	}

	/**
	 * Splash runs first so the synced train tool exists. On page 1, its cell at position 3 shows a
	 * bitmap decoded from the downloaded logo file.
	 */
	@Test
	public void syncedToolShowsItsDownloadedLogo() {
		Robolectric.buildActivity(Splash.class).setup();
		Main main = startMain();
		((ViewPager) main.findViewById(R.id.vpTool)).setCurrentItem(1, false);
		idle();
		GridView grid = grid(main);
		assertEquals("火车时刻", name(grid, 3));
		ImageView logo = (ImageView) cell(grid, 3).findViewById(R.id.ivImage);
		assertNotNull(((BitmapDrawable) logo.getDrawable()).getBitmap());
	}

	/**
	 * Tapping cell 1 opens WebBrowser with that tool's address. The tap is also logged under both
	 * analytics tags, and the last log under the second tag names the page.
	 */
	@Test
	public void tapOpensBrowserAndRecordsTheVisit() {
		Main main = startMain();
		GridView grid = grid(main);
		grid.performItemClick(cell(grid, 1), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebBrowser.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://m.apphub.example/tool/bus.php", intent.getStringExtra("url"));
		assertFalse(ShadowLog.getLogsForTag("StatService").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").get(ShadowLog.getLogsForTag("MobclickAgent").size() - 1).msg
				.contains("bus.php"));
	}

	/**
	 * A long press enters edit mode, which shows the save button and the delete icons. Cancelling
	 * the confirmation keeps all 4 tools. Confirming sets isshow to 0 for tool 2, shrinks the grid
	 * to 3 and shifts the next tool into position 1. Save leaves edit mode. A new Main still shows
	 * 3 tools, so the hide was stored.
	 */
	@Test
	public void longPressDeleteHidesToolAndFinishHidesIcons() {
		Main main = startMain();
		GridView grid = grid(main);
		View save = ((View) grid.getParent()).findViewById(R.id.btnSave);
		assertEquals(View.GONE, save.getVisibility());
		grid.getOnItemLongClickListener().onItemLongClick(grid, cell(grid, 0), 0, 0);
		assertEquals(View.VISIBLE, save.getVisibility());
		assertEquals(View.VISIBLE, cell(grid, 1).findViewById(R.id.ivDelete).getVisibility());

		cell(grid, 1).findViewById(R.id.ivDelete).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("删除确认", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(4, grid.getAdapter().getCount());

		cell(grid, 1).findViewById(R.id.ivDelete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("0", one("select isshow from tool where id=2"));
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("快递查询", name(grid, 1));

		save.performClick();
		assertEquals(View.GONE, save.getVisibility());
		assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.ivDelete).getVisibility());

		main.finish();
		assertEquals(3, grid(startMain()).getAdapter().getCount());
	}

	@Test
	public void deleteAfterScrollingHidesTheToolItsCellShows() {
		UserDB db = new UserDB(RuntimeEnvironment.getApplication());
		for (int i = 500; i < 540; i++) {
			ContentValues cv = new ContentValues();
			cv.put("name", "工具" + i);
			cv.put("appclassid", 1);
			cv.put("disorder", i);
			db.insert("tool", cv);
		}
		db.close();
		Main main = startMain();
		GridView grid = grid(main);
		grid.getOnItemLongClickListener().onItemLongClick(grid, cell(grid, 0), 0, 0);
		idle();
		grid.scrollListBy(10000);
		idle();
		View shown = grid.getChildAt(grid.getChildCount() - 1);
		String tool = ((TextView) shown.findViewById(R.id.tvName)).getText().toString();
		assertTrue(grid.getFirstVisiblePosition() > 0);
		shown.findViewById(R.id.ivDelete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("0", one("select isshow from tool where name='" + tool + "'"));
		assertEquals("1", one("select min(isshow) from tool where appclassid=1 and name<>'" + tool + "'"));
	}

	@Test
	public void mainBuiltAgainAfterRotationShowsItsToolsAndGoesBack() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		idle();
		controller.recreate();
		idle();
		Main main = controller.get();
		assertEquals("天气预报", ((TextView) main.findViewById(R.id.tvName)).getText().toString());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backFromMainStoresTheOrderOfThePageShown() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		idle();
		controller.get().onBackPressed();
		assertEquals("0", one("select disorder from tool where id=1"));
		assertEquals("3", one("select disorder from tool where id=4"));
		assertEquals("5", one("select disorder from tool where id=5"));
		assertTrue(controller.get().isFinishing());
	}
}

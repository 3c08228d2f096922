/*
 * Robolectric tests of the in-app browsers, the tool store page and the related screens. They
 * drive WebBrowser, WebBrowser2, WebBrowserMenu and App through their views, WebView clients,
 * JavaScript interface, options menu and download listener. They check the results through started
 * intents, toasts, dialogs, notifications, files under HttpTool's directories and rows in the
 * local database. The looper and query helpers come from MainScreenTest, and the database persists
 * between steps within a test.
 */
package com.valrilin.tool;

import static com.valrilin.tool.MainScreenTest.cell;
import static com.valrilin.tool.MainScreenTest.grid;
import static com.valrilin.tool.MainScreenTest.idle;
import static com.valrilin.tool.MainScreenTest.name;
import static com.valrilin.tool.MainScreenTest.one;
import static com.valrilin.tool.MainScreenTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.valrilin.util.DownloadTask;
import com.valrilin.util.HttpTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Phone;

/**
 * Phone.setUp runs before every test method.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
	private static final String PAGE = "http://m.apphub.example/tool/bus.php";

	@Before
	public void setUp() {
		Phone.setUp();
	}

	/**
	 * The page address goes to the browser in the "url" extra. setup() takes the activity through
	 * create, start and resume.
	 */
	private static WebBrowser browser(String url) {
		return Robolectric.buildActivity(WebBrowser.class, new Intent().putExtra("url", url)).setup().get();
	}

	private static WebView webView(android.app.Activity activity) {
		return (WebView) activity.findViewById(R.id.mywebview);
	}

	/**
	 * Covers loading, refreshing, sharing and going back in WebBrowser. Setting a description and
	 * image through the page script shapes the share text, which is the description, the image
	 * address and the page address joined by newlines. A volume key must not close the screen.
	 * Back first steps back in the WebView history while it can, and finishes the screen only once
	 * there is nothing to go back to.
	 */
	@Test
	public void browserLoadsRefreshesSharesAndGoesBack() {
		WebBrowser browser = browser(PAGE);
		WebView web = webView(browser);
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		browser.findViewById(R.id.ibRefresh).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());

		// "tool" is the name the page script uses to reach the JavaScript interface.
		WebBrowser2Js page = (WebBrowser2Js) shadowOf(web).getJavascriptInterface("tool");
		page.getDescription("公交线路查询");
		page.getImageUrl("http://m.apphub.example/logo/bus.png");
		browser.findViewById(R.id.ibShare).performClick();
		// The started activity is a chooser, so the actual SEND intent is nested inside its
		// EXTRA_INTENT.
		Intent send = shadowOf(browser).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("公交线路查询\nhttp://m.apphub.example/logo/bus.png\n" + PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

		browser.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(browser.isFinishing());
		shadowOf(web).setCanGoBack(true);
		browser.findViewById(R.id.ibBack).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(browser.isFinishing());
		shadowOf(web).setCanGoBack(false);
		browser.findViewById(R.id.ibBack).performClick();
		assertTrue(browser.isFinishing());
	}

	/**
	 * Opening the popup menu also shows the top bar, and dismissing it hides that bar again. The
	 * popup's system-browser button opens the current page with ACTION_VIEW, and its close button
	 * finishes the browser.
	 */
	@Test
	public void popupMenuOpensSystemBrowserOrCloses() {
		WebBrowser browser = browser(PAGE);
		browser.findViewById(R.id.ibMenu).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(android.view.View.VISIBLE, browser.findViewById(R.id.rlwbtop).getVisibility());
		popup.getContentView().findViewById(R.id.btnIe).performClick();
		Intent view = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(PAGE, view.getDataString());
		popup.dismiss();
		assertEquals(android.view.View.GONE, browser.findViewById(R.id.rlwbtop).getVisibility());
		popup.getContentView().findViewById(R.id.btnClose).performClick();
		assertTrue(browser.isFinishing());
	}

	/**
	 * Covers link handling. A tel: link goes to the dialer instead of the WebView. An ordinary
	 * http link loads in the same WebView and starts no activity. In the store browser, a mailto:
	 * link opens a SENDTO intent.
	 */
	@Test
	public void linksDialOrLoadInPlace() {
		WebBrowser browser = browser(PAGE);
		WebView web = webView(browser);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:114");
		Intent dial = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:114", dial.getDataString());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.apphub.example/tool/next.php");
		assertEquals("http://m.apphub.example/tool/next.php", shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(browser).getNextStartedActivity());

		WebBrowser2 store = Robolectric.buildActivity(WebBrowser2.class).setup().get();
		shadowOf(webView(store)).getWebViewClient().shouldOverrideUrlLoading(webView(store), "mailto:help@apphub.example");
		Intent mail = shadowOf(store).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:help@apphub.example", mail.getDataString());
	}

	/**
	 * After navigation to a site outside the app's own pages, the script interface must neither
	 * add a tool row nor open a tool.
	 */
	@Test
	public void scriptsOfOtherSitesCannotAddOrOpenTools() {
		WebBrowser2 store = Robolectric.buildActivity(WebBrowser2.class).setup().get();
		WebView web = webView(store);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://unknown.example/");
		((WebBrowser2Js) shadowOf(web).getJavascriptInterface("tool")).Add(101);
		// one() returns null when the query has no row, so this proves id 101 was never inserted.
		assertNull(one("select id from tool where id=101"));

		WebBrowser browser = browser("http://unknown.example/");
		((WebBrowser2Js) shadowOf(webView(browser)).getJavascriptInterface("tool")).Open(1);
		assertNull(shadowOf(browser).getNextStartedActivity());
	}

	/**
	 * Location prompts from both browser kinds are collected in one list. No answer is recorded
	 * before a button is pressed. A refusal in WebBrowser followed by a grant in WebBrowser2 must
	 * record [false, true] in that order.
	 */
	@Test
	public void pagesGetTheLocationOnlyWhenTheUserAllows() {
		List<Boolean> answers = new ArrayList<Boolean>();
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
		WebBrowser browser = browser(PAGE);
		shadowOf(webView(browser)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://m.apphub.example/", callback);
		assertTrue(answers.isEmpty());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		WebBrowser2 store = Robolectric.buildActivity(WebBrowser2.class).setup().get();
		shadowOf(webView(store)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://m.lightapp.example/", callback);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(List.of(false, true), answers);
	}

	/**
	 * Options item 2 adds the current page as a user-added tool and downloads its site logo into
	 * LOGO_DIR. The logo is deleted first so that its existence afterwards proves the download
	 * happened. A site without a logo gets a failure toast and no row.
	 */
	@Test
	public void addFavouriteStoresRowWithSiteLogo() {
		new File(HttpTool.LOGO_DIR, "apphub.png").delete();
		WebBrowser browser = browser(PAGE);
		shadowOf(browser).clickMenuItem(2);
		idle();
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals("apphub.png", one("select logo from tool where url='" + PAGE + "' and isuseradd=1"));
		assertTrue(new File(HttpTool.LOGO_DIR, "apphub.png").exists());

		browser = browser("http://unknown.example/");
		shadowOf(browser).clickMenuItem(2);
		idle();
		assertEquals("没有找到网站图标", ShadowToast.getTextOfLatestToast());
		assertEquals("0", one("select count(*) from tool where url='http://unknown.example/'"));
	}

	/**
	 * Drives ToolManage directly. The "favnum" preference counts saved sites: a failed Save leaves
	 * it at 0, a successful Save raises it to 1, and Delete lowers it back to 0. Delete also
	 * removes the row and the logo file. Update on id 2 replaces its url.
	 */
	@Test
	public void countedSitesDeleteAndEditKeepTheirRowsAndCount() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences fav = context.getSharedPreferences("fav", 0);
		ToolManage manage = new ToolManage(context);
		assertEquals("没有找到网站图标", manage.Save("未知", "http://unknown.example/", "", 0, 0));
		assertEquals(0, fav.getInt("favnum", 0));
		assertEquals("添加成功", manage.Save("新站", "http://m.apphub.example/new.php", "", 0, 0));
		assertEquals(1, fav.getInt("favnum", 0));
		int id = Integer.parseInt(one("select id from tool where url='http://m.apphub.example/new.php'"));
		assertEquals("删除成功", manage.Delete(id));
		assertNull(one("select id from tool where id=" + id));
		assertFalse(new File(HttpTool.LOGO_DIR, "apphub.png").exists());
		assertEquals(0, fav.getInt("favnum", 0));

		// The url argument is checked to land in the url column of row 2.
		manage.Update(2, "公交", "http://a.cn/", "http://m.apphub.example/tool/bus.php", "", 0, 0);
		assertEquals("http://a.cn/", one("select url from tool where id=2"));
	}

	/**
	 * The cache file is aged by 60 seconds so that it falls before the cut-off. Options item 3
	 * only opens the confirmation dialog, and the file survives until the positive button is
	 * pressed. Options item 4 then exits, finishing both the browser and a separately started
	 * Main.
	 */
	@Test
	public void clearCacheAsksThenClearsAndExitClosesAll() throws Exception {
		WebBrowser browser = browser(PAGE);
		File cached = new File(browser.getCacheDir(), "page.cache");
		cached.createNewFile();
		cached.setLastModified(System.currentTimeMillis() - 60000);
		shadowOf(browser).clickMenuItem(3);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(cached.exists());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(cached.exists());

		Main main = startMain();
		shadowOf(browser).clickMenuItem(4);
		assertTrue(browser.isFinishing());
		assertTrue(main.isFinishing());
	}

	/**
	 * Store page script. Add(101) inserts a visible row with its logo. Add on a hidden id makes it
	 * visible again. Add(999), an id the server does not know, inserts nothing. The new tool then
	 * appears at position 4 of Main's first page with a loaded bitmap. Open starts WebBrowser with
	 * the tool's address, and an unknown id gives a toast. Both the script's Back and the back
	 * button finish the store.
	 */
	@Test
	public void storeScriptAddsOpensAndGoesBack() {
		new File(HttpTool.LOGO_DIR, "translate.png").delete();
		WebBrowser2 store = Robolectric.buildActivity(WebBrowser2.class).setup().get();
		WebBrowser2Js tool = (WebBrowser2Js) shadowOf(webView(store)).getJavascriptInterface("tool");
		tool.Add(101);
		assertEquals("1", one("select isshow from tool where id=101"));
		assertEquals("translate.png", one("select logo from tool where id=101"));
		new ToolManage(store).Hide(2);
		tool.Add(2);
		assertEquals("1", one("select isshow from tool where id=2"));
		tool.Add(999);
		assertNull(one("select id from tool where id=999"));

		{
			// The block scopes grid to this check only.
			android.widget.GridView grid = grid(startMain());
			assertEquals("在线翻译", name(grid, 4));
			ImageView logo = (ImageView) cell(grid, 4).findViewById(R.id.ivImage);
			assertNotNull(((BitmapDrawable) logo.getDrawable()).getBitmap());
		}

		tool.Open(101);
		Intent open = shadowOf(store).getNextStartedActivity();
		assertEquals(WebBrowser.class.getName(), open.getComponent().getClassName());
		assertEquals("http://m.lightapp.example/app/translate.php", open.getStringExtra("url"));
		tool.Open(999);
		assertEquals("轻应用不存在！", ShadowToast.getTextOfLatestToast());

		store.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(store.isFinishing());
		tool.Back();
		assertTrue(store.isFinishing());
		WebBrowser2 again = Robolectric.buildActivity(WebBrowser2.class).setup().get();
		again.findViewById(R.id.btnBack).performClick();
		assertTrue(again.isFinishing());
	}

	/**
	 * A download shows a notification whose tap target is App. After the main looper runs the
	 * task, the file is in DOWNLOAD_DIR. A toast confirms the save, the file opens with the MIME
	 * type from its extension, and the notification is removed.
	 */
	@Test
	public void downloadSavesAndOpensTheFileWithANotificationToApp() {
		new File(HttpTool.DOWNLOAD_DIR, "readme.txt").delete();
		WebBrowser2 store = Robolectric.buildActivity(WebBrowser2.class).setup().get();
		shadowOf(webView(store)).getDownloadListener()
				.onDownloadStart("http://m.apphub.example/download/readme.txt", "", "", "text/plain", 0);
		NotificationManager nm = (NotificationManager) store.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(App.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
		idle();
		assertTrue(new File(HttpTool.DOWNLOAD_DIR, "readme.txt").exists());
		assertEquals("已保存到SD卡。", ShadowToast.getTextOfLatestToast());
		Intent open = shadowOf(store).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("text/plain", open.getType());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void downloadReportsFailureAndMissingCard() {
		WebBrowser browser = browser(PAGE);
		File taken = new File(HttpTool.DOWNLOAD_DIR, "readme.txt");
		taken.delete();
		// The nested child keeps the directory non-empty, so the write to this path fails.
		new File(taken, "inside").mkdirs();
		try {
			shadowOf(webView(browser)).getDownloadListener()
					.onDownloadStart("http://m.apphub.example/download/readme.txt", "", "", "", 0);
			idle();
			assertEquals("连接错误！请稍后再试！", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(browser).getNextStartedActivity());
		} finally {
			// The child is deleted before its parent because File.delete does not remove a
			// non-empty directory.
			new File(taken, "inside").delete();
			taken.delete();
		}
		shadowOf(webView(browser)).getDownloadListener()
				.onDownloadStart("http://m.apphub.example/download/missing.txt", "", "", "", 0);
		idle();
		assertEquals("连接错误！请稍后再试！", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		shadowOf(webView(browser)).getDownloadListener()
				.onDownloadStart("http://m.apphub.example/download/readme.txt", "", "", "", 0);
		assertEquals("需要SD卡", ShadowToast.getTextOfLatestToast());
		// the card is taken out while the file downloads
		new DownloadTask(browser).execute("http://m.apphub.example/download/readme.txt");
		idle();
		assertEquals("连接错误！请稍后再试！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(browser).getNextStartedActivity());
	}

	/**
	 * With the screen list cleared, App is the only registered screen and starts Splash. Once Main
	 * is open, App starts nothing. In both cases App finishes itself.
	 */
	@Test
	public void notificationScreenBringsTheUserBack() {
		BaseActivity.activities.clear();
		App app = Robolectric.buildActivity(App.class).setup().get();
		assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(app.isFinishing());
		startMain();
		app = Robolectric.buildActivity(App.class).setup().get();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(app.isFinishing());
	}

	/**
	 * A tap on the menu panel only shows a hint toast. The close button, the system-browser button
	 * and a touch outside the window at (-10, -10) each finish the menu screen.
	 */
	@Test
	public void menuScreenButtonsPanelAndOutsideTouch() {
		WebBrowserMenu menu = Robolectric.buildActivity(WebBrowserMenu.class).setup().get();
		menu.findViewById(R.id.llwbmenu).performClick();
		assertEquals("提示：点击窗口外部关闭窗口！", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());
		menu.findViewById(R.id.btnClose).performClick();
		assertTrue(menu.isFinishing());
		menu = Robolectric.buildActivity(WebBrowserMenu.class).setup().get();
		menu.findViewById(R.id.btnIe).performClick();
		assertTrue(menu.isFinishing());
		menu = Robolectric.buildActivity(WebBrowserMenu.class).setup().get();
		menu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -10, -10, 0));
		assertTrue(menu.isFinishing());
	}
}

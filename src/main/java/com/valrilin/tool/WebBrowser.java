/*
 * Hosts a WebView that opens the url passed in the launching intent's extras. It turns on
 * JavaScript and geolocation and registers a WebBrowser2Js bridge under the name tool, so pages
 * can call back into the app. The WebViewClient sends mailto and tel links to system intents and
 * keeps http(s) navigation inside the view. After each page finishes, two script snippets push a
 * meta description and a link href into WebBrowser2Js's static fields, and the share button later
 * reads them. The back, refresh, share and menu buttons and the options menu handle navigation,
 * sharing, bookmarking, cache clearing and exit, and the popup menu is built on first use.
 */
package com.valrilin.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valrilin.util.AQUtility;
import com.valrilin.util.DownloadTask;
import com.valrilin.util.FileTool;
import com.valrilin.util.HttpTool;
import com.valrilin.util.WebBrowserTool;

public class WebBrowser extends BaseActivity{
	/**
	 * Kept as an Activity reference so anonymous listeners and background tasks can pass this
	 * activity where a Context is needed.
	 */
	final Activity context = this;
	private String url;
	private Bundle bundle;
	private WebView webView;
	private ProgressBar centerProbar;//加载进度条
	private ImageButton ibBack;//返回
	private ImageButton ibRefresh;//刷新
	private ImageButton ibShare;//分享
	private ImageButton ibMenu;//菜单
	private String iconDir;
	
	private int webViewHeight=0;	
	/**
	 * Null until the menu button is first pressed; initPopupWindow fills it, and later presses
	 * reuse the same window.
	 */
	private PopupWindow pop=null;
	/**
	 * Shown when the popup opens and hidden again by the popup's dismiss listener, so its
	 * visibility follows the popup.
	 */
	private LinearLayout rlwbtop;	

    
    @SuppressWarnings("deprecation")
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webbrowser);
        
        //设置图标库存放目录
        iconDir=HttpTool.SD_DIR+"icons/";
        // The icon database is opened on the icons folder under HttpTool.SD_DIR, which
        // FileTool.getDirs is given, before any page loads.
        WebIconDatabase.getInstance().open(FileTool.getDirs(iconDir)); 
        
       //获取传过来的参数
		bundle = this.getIntent().getExtras();
		// Requires the launching intent to carry extras with a url key; a missing extras bundle
		// makes this call fail with a NullPointerException.
		url=bundle.getString("url");
		
		//取控件
		webView=(WebView)findViewById(R.id.mywebview);
		centerProbar=(ProgressBar)findViewById(R.id.centerProbar);
		ibBack=(ImageButton)findViewById(R.id.ibBack);
		ibRefresh=(ImageButton)findViewById(R.id.ibRefresh);
		ibShare=(ImageButton)findViewById(R.id.ibShare);
		ibMenu=(ImageButton)findViewById(R.id.ibMenu);
		
		rlwbtop=(LinearLayout)findViewById(R.id.rlwbtop);
		
		//开启JavaScript
		WebSettings ws=webView.getSettings();		
		ws.setJavaScriptEnabled(true);
		
		//开启定位
		ws.setGeolocationEnabled(true);
		ws.setGeolocationDatabasePath(this.getFilesDir().getPath());
		
		//添加javascript接口
		webView.addJavascriptInterface(new WebBrowser2Js(context,webView), "tool");
		
		//隐藏放大缩写控件
		ws.setBuiltInZoomControls(true);
		//api 11以上才有此方法
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// setDisplayZoomControls exists only from API 11, so it is called by name through
			// AQUtility.invokeHandler with a boolean parameter type; older versions go through
			// WebBrowserTool instead.
			AQUtility.invokeHandler(ws, "setDisplayZoomControls",false, false, new Class[] {boolean.class}, false);
		} else {
			WebBrowserTool.setZoomControlGone(webView);
		}
		
		//处理tel邮件跳转
		webView.setWebViewClient(new WebViewClient() {
		// Returning true in every case means the WebView never follows a link on its own: mailto
		// opens ACTION_SENDTO, tel opens ACTION_DIAL, http and https are loaded into the same
		// view, and any other scheme is dropped.
		public boolean shouldOverrideUrlLoading(
			WebView view, 
			String url) {		     
			if(url.startsWith("mailto:") || url.startsWith("tel:")){				
				Intent intent = new Intent(url.startsWith("mailto:") ? Intent.ACTION_SENDTO : Intent.ACTION_DIAL,Uri.parse(url));
				startActivity(intent);				
			} else if (url.startsWith("http:") || url.startsWith("https:")) {
	            view.loadUrl(url);
	        }
		
			CheckBackForward();
		
			return true;
		
			}
		
		public void onPageStarted(
					WebView view, 
					String url,
					Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
			}
		
		public void onPageFinished(
					WebView view,
					String url){
				
				// Each snippet reads a fixed DOM position, the third meta tag's content and the
				// second link tag's href, and hands it to the bridge; on pages with fewer tags the
				// script throws and the stored value is left over from an earlier page.
				webView.loadUrl("javascript:window.tool.getDescription(document.getElementsByTagName('meta')[2].content);");
			    webView.loadUrl("javascript:window.tool.getImageUrl(document.getElementsByTagName('link')[1].href);");	

				super.onPageFinished(view, url);
			}		
		});
		
		//装载webchromeclint处理
		webView.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int progress) {
				centerProbar.setProgress(progress);
				// The bar is hidden once progress reaches 95 rather than 100, and only the first
				// such update hides it and moves focus to the page; nothing here shows it again
				// for later loads.
				if(progress >= 95) {
					if(centerProbar.getVisibility()==View.VISIBLE) {
						centerProbar.setVisibility(View.GONE);
			        	webView.requestFocus();
					}
			    	CheckBackForward();
				}
			}
			
			@Override
		   public void onReceivedIcon(WebView webView,Bitmap icon) {      
		        super.onReceivedIcon(webView, icon);   
		    }   
			
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
			 public void  onGeolocationPermissionsHidePrompt(){
				super.onGeolocationPermissionsHidePrompt();
			 }
			 
			 public void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback){
				  // The permission request is answered through the callback passed to
				  // WebBrowserTool.GeolocationDialog, and the super call follows it.
				  WebBrowserTool.GeolocationDialog(context, origin, callback);
				  super.onGeolocationPermissionsShowPrompt(origin,callback);
			}
		});
				
		//装载下载功能
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		
		//加载页面
		webView.loadUrl(url);
		CheckBackForward();	
		
		// 单击事件-返回
		ibBack.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Walks back through page history first and closes the activity only when there is
				// nothing left to go back to.
				if (webView.canGoBack()){
					webView.goBack(); 
					CheckBackForward();
				}
				else{ 
					finish();
				}
			}
		});

		// 单击事件-刷新
		ibRefresh.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {			  
				webView.reload();
				webView.copyBackForwardList();
				CheckBackForward();
			}
		});
		
		// 单击事件-分享
		ibShare.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Share share = new Share(WebBrowser.this);
				// Title and url come from the live WebView, while description and image url are
				// whatever the bridge last captured in onPageFinished, so they can belong to a
				// previous page.
				share.showShare(webView.getTitle(),WebBrowser2Js.description,WebBrowser2Js.imageurl,webView.getUrl());
			}
		});		
		
		// 单击事件-菜单
		ibMenu.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The popup is built the first time, and the button then toggles it between shown
				// and dismissed.
				if (pop==null) {
					initPopupWindow();
				}
				
				if(pop.isShowing()){
					pop.dismiss();
				}
				else{
					rlwbtop.setVisibility(View.VISIBLE);
					// Anchored to the bottom-right of the window and raised by the menu button's
					// height so it sits above the toolbar.
					pop.showAtLocation(v, Gravity.BOTTOM|Gravity.RIGHT,0,ibMenu.getHeight());
				}
			}
		});		
    }	
	
	//初始化弹出层
	private void initPopupWindow(){
		View view=getLayoutInflater().inflate(R.layout.webbrowser_menu, null);
		pop=new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
		
		// A background drawable is set so that outside touches and the back key can dismiss the
		// popup; setOutsideTouchable and setFocusable below depend on it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.setOnDismissListener(new OnDismissListener() {
			
			public void onDismiss() {
				rlwbtop.setVisibility(View.GONE);
			}
		});
		
		Button btnIe=(Button)view.findViewById(R.id.btnIe);
		Button btnClose=(Button)view.findViewById(R.id.btnClose);	
		
		//单击事件IE浏览器
		btnIe.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View v) {
				// Hands the current page url to whichever app handles ACTION_VIEW for it.
				Uri uri = Uri.parse(webView.getUrl());     
				Intent it = new Intent(Intent.ACTION_VIEW, uri);     
				startActivity(it);
			}
		});
		
		//单击事件关闭
		btnClose.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
	}

	//监听返回按键
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed while the WebView has history; with no history back closes the
		// activity, and all other keys fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
		{
			webView.goBack(); 
			CheckBackForward();
			return true;
		}
		else
		{
			if (keyCode == KeyEvent.KEYCODE_BACK)
				finish();
			return super.onKeyDown(keyCode, event);
		}
	}
	
	//后退按键事件处理
	public void CheckBackForward() {
		if (!webView.canGoBack())
		{
			
		}
		else
		{
			
		}
	}
	
	//下载功能
	private class MyWebViewDownLoadListener implements DownloadListener {

		
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// When FileTool.checkSDCard reports no SD card, the request stops with a toast and no
			// task starts.
			if(!FileTool.checkSDCard()) {
				Toast.makeText(WebBrowser.this, "需要SD卡", Toast.LENGTH_LONG).show();
				return;
			}
			
			DownloadTask task=new DownloadTask(WebBrowser.this);
			// Only the url is passed on; user agent, content disposition, MIME type and length are
			// not used.
			task.execute(url);
			
		}
	}
	
	//菜单
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 2, 3 and 4 are matched in onOptionsItemSelected, and the fourth argument sets
		// the display order.
		menu.add(0, 2, 1, "添加收藏");
		menu.add(0, 3, 2, "清除緩存");
		menu.add(0, 4, 3, "退出");
		return true;
	}
	
	//菜单事件
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 2:
			//查找网站图标要联网，在后台添加
			new AsyncTask<String, Integer, String>() {
				protected String doInBackground(String... params) {
					ToolManage favman = new ToolManage(context);
					return favman.Save(params[0], params[1], "", 0, 1);
				}

				protected void onPostExecute(String msg) {
					Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				}
			}.execute(webView.getTitle(), webView.getUrl());
			break;
		case 3:
			WebBrowserTool.ClearCacheDialog(this, System.currentTimeMillis());
			break;
		case 4:
			exit();
			break;
		}

		// Returning false after handling lets the framework continue its normal processing of the
		// item.
		return false;
	}
	
}

/*
 * Opens the app store page in a WebView and appends to its query string the two id lists read from
 * ToolManage, so the store page receives them. Setup otherwise matches WebBrowser: JavaScript with
 * the WebBrowser2Js bridge under the name tool, geolocation, mailto and tel handed to system
 * intents, and downloads passed to DownloadTask. Unlike WebBrowser it has no share, refresh or
 * popup menu, only a button that closes the activity. It also captures no page description after
 * load.
 */
package com.valrilin.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valrilin.util.AQUtility;
import com.valrilin.util.DownloadTask;
import com.valrilin.util.FileTool;
import com.valrilin.util.HttpTool;
import com.valrilin.util.WebBrowserTool;

public class WebBrowser2 extends BaseActivity{
	final Activity context = this;
	private String url;
	private Bundle bundle;
	private WebView webView;
	private ProgressBar centerProbar;//加载进度条
	private ImageButton ibAdd;
	private Button btnBack;
	private ImageButton ibBack,ibRefresh,ibMenu;
	/**
	 * idstr and exidstr hold the two id lists read from ToolManage in onCreate and are appended to
	 * whichever start url is used.
	 */
	private String iconDir,idstr,exidstr;
	
    @SuppressWarnings("deprecation")
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webbrowser2);
        
        //设置图标库存放目录
        iconDir=HttpTool.SD_DIR+"icons/";
        WebIconDatabase.getInstance().open(FileTool.getDirs(iconDir)); 
        
        //后退按钮
        btnBack=(Button)findViewById(R.id.btnBack);
        // This button always closes the activity regardless of page history, while the back key
        // walks history first.
        btnBack.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View v) {
				finish();
			}
		});
        
        //得到未卸载的ID和卸载重安装的ID
        ToolManage toolmanage=new ToolManage(context);
        idstr=toolmanage.getNotShowId();
        exidstr=toolmanage.getShowExId();
        
       //获取传过来的参数
		bundle = this.getIntent().getExtras();
		if(bundle!=null && bundle.getString("url")!=null){
		url = bundle.getString("url");
		// A passed url gets both lists appended after an ampersand, so it must already contain a
		// query string; with idstr 12 and exidstr 4, a url ending in ?cat=1 becomes
		// ?cat=1&idstr=12&exidstr=4.
		url=url+"&idstr="+idstr+"&exidstr="+exidstr;
		}
		
		// With no extras, no url key, or an empty url, the default store address is used, built
		// with the same two parameters but starting the query with a question mark.
		if(url==null || url.length()<=0){
			url="http://m.lightapp.example/appstore/?idstr="+idstr+"&exidstr="+exidstr;
			
		}
		//取控件
		webView=(WebView)findViewById(R.id.mywebview);
		centerProbar=(ProgressBar)findViewById(R.id.centerProbar);		
		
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
			AQUtility.invokeHandler(ws, "setDisplayZoomControls",false, false, new Class[] {boolean.class}, false);
		} else {
			WebBrowserTool.setZoomControlGone(webView);
		}
		
		//处理tel邮件跳转
		webView.setWebViewClient(new WebViewClient() {
		// Always returns true: mailto and tel go to system intents, http and https are loaded
		// here, and other schemes are ignored.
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
		});
		
		//装载webchromeclint处理
		webView.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int progress) {
				centerProbar.setProgress(progress);
				// Progress 95 counts as loaded; the bar is hidden and focus moved to the page only
				// on the first such update.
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
				  // The permission answer is left to WebBrowserTool.GeolocationDialog through the
				  // callback.
				  WebBrowserTool.GeolocationDialog(context, origin, callback);
				  super.onGeolocationPermissionsShowPrompt(origin,callback);
			}
		});
				
		//装载下载功能
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		
		//加载页面
		webView.loadUrl(url);
		CheckBackForward();	
				
    }	

	//监听返回按键
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Page history is walked first, and once there is none the back key finishes the activity.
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
	}
	
	//下载功能
	private class MyWebViewDownLoadListener implements DownloadListener {

		
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// When FileTool.checkSDCard reports no SD card, a toast is shown and no download
			// starts; otherwise only the url goes to DownloadTask.
			if(!FileTool.checkSDCard()) {
				Toast.makeText(WebBrowser2.this, "需要SD卡", Toast.LENGTH_LONG).show();
				return;
			}
			
			DownloadTask task=new DownloadTask(WebBrowser2.this);
			task.execute(url);
			
		}
	}
	
}

/*
 * Bridges page JavaScript to the app: the WebViews register an instance under the name tool, and
 * scripts call its annotated methods to add or open a stored tool, go back, or report a page
 * description and image url. Add and Open first check that the WebView's current host is one of
 * the two store hosts, then look the id up in the tool table through UserDB. A tool not yet stored
 * is fetched by AddInfoTask and written with replace. The description and image url sit in static
 * fields shared by every instance, and WebBrowser's share button reads them.
 */
package com.valrilin.tool;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.valrilin.db.UserDB;
import com.valrilin.util.FileTool;
import com.valrilin.util.HttpTool;
import com.valrilin.util.StringTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBrowser2Js{
	private Context context;
	private WebView webView;
	private UserDB userdb;
	/**
	 * Static, so the value from the latest page in any WebView is what every reader sees; it
	 * starts empty.
	 */
	public static String description="";
	public static String imageurl="";
	
	public WebBrowser2Js(Context context,WebView webView) { 
		this.context=context;
		userdb=new UserDB(context);
		this.webView=webView;
	} 
	
	//添加应用
	@JavascriptInterface
	public void Add(int id) {
		// When the row exists, only its isshow flag is set back to 1; otherwise the full record is
		// downloaded in the background, which also stores isshow as 1.
		if(!isStorePage()) {
			return;
		}
		String sql="select * from tool where id="+id;
		Cursor cur=userdb.query(sql);
		if(!cur.moveToFirst()){
			AddInfoTask task=new AddInfoTask(context,id);
			task.execute();
		}
		else{
			ContentValues cv=new ContentValues();
			cv.put("isshow", 1);
			userdb.update("tool", cv, id);
			userdb.close();				
		}
		cur.close();
	}
	
	//打开应用
	@JavascriptInterface
	public void Open(int id){
		if(!isStorePage()) {
			return;
		}
		String sql="select * from tool where id="+id;
		Cursor cur=userdb.query(sql);
		// An unknown id only shows a toast, and a known one opens its stored url in a new
		// WebBrowser activity.
		if(!cur.moveToFirst()){
			Toast.makeText(context.getApplicationContext(),"轻应用不存在！", Toast.LENGTH_LONG).show();
		}
		else{
			String url=cur.getString(cur.getColumnIndex("url"));
			
			Intent intent=new Intent(context,WebBrowser.class);
			intent.putExtra("url", url);
			context.startActivity(intent);
			userdb.close();			
		}		
		cur.close();
	}
	
	//返回
	@JavascriptInterface
	public void Back(){
		// Mirrors the back key: page history first, then finishing the hosting activity, which
		// requires the Context to be an Activity.
		if(webView.canGoBack()){
			webView.goBack(); 
		}
		else{
			((Activity) context).finish();
		}
	}
	@JavascriptInterface
	public void getDescription(String data){
		// Called from WebBrowser's onPageFinished script with the third meta tag's content.
		description=data;
	}
	@JavascriptInterface
	public void getImageUrl(String data){
		imageurl=data;
	}
	
	//只有应用市场的页面可以添加和打开应用
	private boolean isStorePage() {
		// String.valueOf turns a null url into the text null, which parses with no host, so a
		// WebView with no url yet is refused.
		String host = Uri.parse(String.valueOf(webView.getUrl())).getHost();
		return "m.lightapp.example".equals(host) || "m.apphub.example".equals(host);
	}
	
	
	//添加应用信息
	class AddInfoTask extends AsyncTask<String, Integer, String> {
		Context context;
		Cursor cur=null;
		int id=0;

		public AddInfoTask(Context context,int id) {
			this.context = context;
			this.id=id;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs off the UI thread and returns ok on success, the server's msg when error is
		 * nonzero, or a fixed failure text when parsing fails or data is empty.
		 */
		protected String doInBackground(String... params) {

			String oneurl="http://m.lightapp.example/appstore/action.php?act=getone&id="+id;

			String result = HttpTool.doGet(oneurl,null);
			
			try {
				JSONObject json = new JSONObject(result);
				int code = json.getInt("error");
				if (code == 0) {
					JSONArray data = json.getJSONArray("data");
					if (data.length() != 0) {
						// Every entry in data is stored, not only the requested id, and each one
						// gets isshow 1.
						for (int i = 0; i <= data.length() - 1; i++) {
							JSONObject jsonObj = (JSONObject) data.opt(i);
							int id = jsonObj.getInt("id");
							String name = jsonObj.getString("name");
							String summary = jsonObj.getString("summary");
							int classid = jsonObj.getInt("classid");
							int appclassid = jsonObj.getInt("appclassid");
							String logo = jsonObj.getString("logo");
							String url = jsonObj.getString("url");
							int disorder = jsonObj.getInt("disorder");
							int isrecommend = jsonObj.getInt("isrecommend");
							int isdefault = jsonObj.getInt("isdefault");
							int appclick = jsonObj.getInt("appclick");
							// The server's isshow must be present as an int or getInt throws and
							// the whole batch fails, yet its value is not stored.
							jsonObj.getInt("isshow");
							
							// Re-reads summary so that a JSON null becomes an empty string instead
							// of the text getString returned for it.
							if (!jsonObj.isNull("summary")) {
								summary = StringTool.Null2Empty(jsonObj.getString("summary"));
							} else {
								summary = "";
							}

							ContentValues cv = new ContentValues();
							cv.put("id", id);
							cv.put("name", name);
							cv.put("summary", summary);
							cv.put("classid", classid);
							cv.put("appclassid", appclassid);
							cv.put("logo", logo);
							cv.put("url", url);
							cv.put("disorder", disorder);
							cv.put("isrecommend", isrecommend);
							cv.put("isdefault", isdefault);
							cv.put("appclick", appclick);
							cv.put("isshow", 1);
							
							try {
								// The logo is saved under HttpTool.LOGO_DIR, and the row keeps
								// just the file name when writeToSDCard returns non-null; on any
								// failure the remote logo value stays and the row is still
								// written.
								String logoname = FileTool.getFileName(logo);
								if((FileTool.writeToSDCard(logo, HttpTool.LOGO_DIR,logoname,	null)) != null) {
									cv.put("logo", logoname);
								}
							} catch(Exception e) {
								e.printStackTrace();
							}
									
							userdb.replace("tool", cv);
							
						}
						return "ok";
					}
				} else {
					String msg = json.getString("msg");
					return msg;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return "添加失败";
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Success is silent; any other result, including server messages, is shown as a toast.
			if(!"ok".equals(result)) {
				Toast.makeText(context.getApplicationContext(), result, Toast.LENGTH_LONG).show();
			}
		}
	}	
	
}

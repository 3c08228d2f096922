/*
 * Shows a full-screen splash, then after one second starts Main and finishes itself. Alongside,
 * AddInfoTask asks the server for default tools beyond the highest local default id, downloads
 * each logo and writes each tool into the tool table through the shared userdb. The delay and the
 * task run independently, so Main may start before the download ends.
 */
package com.valrilin.tool;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.valrilin.db.UserDB;
import com.valrilin.util.FileTool;
import com.valrilin.util.HttpTool;
import com.valrilin.util.StringTool;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏
 */
public class Splash extends BaseActivity {
	private UserDB userdb;

	@Override public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		//隐藏通知栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Shared with AddInfoTask, which queries through it and closes it when done.
		userdb = new UserDB(this);

		AddInfoTask task = new AddInfoTask(this);
		task.execute();

		// Runs on the main thread after 1000 ms whether or not the task has finished.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent mainIntent = new Intent(Splash.this, Main.class);
				Splash.this.startActivity(mainIntent);
				Splash.this.finish();
			}

		}, 1000);

	}

	/**
	 * Does all its work in doInBackground; the pre and post hooks only call the base class.
	 */
	class AddInfoTask extends AsyncTask<String, Integer, String> {
	    Context context=null;
	    Cursor cur = null;

	    public AddInfoTask(Context ctxt) {
	        context=ctxt;
	    }

		@Override protected void onPreExecute() {
	    	super.onPreExecute();
	    }

	    @Override protected String doInBackground(String... params) {
	    	// The largest id among locally stored default tools goes into the request as maxid.
	    	String sql = "select max(id) as maxid from tool where isdefault=1";
			Cursor cur = userdb.query(sql);

	    	cur.moveToFirst();
	    	int maxid = cur.getInt(cur.getColumnIndex("maxid"));

	    	String oneurl = "http://m.apphub.example/appstore/action.php?act=getdefault&maxid=" + maxid;
	    	String result = HttpTool.doGet(oneurl, null);
			try {
				// Only an error code of 0 leads to reading data; any other code stores nothing.
				JSONObject json = new JSONObject(result);
				int error = json.getInt("error");
				if (error == 0) {

					JSONArray data = json.getJSONArray("data");

					JSONObject jsonObj = null;
					JSONArray jsonArr = null;
					if (data.length() > 0) {
						// data is an array of arrays, and each inner element is one tool object.
						for(int i=0; i<=data.length()-1; i++) {
							jsonArr = (JSONArray) data.opt(i);
							for(int j=0; j<=jsonArr.length() - 1; j++) {
								jsonObj = (JSONObject) jsonArr.opt(j);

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
								int isshow = jsonObj.getInt("isshow");
								// summary is reread with Null2Empty applied when not JSON null,
								// and is empty when it is.
								if (!jsonObj.isNull("summary")){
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
					    		cv.put("isdefault",isdefault);
					    		cv.put("appclick", appclick);
					    		// isshow is saved as 1 for every row, whatever the server sent.
					    		cv.put("isshow", 1);
					    		// 下载logo
					    		try {
					                String logoname = FileTool.getFileName(logo);
					                // On a successful download the logo column holds the local
					                // file name instead of the remote address; if the write
					                // returns null or throws, the address stays.
					                File logopath = FileTool.writeToSDCard(logo, HttpTool.LOGO_DIR, logoname, null);
					                if (logopath != null) {
					                	cv.put("logo", logoname);
					                }
					    		}catch (Exception e) {
					                e.printStackTrace();
					            }

					    		userdb.replace("tool", cv);
							}
						}
					}
				} else {
					String msg = json.getString("msg");
				}
			} catch (JSONException e) {
				// A parse failure skips all remaining rows, but the cursor and database are still
				// closed below.
				e.printStackTrace();
			}
			cur.close();
			userdb.close();
	      return("ok");
	    }

	    @Override protected void onPostExecute(String result) {
	    	super.onPostExecute(result);
	    }
	}
}

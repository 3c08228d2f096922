/*
 * Downloads the file at a URL on a background thread into HttpTool.DOWNLOAD_DIR while showing its
 * progress in a status-bar notification. onPreExecute posts the notification and keeps the manager
 * and notification in fields that onProgressUpdate, onPostExecute and onCancelled reuse under the
 * same id. doInBackground returns the saved file name, or null on any failure. onPostExecute uses
 * that result either to show an error toast or to open the file with an intent from FileTool.
 */
package com.valrilin.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.valrilin.tool.App;
import com.valrilin.tool.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载文件后台任务
 */
public class DownloadTask extends AsyncTask<String, Integer, String>{
	
	/**
	 * Every notify and cancel call uses this one id, so each progress update replaces the same
	 * notification and cancelling removes it.
	 */
	private static final int NOTIFICATION_ID = 19172439;
	private Context context;
	/**
	 * Set in onPreExecute, which runs first, so the later callbacks can use it without creating it
	 * again.
	 */
	private NotificationManager nm;
	private Notification nf;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public DownloadTask(Context context){
		this.context = context;
	}
	
	@Override//params[0]存放url地址
	protected String doInBackground(String... params) {
		String url = params[0];
		// Takes the last path segment, decodes its escapes, then keeps only the name part; e.g.
		// ".../a%2Fb.apk" becomes "a/b.apk" after decoding and "b.apk" after getName, which keeps
		// the file inside the download directory.
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		fileName = URLDecoder.decode(fileName);
		fileName = new File(fileName).getName();
		// Names that are empty or that point to the directory itself or its parent are refused
		// before any request is made.
		if (fileName.length() == 0 || ".".equals(fileName) || "..".equals(fileName)) {
			return null;
		}
		File f = new File(HttpTool.DOWNLOAD_DIR, fileName);
        // Removes any earlier copy with the same name so the stream below writes a new file.
        if(f.exists()){
        	f.delete();
        }
        try{
    		//1. 创建HttpClient对象 
    		HttpClient httpClient = new DefaultHttpClient();
    		
    		//2. 以get方式请求该URL 
    		HttpGet get = new HttpGet(url);
        	
    		//3. 取得服务器的响应
    		HttpResponse httpresponse = httpClient.execute(get);
    		
    		//4. 请求成功
    	    if(HttpStatus.SC_OK == httpresponse.getStatusLine().getStatusCode()){
    	    	//5. 取得返回的数据
    	    	HttpEntity entity = httpresponse.getEntity();
    	    	InputStream is = entity.getContent();
    	    	// The length is negative when the server does not send it, and then no percentages
    	    	// are published.
    	    	long proMax = entity.getContentLength();
				long starttime = System.currentTimeMillis();
				if (FileTool.checkSDCard()) {
					File file = new File(HttpTool.DOWNLOAD_DIR, fileName);
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(file);
			            byte[] buffer = new byte[1024];
						int len = 0;
						long proCurrent = 0;
						while ((len = is.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
							proCurrent += len;
							long currenttime = System.currentTimeMillis();
							// Progress is published at most once per second; e.g. after 512000 of
							// 2048000 bytes it publishes (512000*100)/2048000 = 25.
							if (proMax > 0 && currenttime - starttime >= 1 * 1000) {
								this.publishProgress((int) ((proCurrent * 100) / proMax));
								starttime = currenttime;
							}
						}
						fos.flush();
						fos.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						// A null name tells onPostExecute that the download failed.
						fileName = null;
					} catch (IOException e) {
						e.printStackTrace();
						fileName = null;
					} finally {
						try {
							if (fos != null) fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} else {
					Log.i("tag", "NO SDCard.");
					fileName = null;
				}
            	
    	    	is.close();
    	    	return fileName;
    	    }
    	    return null;
        } catch (Exception e){
        	e.printStackTrace();
        	return null;
        }
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// AsyncTask calls this instead of onPostExecute after a cancel, so the notification is
		// removed here too.
		nm.cancel(NOTIFICATION_ID);//取消该通知
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		nm.cancel(NOTIFICATION_ID);//取消该通知
		// Null covers a refused name, a non-200 status, a missing SD card and any I/O error.
		if(result == null){//下载未成功
			Toast.makeText(context, "连接错误！请稍后再试！", Toast.LENGTH_LONG).show();			
		} else {//下载成功
			Toast.makeText(context, "已保存到SD卡。", Toast.LENGTH_SHORT).show();
			File f = new File(HttpTool.DOWNLOAD_DIR, result);
			Intent intent = FileTool.getFileIntent(f);
			//打开文件
	        context.startActivity(intent);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        //自定义通知条
        //定义通知栏展现的内容信息
        nf = new Notification(R.drawable.icon, "下载中", System.currentTimeMillis());
        //通知显示icon图标
        nf.icon = R.drawable.icon;
        //设置通知类型
        nf.flags = Notification.FLAG_AUTO_CANCEL;
        //设置为自定义通知view
        nf.contentView = new RemoteViews(context.getPackageName(),R.layout.notify_bar);
        //设置进度条
        nf.contentView.setProgressBar(R.id.notify_bar_progress, 100, 0, false);
        //parent intent
        nf.contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, App.class), 0);
        //取得通知管理器
        nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //发出通知
        nm.notify(NOTIFICATION_ID, nf);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
        // Updates the same RemoteViews and posts it again under the same id, so the visible bar
        // and its percentage text refresh in place.
        nf.contentView.setProgressBar(R.id.notify_bar_progress, 100, values[0], false);
        nf.contentView.setTextViewText(R.id.notify_bar_text, "进度" + values[0] + "%");
        nm.notify(NOTIFICATION_ID, nf);
	}

}

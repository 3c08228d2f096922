/*
 * Update checker. CheckVersionTask fetches a version number as text and parses it. It then posts
 * back through the Handler to compare that number with the installed versionCode, and it either
 * shows a toast or offers a download. Accepting the download starts a DownloadTask for the apk,
 * but only when external storage is mounted.
 */
package com.valrilin.tool;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.widget.Toast;

import com.valrilin.util.DownloadTask;
import com.valrilin.util.FileTool;
import com.valrilin.util.HttpTool;

/**
 * 检查更新：服务器上的版本号比安装的 versionCode 新时提示下载
 */
public class UpdateApp extends BaseActivity {
	private static final String APK_DIR = "http://www.apphub.example/appserver/netpoptool/android/";
	private static final String APK_URL = APK_DIR + "netpoptool.apk";
	private static final String VERSION_URL = APK_DIR + "version.txt";
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper, and the
	 * posted Runnable runs there, where toasts and dialogs can be shown.
	 */
	private Handler handler = new Handler();

	/**
	 * Does network I/O inside run(), so it belongs on a background thread. Only the posted part
	 * touches the UI.
	 */
	class CheckVersionTask implements Runnable {

		public void run() {
			String result = HttpTool.doGet(VERSION_URL, null).trim();
			// At most 9 digits always fit in an int, so parseInt cannot overflow. Any other text
			// becomes -1. For example, "12" gives 12, while "" (the doGet failure value) or "v12"
			// give -1.
			final int newVersion = result.matches("\\d{1,9}") ? Integer.parseInt(result) : -1;
			handler.post(new Runnable() {
				public void run() {
					int version;
					try {
						// versionCode is read on each check, so it always reflects the package
						// that is installed now.
						version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
					} catch (NameNotFoundException e) {
						version = -1;
					}
					// Either value at -1 means the check failed. A server value of 5 against an
					// installed value of 4 shows the dialog, and equal values show the up-to-date
					// toast.
					if (newVersion < 0 || version < 0) {
						Toast.makeText(getApplicationContext(), "检查更新失败，请稍后再试！", Toast.LENGTH_SHORT).show();
					} else if (newVersion > version) {
						showUpdateDialog();
					} else {
						Toast.makeText(getApplicationContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	private void showUpdateDialog() {
		new AlertDialog.Builder(this)
				.setTitle("版本更新")
				.setMessage("发现新版本，是否下载？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Checked again at click time because the card can be removed while the
						// dialog is open.
						if (!FileTool.checkSDCard()) {
							Toast.makeText(UpdateApp.this, "需要SD卡", Toast.LENGTH_LONG).show();
							return;
						}
						new DownloadTask(UpdateApp.this).execute(APK_URL);
					}
				}).setNegativeButton("以后再说", null).create().show();
	}
}

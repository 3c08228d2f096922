/*
 * WebView helpers. They hide the zoom buttons through reflection, confirm and then clear old cache
 * files recursively, and show a dialog that sends a page's location request decision to the
 * WebView callback.
 */
package com.valrilin.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 浏览器工具
 */
public class WebBrowserTool {

	/**
	 * api 11以下隐藏缩放按钮
	 */
	public static void setZoomControlGone(WebView view) {
		try {
			// The private field is looked up by name. When it does not exist, the exception is
			// caught and only logged, so the method has no effect there.
			Field field = WebView.class.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController zoom = new ZoomButtonsController(view);
			zoom.getZoomControls().setVisibility(View.GONE);
			field.set(view, zoom);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 确认后清除time以前的缓存文件
	 */
	public static void ClearCacheDialog(final Context context, final long time) {
		new AlertDialog.Builder(context)
				.setTitle("清除缓存")
				.setMessage("确定要清除缓存吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Counts only files that were actually deleted. Files from time onward are
						// kept.
						int count = clearCacheFolder(context.getCacheDir(), time);
						Toast.makeText(context, "已清除" + count + "个缓存文件", Toast.LENGTH_SHORT).show();
					}
				}).setNegativeButton("取消", null).create().show();
	}

	/**
	 * 网页请求定位时询问用户是否允许
	 */
	public static void GeolocationDialog(Context context, final String origin, final GeolocationPermissions.Callback callback) {
		// One listener serves both buttons, and the button id decides the answer. Back or cancel
		// closes the dialog without invoking the callback.
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// retain=false means the decision is not remembered, so the page is asked again on
				// its next request.
				callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
			}
		};
		new AlertDialog.Builder(context)
				.setTitle("位置信息")
				.setMessage(origin + " 要获取您的位置")
				.setPositiveButton("允许", answer)
				.setNegativeButton("拒绝", answer).create().show();
	}

	/**
	 * Walks every level of subdirectories but never deletes directories, only files with
	 * lastModified strictly before time. listFiles gives null when dir is not a directory or
	 * cannot be read, and then the result is 0.
	 */
	private static int clearCacheFolder(File dir, long time) {
		int count = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					count += clearCacheFolder(file, time);
				} else if (file.lastModified() < time && file.delete()) {
					count++;
				}
			}
		}
		return count;
	}
}

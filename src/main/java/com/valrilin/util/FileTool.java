/*
 * Static file helpers. One derives a file name from a URL, one streams an HTTP response body into
 * a directory on external storage, one creates directories, one checks that storage is mounted,
 * and one builds a view Intent typed by file extension. writeToSDCard relies on HttpTool.getEntity
 * for the request and on getDirs for the target directory.
 */
package com.valrilin.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * 文件工具
 */
public class FileTool {

	/**
	 * 取网址最后一段作为文件名
	 */
	public static String getFileName(String url) {
		// With no slash the whole string is returned, because lastIndexOf gives -1 and +1 makes 0.
		// A trailing slash yields "". Any query string stays part of the name.
		return url.substring(url.lastIndexOf("/") + 1);
	}

	/**
	 * 下载网址的内容，存到SD卡的dir目录下；没有SD卡或下载失败返回null
	 */
	public static File writeToSDCard(String url, String dir, String fileName, Map<String, String> params) {
		// Returns null at once when storage is not mounted, without making a request.
		if (!checkSDCard()) {
			return null;
		}
		try {
			HttpEntity entity = HttpTool.getEntity(url, params);
			// getEntity returns null for any status other than 200, so error pages are never
			// written to disk.
			if (entity == null) {
				return null;
			}
			File file = new File(getDirs(dir), fileName);
			// An existing file of the same name is overwritten. If the path is a directory, this
			// throws and the method returns null.
			FileOutputStream fos = new FileOutputStream(file);
			entity.writeTo(fos);
			fos.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 目录不存在时创建，返回目录
	 */
	public static String getDirs(String path) {
		// mkdirs creates any missing parent directories. Its result is ignored, so the path comes
		// back even when creation fails.
		new File(path).mkdirs();
		return path;
	}

	/**
	 * 是否有SD卡
	 */
	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 打开文件的Intent，按扩展名取类型
	 */
	public static Intent getFileIntent(File file) {
		String name = file.getName();
		// A name without a dot yields the whole name as the extension, since lastIndexOf gives -1.
		// For example, "a.TXT" becomes "txt" and maps to text/plain.
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf(".") + 1).toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed because callers may start this intent from a non-activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// An unknown extension falls back to the wildcard type, so the system still offers a
		// chooser.
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		return intent;
	}
}

/*
 * HTTP GET helpers, plus fixed directories on external storage. getEntity appends URL-encoded
 * query parameters and runs the request, and it only returns the body on a 200 status. doGet reads
 * that body as UTF-8 text and turns any failure into "". Loading this class creates the logo and
 * download directories.
 */
package com.valrilin.util;

import android.os.Environment;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 网络请求和SD卡上的目录
 */
public class HttpTool {
	/**
	 * Evaluated when the class loads. The two fields below depend on it through textual order of
	 * static initialization.
	 */
	public static final String SD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/46644/";
	/**
	 * The getDirs call makes the directory exist as a side effect of the first use of HttpTool.
	 */
	public static final String LOGO_DIR = FileTool.getDirs(SD_DIR + "logo/");
	public static final String DOWNLOAD_DIR = FileTool.getDirs(SD_DIR + "download/");

	/**
	 * GET请求，返回内容；请求失败返回空字符串
	 */
	public static String doGet(String url, Map<String, String> params) {
		// A non-200 status, a network error or a decode error all give "", so callers cannot tell
		// an empty body from a failure.
		try {
			HttpEntity entity = getEntity(url, params);
			if (entity != null) {
				return EntityUtils.toString(entity, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * GET请求，返回响应内容；服务器没有返回200时返回null
	 */
	static HttpEntity getEntity(String url, Map<String, String> params) throws IOException {
		// Each parameter is prefixed with "?" only while the URL has none yet, and with "&" after
		// that. For example, "a/b" with {k:"x y"} becomes "a/b?k=x+y". Parameter order follows the
		// map's iteration order.
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				url += (url.indexOf("?") == -1 ? "?" : "&") + URLEncoder.encode(param.getKey(), "UTF-8")
						+ "=" + URLEncoder.encode(param.getValue(), "UTF-8");
			}
		}
		// A new client is created for every call, so no connection or cookie state carries over
		// between requests.
		HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
		return response.getStatusLine().getStatusCode() == HttpStatus.SC_OK ? response.getEntity() : null;
	}
}

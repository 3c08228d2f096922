/*
 * Calls a method by name through reflection. When that method is missing, it can retry the
 * no-argument overload, and it turns every failure into a null return.
 */
package com.valrilin.util;

import android.util.Log;

/**
 * 用反射调用方法，旧系统上没有的方法不会出错
 */
public class AQUtility {

	/**
	 * 调用handler的callback方法；找不到时fallback为true则调用无参数的同名方法，report为true则记下错误
	 */
	public static Object invokeHandler(Object handler, String callback, boolean fallback, boolean report,
			Class<?>[] cls, Object... params) {
		try {
			// This also returns null for void methods, so a null result does not by itself mean
			// failure.
			return handler.getClass().getMethod(callback, cls).invoke(handler, params);
		} catch (NoSuchMethodException e) {
			if (fallback) {
				// The retry passes fallback=false, so there is at most one retry, and params are
				// dropped for it.
				return invokeHandler(handler, callback, false, report, new Class[0]);
			}
			if (report) {
				Log.w("AQUtility", e);
			}
		} catch (Exception e) {
			if (report) {
				Log.w("AQUtility", e);
			}
		}
		return null;
	}
}

/*
 * Stand-in for Umeng's analytics service (not rebuilt): events and page views are written to the
 * log instead of being sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onEvent(Context context, String eventId, String label) {
		Log.i("MobclickAgent", eventId + " " + label);
	}

	public static void onPageStart(String page) {
		Log.i("MobclickAgent", "start " + page);
	}

	public static void onPageEnd(String page) {
		Log.i("MobclickAgent", "end " + page);
	}
}

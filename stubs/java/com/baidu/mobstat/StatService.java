/*
 * Stand-in for Baidu's analytics service (not rebuilt): an event is written to the log instead of
 * being sent.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

	public static void onEvent(Context context, String eventId, String label, int count) {
		Log.i("StatService", eventId + " " + label + " " + count);
	}
}

/*
 * Stand-in for the ShareSDK social sharing SDK (a sign-in/share service, not rebuilt): there is
 * nothing to initialise, since OnekeyShare hands the share to the system chooser.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}

/*
 * Target of the download notification. It finishes at once, and it first starts the splash screen
 * when it is the only registered screen, meaning the app had nothing else open.
 */
package com.valrilin.tool;

import android.content.Intent;
import android.os.Bundle;

/**
 * 下载通知的入口：回到程序里，程序没有打开的界面时从开屏启动
 */
public class App extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate has already added this screen, so a size of 1 means no other screen of
		// the app is alive.
		if (activities.size() == 1) {
			startActivity(new Intent(this, Splash.class));
		}
		finish();
	}
}

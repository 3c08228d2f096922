/*
 * Base for fragment-hosting screens. It registers in and unregisters from BaseActivity's static
 * list exactly as BaseActivity does, so BaseActivity.exit also finishes these screens.
 */
package com.valrilin.tool;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 主界面的基类：和 BaseActivity 记在同一份界面列表里，退出时一起关闭
 */
public class MainFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseActivity.activities.add(this);
	}

	@Override
	protected void onDestroy() {
		BaseActivity.activities.remove(this);
		super.onDestroy();
	}
}

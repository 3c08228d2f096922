/*
 * Base for the app's screens. Each instance adds itself to one static list when created and
 * removes itself when destroyed, and exit() finishes every screen still in that list.
 * MainFragmentActivity writes to the same list, so exit also closes fragment-based screens.
 */
package com.valrilin.tool;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * 所有界面的基类：记下打开的界面，exit() 关闭全部
 */
public class BaseActivity extends Activity {
	/**
	 * Shared by every screen in the process. It holds a strong reference to each screen until that
	 * screen's onDestroy runs.
	 */
	static final List<Activity> activities = new LinkedList<Activity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activities.add(this);
	}

	@Override
	protected void onDestroy() {
		activities.remove(this);
		super.onDestroy();
	}

	/**
	 * 退出程序
	 */
	public void exit() {
		// The loop walks a copy, so a screen that removes itself in onDestroy while the loop runs
		// cannot disturb the iteration.
		for (Activity activity : new LinkedList<Activity>(activities)) {
			activity.finish();
		}
	}
}

/*
 * Static about screen that only inflates its layout, and that registers in the shared screen list
 * through BaseActivity.
 */
package com.valrilin.tool;

import android.os.Bundle;

/**
 * 关于
 */
public class About extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}

/*
 * Stand-in for the SlidingMenu library, which no registry serves: only the members Main calls.
 * It wraps the activity's content and lays the menu over its left side; toggle and showMenu show
 * and hide it. Drags, shadow and fade are not drawn, so their setters keep nothing.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;
	private int behindOffset;
	private View menu;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setFadeDegree(float degree) {
	}

	public void addIgnoredView(View view) {
	}

	/** The content stays visible to the right of the open menu by this many pixels. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View above = content.getChildAt(0);
		content.removeView(above);
		addView(above);
		content.addView(this);
	}

	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = behindOffset;
		menu.setVisibility(GONE);
		addView(menu, params);
	}

	public void toggle() {
		if (menu.getVisibility() == VISIBLE) {
			menu.setVisibility(GONE);
			if (closedListener != null) {
				closedListener.onClosed();
			}
		} else {
			showMenu(true);
		}
	}

	public void showMenu(boolean animate) {
		menu.setVisibility(VISIBLE);
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}
}

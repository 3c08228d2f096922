/*
 * Popup menu of icon-and-title rows shown just below an anchor view. The constructor builds a
 * ListView backed by a SimpleAdapter and wraps it in a focusable PopupWindow. show() drops the
 * popup down from the anchor, and releasePopupMenuView() dismisses it. A click on a row goes to
 * the registered listener, which is first told the row and then asked to hide the menu.
 */
package com.valrilin.tool.pulldownmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.valrilin.tool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下拉菜单：图标加文字的列表，弹出在anchor下面，点一项交给监听器
 */
public class PulldownMenuView {
	private PopupWindow popup;
	private View anchor;
	private OnMenuItemClickListener listener;

	/**
	 * imageRes must be at least as long as texts, or the loop throws
	 * ArrayIndexOutOfBoundsException. The order of texts sets the row positions. A height of 0
	 * means the popup sizes to its content.
	 */
	public PulldownMenuView(Context context, int[] imageRes, String[] texts, int height, View anchor) {
		this.anchor = anchor;
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < texts.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// The map keys "icon" and "title" must match the from-array of the SimpleAdapter
			// below, which binds them to R.id.icon and R.id.title.
			map.put("icon", imageRes[i]);
			map.put("title", texts[i]);
			items.add(map);
		}
		ListView listView = new ListView(context);
		listView.setBackgroundResource(R.color.deepBlack);
		listView.setAdapter(new SimpleAdapter(context, items, R.layout.sliding_menu_item,
				new String[] { "icon", "title" }, new int[] { R.id.icon, R.id.title }));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With no listener set, a click does nothing and the popup stays open.
				if (listener != null) {
					listener.onMenuItemClick(parent, view, position);
					listener.hideMenu();
				}
			}
		});
		// The last argument makes the popup focusable, so it takes key and touch input while it is
		// shown.
		popup = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
				height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, true);
		// A background drawable is set so that the outside-touch setting can close the popup on a
		// tap outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.listener = listener;
	}

	public void show() {
		popup.showAsDropDown(anchor);
	}

	public void releasePopupMenuView() {
		popup.dismiss();
	}

	/**
	 * position is the index in the texts array given to the constructor.
	 */
	public interface OnMenuItemClickListener {
		void onMenuItemClick(AdapterView<?> parent, View view, int position);

		void hideMenu();
	}
}

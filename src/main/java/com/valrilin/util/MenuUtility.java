/*
 * Holds the settings of a pull-down menu and builds a new PulldownMenuView from them on each
 * request. Because every call makes a new menu, no popup state is shared between calls.
 */
package com.valrilin.util;

import android.content.Context;
import android.view.View;

import com.valrilin.tool.pulldownmenu.PulldownMenuView;

/**
 * 下拉菜单：每次取一个新的菜单，显示在anchor下面
 */
public class MenuUtility {
	/**
	 * The five fields are stored as given and passed to every menu that getPulldownMenuView
	 * builds.
	 */
	private Context context;
	private int[] imageRes;
	private String[] texts;
	private int height;
	private View anchor;

	/**
	 * height为0时菜单高度随内容
	 */
	public MenuUtility(Context context, int[] imageRes, String[] texts, int height, View anchor) {
		this.context = context;
		this.imageRes = imageRes;
		this.texts = texts;
		this.height = height;
		this.anchor = anchor;
	}

	/**
	 * Main 传入 ""，菜单没有标题
	 */
	public PulldownMenuView getPulldownMenuView(String title) {
		// The title argument is not used, so every call builds the same menu from the stored
		// fields.
		return new PulldownMenuView(context, imageRes, texts, height, anchor);
	}
}

package com.valrilin.tool.pulldownmenu;

import com.valrilin.tool.R;

/**
 * Set some const numbers<br>
 * 设置一些常量数字
 *
 */
public class ConstantCategoryMenu {
	public static final int[] newsImageRes = new int[] { 
		R.drawable.dot,
		R.drawable.dot 
		};
	public static final int[] newsImageResPress = new int[] { 
		R.drawable.dot, 
		R.drawable.dot 
		};
	// set up data   设置数据
	public static final String[] newsMenuTexts = new String[]{"应用市场", "最新上架"};
    
    
    // Initializes a starting pop-up layout the number of sub-class instances ((Use IMAGES.length is best));
    // 初始化开始弹出的布局子类实例的个数(最好使用IMAGES.length长度);
	public static final int[] newsBodyRes=new int[2];
}

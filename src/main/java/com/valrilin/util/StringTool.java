package com.valrilin.util;

public class StringTool {

	/**
	 * 判断字符串是否为null或者为空
	 * @param string
	 * @return
	 */
	public static boolean isEmpty(String string){
		if (string==null || string.trim().length()==0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 把null的字符串变为空字符串
	 * @param string
	 * @return
	 */
	public static String Null2Empty(String string){
		return isEmpty(string)? "" : string;
	}

	/**
	 * 验证string是否由数字组成
	 * @param string
	 * @return 由数字组成，返回true，不由数字组成，返回false
	 */
	public static boolean isNumeric(String string){
		return string.matches("\\d+");
	}

	/**
	 * 返回boolean型的int值，true返回1，false返回0
	 * @param flag
	 * @return flag为true，返回1，为false，返回0
	 */
	public static int Bool2Int(boolean flag){
		return flag? 1 : 0;
	}
}

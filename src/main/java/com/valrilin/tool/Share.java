/*
 * Opens the one-key share dialog for one item: the given title, text and image URL are set, and
 * the same link fills the title link, shared link and site link, with the app name as the site.
 * The SDK is initialised with the stored context on every call before the dialog is built.
 */
package com.valrilin.tool;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 分享
 */
public class Share {
	private Context context;
	
	public Share(Context context) {
		this.context = context;
	}

	public void showShare(String title, String content, String logo, String url) {
		ShareSDK.initSDK(this.context);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		
		// title标题
		oks.setTitle(title);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		// text是分享文本
		oks.setText(content);
		// imageUrl是图片的网络路径
		oks.setImageUrl(logo);
		// url是分享的链接
		oks.setUrl(url);
		// comment是我对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);
		
		// 启动分享GUI
		oks.show(context);
	}
}

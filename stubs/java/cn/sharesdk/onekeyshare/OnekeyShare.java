/*
 * Stand-in for ShareSDK's OnekeyShare panel (a sign-in/share service, not rebuilt): show() hands
 * the title, text, image url and url to the system share chooser. The chooser has no place for the
 * title link, comment and site, so those setters keep nothing.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String title;
	private String text;
	private String imageUrl;
	private String url;

	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void show(Context context) {
		StringBuilder body = new StringBuilder();
		for (String part : new String[] { text, imageUrl, url }) {
			if (part != null && part.length() > 0) {
				body.append(body.length() > 0 ? "\n" : "").append(part);
			}
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body.toString());
		context.startActivity(Intent.createChooser(send, "分享"));
	}
}

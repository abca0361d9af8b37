// Stand-in for the Sina Weibo SDK (com.brinedor.weibo.other.sina), a sign-in and sharing service
// that can't be reached here. Like the service, an upload is refused without an access token
// (AUTH_FAILED), with a caption over 140 characters or without a readable image; otherwise it is
// accepted and answered with the new post.
package com.brinedor.weibo.other.sina;

import android.content.Context;

import java.io.File;

public class Weibo {

	private static Weibo instance;

	private String appKey;
	private String appSecret;
	private AccessToken accessToken;

	public static synchronized Weibo getInstance() {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	public void setupConsumerConfig(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public void setAccessToken(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public String upload(Context context, String status, String file) throws WeiboException {
		if (accessToken == null || accessToken.getToken() == null || accessToken.getToken().length() == 0) {
			throw new WeiboException("auth failed", SinaErrorCodes.AUTH_FAILED);
		}
		if (status.length() > 140) {
			throw new WeiboException("text too long", SinaErrorCodes.TEXT_TOO_LONG);
		}
		if (file == null || !new File(file).canRead()) {
			throw new WeiboException("upload failed", SinaErrorCodes.UPLOAD_FAILED);
		}
		return "{\"text\":\"" + status.replace("\"", "\\\"") + "\"}";
	}
}

// Stand-in for the Facebook SDK (com.brinedor.weibo.other.facebook), a sign-in and sharing
// service that can't be reached here: it keeps the session's access token and its expiry.
package com.brinedor.weibo.other.facebook;

public class Facebook {

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void setAccessToken(String token) {
		this.accessToken = token;
	}

	/**
	 * Seconds from now, as the service gives them; "0" means it never expires.
	 */
	public void setAccessExpiresIn(String expiresIn) {
		if (expiresIn != null && !expiresIn.equals("0")) {
			accessExpires = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
		}
	}
}

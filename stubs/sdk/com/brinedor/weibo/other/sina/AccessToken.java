// Stand-in for the Sina Weibo SDK (com.brinedor.weibo.other.sina), a sign-in and sharing service
// that can't be reached here: the user's access token and secret.
package com.brinedor.weibo.other.sina;

public class AccessToken {

	private final String token;
	private final String secret;

	public AccessToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String getToken() {
		return token;
	}
}

// Stand-in for the Sina Weibo SDK (com.brinedor.weibo.other.sina): a refusal by the service, with
// its error code.
package com.brinedor.weibo.other.sina;

public class WeiboException extends Exception {

	private final int statusCode;

	public WeiboException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}

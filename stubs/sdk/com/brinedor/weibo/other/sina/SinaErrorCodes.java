// Stand-in for the Sina Weibo SDK (com.brinedor.weibo.other.sina): descriptions of the service's
// error codes that the stand-in Weibo gives.
package com.brinedor.weibo.other.sina;

public final class SinaErrorCodes {

	public static final int AUTH_FAILED = 21301;
	public static final int TEXT_TOO_LONG = 20012;
	public static final int UPLOAD_FAILED = 20007;

	private SinaErrorCodes() {
	}

	public static String getChineseDescription(int code) {
		switch (code) {
		case AUTH_FAILED:
			return "认证失败";
		case TEXT_TOO_LONG:
			return "输入文字太长";
		case UPLOAD_FAILED:
			return "图片上传失败";
		default:
			return "未知错误(" + code + ")";
		}
	}
}

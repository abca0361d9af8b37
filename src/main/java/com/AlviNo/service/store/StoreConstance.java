/*
 * String constants for other classes to use as a settings file name and as settings keys; the
 * class has no state and no methods.
 */
package com.AlviNo.service.store;

public class StoreConstance {
    public static final String PREFS_NAME = "com.insta_daily.android.CalmedexSetting";
    public static final String IS_HAVE_GOOGLE_SERVICE = "com.insta_daily.android.isHaveGooleService";
    public static final String READ_HELP_FLAG = "com.insta_daily.android.help.readed";
    public static final String SINA_WEIBO_CONNECTED_TOKEN = "com.insta_daily.android.weibo.sina_token";
    public static final String SINA_WEIBO_CONNECTED_EXPIRE = "com.insta_daily.android.weibo.sina_expire";
	public static final String SINA_WEIBO_CONNECTED_SECRET = "com.insta_daily.android.weibo.sina_secret";
	public static final String SINA_WEIBO_CONNECTED_STATUS ="com.insta_daily.android.weibo.sina_status";


    /**
     * The only value here without the shared dotted prefix, so it cannot collide with the other
     * keys.
     */
    public static final String INSTAGRAM = "INSTAGRAM";
    public static final String INSTAGRAM_TOKEN_KEY = "com.insta_daily.android.instagram.key";

}

/*
 * Gathers device, locale, push-registration and app-version details on a background thread and
 * passes them to RecordData.executeHeartBeat, which posts them to a server. Each call to beat
 * builds a fresh task, because an AsyncTask instance can run only once. The MAC address, or from
 * API 23 the Android id, goes through MD5Util.signatureMD5 to form openid, and nothing is sent
 * when that result is null.
 */
package com.brinedor.heartbeat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gcm.GCMRegistrar;

import java.util.Locale;

public class HeartBeatAsyncTask extends AsyncTask<String, Integer, String> {


    public static void beat(Context context) {
        HeartBeatAsyncTask tsk = new HeartBeatAsyncTask(context);
        tsk.execute();
    }

    Context mContext;

    public HeartBeatAsyncTask(Context context) {
        mContext = context;
    }

    /**
     * Any exception while gathering or sending is swallowed, such as a missing permission for the
     * telephony id, and the task returns "0" whatever happens.
     */
    @Override
    protected String doInBackground(String... arg0) {
        try {

            TelephonyManager   tm     = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            String appid = "YOUR_APP_ID";

            WifiManager wifi = (WifiManager)this.mContext.getSystemService(this.mContext.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String mac = info.getMacAddress();
            // From Android 6 every device reports the same MAC, so the Android id stands in for it.
            if (Build.VERSION.SDK_INT >= 23) {
                mac = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            String openid = MD5Util.signatureMD5(mac);
            String deviceid = tm.getDeviceId();
            String type = "android";
            String lang = Locale.getDefault().getLanguage();
            // Both lang and prelang take the same default-locale language, so the server gets the
            // same value twice.
            String prelang = Locale.getDefault().getLanguage()	;
            String country = Locale.getDefault().getCountry();


            String regId = GCMRegistrar.getRegistrationId(mContext);
            String device_model = Build.MODEL;
            String device_version_release = Build.VERSION.RELEASE;
            // When the telephony id is null, Build.SERIAL is used instead. That field exists only
            // from API 9, which is the reason for the version check here and the @TargetApi
            // annotation below.
            if(deviceid == null&&Build.VERSION.SDK_INT >= 9) {
                deviceid = getDeviceId();
            }
            PackageInfo pInfo = null;
            try {
                pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = null;
            if(pInfo!=null){
                version = pInfo.versionName;
            }
            // Arguments map by position: regId becomes deviceToken, type becomes the os field and
            // device_model becomes the devicetype field.
            if (openid!=null) {
                RecordData.executeHeartBeat(mContext, appid, openid, regId, deviceid, type, device_model, lang, country, prelang, version, device_version_release);
            }
        } catch (Exception e) {

        }
        return "0";
    }

    @TargetApi(9)
    protected static String getDeviceId() {
        return Build.SERIAL;
    }

}

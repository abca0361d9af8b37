/*
 * Sends heartbeat records as form-encoded POST bodies to fixed URLs, using a new HTTP client for
 * each send. Each send runs synchronously on the calling thread and ignores the response. A
 * failure is only printed, so callers must stay off the main thread and get no sign of success.
 * The client times out after 5 seconds when connecting and 2 seconds when waiting for data, and
 * goes through the preferred carrier APN proxy when WiFi is switched off.
 */
package com.brinedor.heartbeat;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class RecordData {

    static private String HeartBeatUrl = "http://admin.service.example/yuntuAdmin/index.php?m=HeartBeat&a=beat";

    /**
     * Both timeouts are in milliseconds, as HttpConnectionParams expects.
     */
    private static final int SET_CONNECTION_TIMEOUT = 5 * 1000;
    private static final int SET_SOCKET_TIMEOUT = 2 * 1000;

    public static void executeHeartBeat(Context context, String appid,String openid, String token, String deviceid,String os, String devicetype, String language,
                                        String countryCode, String prelang, String ver,String deviceVersion) {

        // openuuid, appid and os are always sent, and string concatenation writes a null among
        // them as the text "null". Every later field is left out entirely when null. Values are
        // appended as given, without URL encoding.
        String params = "openuuid=" + openid;
        params += "&appid=" + appid;

        params += "&os=" + os;

        if (token != null) {
            params += "&deviceToken=" + token;
        }

        if (deviceid != null) {
            params += "&uuid=" + deviceid;
        }
        if (devicetype != null) {
            params += "&devicetype=" + devicetype;
        }
        if (language != null) {
            params += "&langcode=" + language;
        }
        if (countryCode != null) {
            params += "&countrycode=" + countryCode;
        }
        if (prelang != null) {
            params += "&prelang=" + prelang;
        }
        if (ver != null) {
            params += "&ver=" + ver;
        }

        if (deviceVersion != null) {
            params += "&deviceVersion=" + deviceVersion;
        }

        try {
            HttpClient client = getHttpClient(context);
            HttpPost httppost = new HttpPost(HeartBeatUrl);
            StringEntity reqEntity = new StringEntity(params, "UTF-8");
            reqEntity.setContentType("application/x-www-form-urlencoded");
            httppost.setEntity(reqEntity);
            client.execute(httppost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload posts to a different endpoint and always sends all three fields, so a null
     * argument goes out as "null". For example, "abc", "phone" and "en" give the body
     * deviceid=abc&devicetype=phone&language=en.
     */
    public static void executeHeartBeat(Context context, String deviceid,
                                        String devicetype, String language) {

        String url = "http://beat.service.example:8088/calmedexServer/servlet/Heartbeat";
        String params = "deviceid=" + deviceid + "&devicetype=" + devicetype
                + "&language=" + language;

        try {
            HttpClient client = getHttpClient(context);
            HttpPost httppost = new HttpPost(url);
            StringEntity reqEntity = new StringEntity(params, "UTF-8");
            reqEntity.setContentType("application/x-www-form-urlencoded");
            httppost.setEntity(reqEntity);
            client.execute(httppost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HttpClient getHttpClient(Context context) {
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                SET_CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, SET_SOCKET_TIMEOUT);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        // The test is whether WiFi is switched on, not whether it is connected, so a device with
        // WiFi on but no connection gets no proxy.
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // Without WiFi, route through the proxy of the preferred carrier APN
        if (!wifiManager.isWifiEnabled()) {
            Uri uri = Uri
                    .parse("content://telephony/carriers/preferapn");
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        null, null, null, null);
            } catch (SecurityException e) {
                // Android 4.2 and later let no ordinary app read it: no proxy then.
            }
            // Only the first row of the preferred-APN query is read, and a null or blank proxy
            // value leaves the client connecting directly.
            if (cursor != null && cursor.moveToFirst()) {
                String proxyStr = cursor.getString(cursor
                        .getColumnIndex("proxy"));
                if (proxyStr != null && proxyStr.trim().length() > 0) {
                    // The APN's own port is not read; the proxy is always taken to listen on port
                    // 80.
                    HttpHost proxy = new HttpHost(proxyStr, 80);
                    httpClient.getParams().setParameter(
                            ConnRoutePNames.DEFAULT_PROXY, proxy);
                }

            }
            // The cursor is closed whether or not a proxy was found, including when the query
            // returned no rows.
            if (cursor != null) {
                cursor.close();
            }

        }
        return httpClient;
    }


}

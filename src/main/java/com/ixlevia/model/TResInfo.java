/*
 * Base description of a resource item: name, icon, source type and process type, plus plain public
 * fields for preview url, resource id, price, use count and vip flag. getIconBitmap decodes the
 * icon according to resType. The weather-fit, text and TextView hooks return fixed defaults
 * (false, 0, null or nothing) for subclasses to override.
 */
package com.ixlevia.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.brinedor.weather.WeatherModel;

import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TResInfo {

	/**
     * name
     */
    public String name;
    
    /**
     *  icon
     */
    public String icon ;
    
    /*
     * type
     */
    protected EResType resType;
    
    private EResProcessType resProcessType;
    
    /**
     * preview url
     */
    public String previewUrl;
    
    public int resId;
    
    public int price;
    
    public int useCount;
    
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean isVip;

	public String getName() {
		return name;
	}

	public void setName(String mName) {
		this.name = mName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public EResType getResType() {
		return resType;
	}

	public void setResType(EResType resType) {
		this.resType = resType;
	}
	
	/**
	 * The meaning of icon depends on resType: an asset path for ASSET, a decimal resource id for
	 * RES. Any other type, including NETWORK or null, returns null. A missing asset throws
	 * IOException, and a non-numeric icon under RES throws NumberFormatException.
	 */
	public Bitmap getIconBitmap(Context context) throws Exception
	{
		Bitmap bmp = null;
		
		if (resType == EResType.ASSET) {
			AssetManager assetManager = context.getAssets();
			InputStream stream = assetManager.open(icon);
			try {
				bmp = BitmapFactory.decodeStream(stream);
			} finally {
				stream.close();
			}
		}
		if (resType == EResType.RES) {
			int resid = Integer.parseInt(icon);
			bmp = BitmapFactory.decodeResource(context.getResources(), resid);
		}
		return bmp;
	}

	public EResProcessType getResProcessType() {
		return resProcessType;
	}

	public void setResProcessType(EResProcessType resProcessType) {
		this.resProcessType = resProcessType;
	}

	/**
	 * Compares against Locale.toString() forms, for example "zh_TW" gives "zh-HK", "zh_CN" gives
	 * "zh-CN", and anything else, such as "en_US", gives "us". A null argument throws
	 * NullPointerException.
	 */
	public static String androidLangTo(String androidLang) {
		String lang = "us";
		if (androidLang.compareTo(Locale.TAIWAN.toString()) == 0) {
			lang = "zh-HK";
		} else if (androidLang.compareTo(Locale.SIMPLIFIED_CHINESE.toString()) == 0) {
			lang = "zh-CN";
		}
		return lang;
	}
	
	public void setWithTextView(TextView textView)
	{
		
	}
	
	public TextView getWithTextView()
	{
		return null;
	}
	
	public boolean isFitCondition(WeatherModel weatherInfo,Date photoTime)
	{
		return false;
	}
	
	public int fitConditionWeight(WeatherModel weatherInfo,Date photoTime)
	{
		return 0;
	}
	
	/**
	 * return list of string
	 */
	public List<String> getWithText(String lang)
	{
		return null;
	}
}

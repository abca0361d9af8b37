/*
 * Supplies a fixed output size and locale checks; isEn decides English or Chinese text for other
 * classes.
 */
package com.AlviNo.util;

import android.content.Context;
import android.view.View;

import com.AlviNo.Activity.R;

import java.util.Locale;

public class SysUtil {

	/**
	 * AsynCropImagsTask uses this width as its default maximum crop side.
	 */
	public static int getOutPutWidth()
	{
		return 960;
	}
	
	public static int getOutPutHeight()
	{
		
		return 960;
	}
	
	
	public static boolean isSimpleChinese()
	{
		boolean result  = false;
		// Compares whole locale strings, so a plain "zh" locale with no country does not match
		// "zh_CN".
		String v_src = Locale.getDefault().toString();
		String v_sim = Locale.SIMPLIFIED_CHINESE.toString();
		if(v_src.compareTo(v_sim)==0)
		{
			result = true;
		}else {
			result = false;
		}
		return result;
		
	}
	
	public static boolean isTraditionChinese()
	{
		boolean result = false;
		String v_src = Locale.getDefault().toString();
		String v_sim = Locale.TAIWAN.toString();
		if(v_src.compareTo(v_sim)==0)
		{
			result = true;
		}else {
			result = false;
		}
		return  result;
		
	}

	/**
	 * True unless the locale is exactly zh_CN or zh_TW; zh_HK, for example, counts as English.
	 */
	public static boolean isEn()
	{
		boolean result = true;
		if(isSimpleChinese())
		{
			result = false;
		}
		if(isTraditionChinese())
		{
			result =false;
		}
		return result;
				
	}

	/**
	 * The logo of the Chinese frames: the Chinese one for a zh language, the English one
	 * otherwise.
	 */
	public static void processChaWaterMark(Context context, View logo)
	{
		if (logo == null) return;
		// Only the language is checked here, unlike isEn, so every zh locale gets the Chinese
		// logo.
		if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
			logo.setBackgroundResource(R.drawable.gr_alvino_cn);
		} else {
			logo.setBackgroundResource(R.drawable.gr_alvino_en);
		}
	}
}

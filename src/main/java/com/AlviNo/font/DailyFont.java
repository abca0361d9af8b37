/*
 * Loads the overlays' typefaces from the app's assets and keeps each one in a static map keyed by
 * its asset path, so later requests reuse the typeface already created. Every public getter names
 * one font file and passes it to the shared synchronized lookup. That lookup creates and stores
 * the typeface on the first request for a path and returns the stored one after that.
 */
package com.AlviNo.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The typefaces of the overlays, loaded once each from the app's assets/fonts.
 */
public class DailyFont {

	/**
	 * Nothing shown ever removes an entry, so a typeface, once loaded, stays for as long as the
	 * class is loaded.
	 */
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	/**
	 * Synchronized so that two threads asking for the same path at the same time don't both create
	 * the typeface and store it twice.
	 */
	private static synchronized Typeface get(Context context, String path) {
		Typeface typeface = cache.get(path);
		if (typeface == null) {
			// The context is used only here, on the first request for a path; later calls for the
			// same path never read it.
			typeface = Typeface.createFromAsset(context.getAssets(), path);
			cache.put(path, typeface);
		}
		return typeface;
	}

	public static Typeface getBEBASNEUE(Context context) {
		return get(context, "fonts/BebasNeue.ttf");
	}

	public static Typeface getChalkBoard_FONT(Context context) {
		return get(context, "fonts/ChalkBoard.ttf");
	}

	public static Typeface getFZXCJW_FONT(Context context) {
		return get(context, "fonts/FZXCJW.TTF");
	}

	public static Typeface getFZXKJW_FONT(Context context) {
		return get(context, "fonts/FZXKJW.TTF");
	}

	public static Typeface getGeorgiaItalic(Context context) {
		return get(context, "fonts/GeorgiaItalic.ttf");
	}

	public static Typeface getHelveticaNeueLightItalic(Context context) {
		return get(context, "fonts/HelveticaNeueLightItalic.ttf");
	}

	public static Typeface getMarkerFeltWildFont(Context context) {
		return get(context, "fonts/MarkerFeltWild.ttf");
	}

	public static Typeface getPTBold(Context context) {
		return get(context, "fonts/PTSansBold.ttf");
	}

	public static Typeface getPTRegular(Context context) {
		return get(context, "fonts/PTSansRegular.ttf");
	}

	public static Typeface getSnellRoundhandScript(Context context) {
		return get(context, "fonts/SnellRoundhandScript.ttf");
	}

	public static Typeface getSnell_Roundhand_Bold_FONT(Context context) {
		return get(context, "fonts/SnellRoundhandBold.ttf");
	}

	public static Typeface getTimeNewRoman(Context context) {
		return get(context, "fonts/TimesNewRoman.ttf");
	}

	public static Typeface getZapfino(Context context) {
		return get(context, "fonts/Zapfino.ttf");
	}
}

package com.AlviNo.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Conversions between dp and pixels, the screen's size, and scaling of laid-out views.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
		// 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static int screenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static float screenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * The screen's width in dp.
	 */
	public static int screenDp(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Truncates: 1080 px at density 3.0 gives 360.
		return (int) (metrics.widthPixels / metrics.density);
	}

	/**
	 * A font size given for a 320dp wide screen, scaled to this screen's width.
	 */
	public static int fontSize(Context context, int size) {
		// Example: size 20 on a 360dp screen gives 20 × 360 / 320 = 22.5, cut to 22.
		return (int) (size * screenDp(context) / 320f);
	}

	/**
	 * Multiplies the explicit width, height and margins of every view below the group by rate.
	 */
	public static void resizeChildRecursive(ViewGroup viewGroup, float rate) {
		// Every child must already have layout params. Calling this twice multiplies sizes twice.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View v = viewGroup.getChildAt(i);
			ViewGroup.LayoutParams layout = v.getLayoutParams();
			// Negative values are MATCH_PARENT (-1) and WRAP_CONTENT (-2); they are kept rather
			// than scaled.
			if (layout.width >= 0) {
				layout.width = (int) (layout.width * rate);
			}
			if (layout.height >= 0) {
				layout.height = (int) (layout.height * rate);
			}
			if (layout instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) layout;
				m.setMargins((int) (m.leftMargin * rate), (int) (m.topMargin * rate),
						(int) (m.rightMargin * rate), (int) (m.bottomMargin * rate));
			}
			v.setLayoutParams(layout);
			// Children are scaled by rate, not by their parent's new size, so nested sizes are
			// scaled exactly once.
			if (v instanceof ViewGroup) {
				resizeChildRecursive((ViewGroup) v, rate);
			}
		}
	}
}

/*
 * Computes a collage size from the screen's pixel size, keeping the screen's height-to-width ratio
 * and using a width of two thirds of the screen height in landscape.
 */
package com.AlviNo.Activity.Assistant;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class LayoutAssitant {

    public static Point getCollageWidth(Context context){
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int screen_width = metric.widthPixels;  // 屏幕宽度（像素）
        int screen_height = metric.heightPixels;
        int collageWidth = screen_width;
        if(screen_height == 320 && screen_width == 240) {
            collageWidth = 240;
        }
        if(screen_height == 480 && screen_width == 320) {
            collageWidth = 320;
        }
        //special layout for landscape screen.
        if(screen_width > screen_height) {
            // In landscape the width comes from the height. For example, 800x480 gives 480*2/3 =
            // 320, and 320 * (480/800) = 192 for the height.
            collageWidth = (screen_height * 2)  / 3;
        }
        float rate = (float)screen_height/screen_width;
        int collageHeight = (int)(collageWidth * rate);
        Point p = new Point();
        // The Point is swapped: x holds the height and y holds the width.
        p.x = collageHeight;
        p.y = collageWidth;
        return p;
    }
}

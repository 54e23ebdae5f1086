/*
 * Reads screen size from the default display of a given context and chooses by SDK level how the
 * height is fetched. getInstance keeps one lazily built instance whose private width and height
 * are read once, from the first context passed; later calls return that instance whatever context
 * they pass. getScreenHeight and getScreenWidth themselves query the display afresh on each call.
 */
package com.zaldevo.uikit.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenMetrics {

    @SuppressLint("NewApi")
    public int getScreenHeight(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        int sdk = Build.VERSION.SDK_INT;
        // Stays 0 when a reflective branch fails, so callers get 0 rather than an exception.
        int realHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();

        // Before HONEYCOMB_MR2 the height comes from getMetrics.
        if (sdk < Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getMetrics(metrics);
            realHeight = metrics.heightPixels;
        } else if (sdk == Build.VERSION_CODES.HONEYCOMB_MR2) {
            @SuppressWarnings({ "rawtypes", "unchecked" })
            Class c = null;
            // At HONEYCOMB_MR2 getRealHeight is looked up by reflection; if the lookup or the call
            // throws, the height is 0.
            try {
                c = display.getClass();
                @SuppressWarnings("unchecked")
                Method method = c.getMethod("getRealHeight");
                realHeight = (Integer)method.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
                realHeight = 0;
            }
        } else if (sdk > Build.VERSION_CODES.HONEYCOMB_MR2
                && sdk <= Build.VERSION_CODES.JELLY_BEAN) {
            @SuppressWarnings({ "rawtypes", "unchecked" })
            Class c = null;
            // Above HONEYCOMB_MR2 and up to JELLY_BEAN, getRawHeight is called by reflection; on
            // failure the height keeps its initial 0.
            try {
                c = display.getClass();
                @SuppressWarnings("unchecked")
                Method method = c.getMethod("getRawHeight");
                realHeight = (Integer)method.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (sdk == Build.VERSION_CODES.JELLY_BEAN) {
            @SuppressWarnings({ "rawtypes", "unchecked" })
            Class c = null;
            try {
                c = display.getClass();
                @SuppressWarnings("unchecked")
                Method method = c.getMethod("getRawHeight");
                realHeight = (Integer)method.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (sdk > Build.VERSION_CODES.JELLY_BEAN) {
            // Above JELLY_BEAN getRealMetrics is used, falling back to getMetrics if it throws.
            try {
                DisplayMetrics dm = new DisplayMetrics();
                display.getRealMetrics(dm);
                realHeight = dm.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                realHeight = dm.heightPixels;
            }
        }

        return realHeight;
    }

    public int getScreenWidth(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // The width uses Display.getWidth with no SDK branching.
        return display.getWidth();
    }

    private int width;

    private int height;
    private Context context;

    private static ScreenMetrics instance;
    private int defaultWidth = 1080;
    private int defaultHeight = 1920;

    /**
     * Both sizes are computed once, at construction.
     */
    private ScreenMetrics(Context context) {
        this.context = context;
        this.width = this.getScreenWidth(this.context);
        this.height = this.getScreenHeight(this.context);
    }

    public static ScreenMetrics getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenMetrics(context);
        }

        return instance;
    }
}

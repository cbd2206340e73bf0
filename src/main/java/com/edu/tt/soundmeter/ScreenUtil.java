/*
 * Reads the density of the default display through the window service; the context is used only to
 * reach that service.
 */
package com.edu.tt.soundmeter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    private ScreenUtil() {
        /* Protect from instantiations */
    }

    /**
     * 获取屏幕的密度
     * @return 屏幕密度
     */
    public static float getDensity(Context context) {
        Context appContext = context instanceof Activity
                ? context.getApplicationContext() : context;
        WindowManager wm = (WindowManager) appContext.getSystemService
                (Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Density is the pixels-per-dp factor. For example, 2.0 turns 16dp into 32px.
        return metrics.density;
    }
}

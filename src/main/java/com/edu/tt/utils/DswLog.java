/*
 * Debug logging that passes tag and message straight to Log.d.
 */
package com.edu.tt.utils;

import android.util.Log;

public class DswLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

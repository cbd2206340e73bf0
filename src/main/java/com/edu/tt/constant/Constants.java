/*
 * Holds shared intent-extra keys, broadcast action names and storage paths, plus one helper that
 * wraps text in HTML.
 */
package com.edu.tt.constant;

import android.os.Environment;

import com.edu.tt.MyApplication;

public class Constants {


    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_WX_CODE = "user_gift_Id";

    /*******************
     * glide变换 *
     ***********************/
    public static final String GLIDE_TRANSFORM_BASE = "com.edu.tt.support.glide.transformations.";

    /**
     * These paths are computed once, when the class first loads, and are not final; APP_DIR also
     * needs MyApplication.getApp() to return the application by then.
     */
    public static String SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String APP_DIR = SD_CARD_PATH + "/" + MyApplication.getApp().getPackageName();
    public static String IMAGE_BASE_DIR = APP_DIR + "/image/";

    /**
     * 终端文件根目录名
     */
    public static final String FILE_ROOT = "/videochat";
    /**
     * 微信授权的状态参数
     */
    public static final String WX_AUTH_STATE_STR = "wzlm_wx_auth";


    /**
     * 微信回调数据广播
     */
    public static final String WX_PAY_RESULT_ACTION = "com.edu.tt.wx_pay.result";
    public static final String WX_AUTH_RESULT_ACTION = "wx_auth_result_action";
    public static final String WX_OPTIONS_RESULT_ACTION = "wx_options_result_action";

    /**
     * Wraps str in a fixed-color font tag and adds a literal double quote at each end; a null str
     * yields the text null inside the tag.
     */
    public static String convert2HTMLString(String str) {
        return "\"<font color=\"#5B6B92\">" + str + "</font>\"";
    }

}

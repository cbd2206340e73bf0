package com.edu.tt.utility;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.edu.tt.MyApplication;
import com.edu.tt.modes.ResultObjData;

import java.util.regex.Pattern;

public class UIHelper {
    // 11 digits: 1, then 3-9, then nine more digits (mainland mobile numbers).
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * False once the activity is finishing or destroyed, when its views should no longer be
     * touched.
     */
    public static boolean validActivity(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isChinaPhoneLegal(String phone) {
        return CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * Stores the signed-in user from the login answer under the keys the screens read.
     */
    public static void saveUserData(Context context, ResultObjData resultObjData) {
        ResultObjData.Data data = resultObjData.getData();
        ShareUtils.putString(context, "token", data.getToken());
        ShareUtils.putInt(context, "userid", data.getId());
        ShareUtils.putString(context, "phone", data.getPhone());
    }
}

/*
 * Shows a splash screen for two seconds, then sends the user to the next screen. On the first
 * launch it clears the first-run flag and opens GuideActivity. On later launches it reads the
 * saved phone, password and cid, going to PhoneLoginActivity if any is empty and otherwise logging
 * in automatically. A successful login stores the user data and password and opens HomeActivity,
 * while a failed status or a network error falls back to PhoneLoginActivity. Each routing branch
 * finishes the splash so it cannot be returned to.
 */
package com.edu.tt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivitySplashBinding;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Preference key for the first-run flag; when it is absent, the launch counts as the first.
     */
    private static final String SHARE_IS_FIRST = "isFirst";
    private static final int HANDLER_SPLASH = 1;

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // The two-second delay is the splash length. onDestroy removes the message if the screen
        // closes sooner.
        handler.sendEmptyMessageDelayed(HANDLER_SPLASH, 2000);
    }

    //用来判断是否为第一次开启app
    private boolean isFirst() {
        // The read defaults to true and the same call writes false, so only the first call ever
        // made returns true.
        boolean isFirst = ShareUtils.getBoolean(this, SHARE_IS_FIRST, true);
        if (isFirst) {
            ShareUtils.putBoolean(this, SHARE_IS_FIRST, false);
            return true;
        } else {
            return false;
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only HANDLER_SPLASH is acted on. Returning false lets the Handler also run its own
            // handleMessage.
            if (msg.what == HANDLER_SPLASH) {
                if (isFirst()) {
                    Intent intent = new Intent(SplashActivity.this,GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String phone = ShareUtils.getString(SplashActivity.this, "phone", "");
                    String pwd = ShareUtils.getString(SplashActivity.this, "pwd", "");
                    String cid = ShareUtils.getString(SplashActivity.this, "cid", "");
                    // The automatic login needs all three saved values; any empty one sends the
                    // user to manual login.
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(cid)) {
                        Intent mainIntent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        login(phone, pwd, cid);
                    }
                }
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        handler.removeMessages(HANDLER_SPLASH);
        super.onDestroy();
    }

    private void login(final String phone, final String pwd, String cid) {
        ApiClient.phoneLogin(phone, pwd, cid).subscribe(
                new Consumer<JSONObject>() {
                    @Override
                    public void accept(final JSONObject response) throws Exception {
                        Log.d("hubing", "send code response : " + response.toString());
                        final ResultObjData resultObjData = JSONObject.parseObject(response.toJSONString(),ResultObjData.class);
                        // On status 200, HomeActivity is opened, the user data is saved, and the
                        // password is written back before the splash closes.
                        if (resultObjData.getStatus() == 200) {
                            HomeActivity.launchActivity(SplashActivity.this);
                            UIHelper.saveUserData(SplashActivity.this,resultObjData);
                            ShareUtils.putString(SplashActivity.this, "pwd",pwd);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        Log.d("hubing", "send code error : " + throwable.toString());
                        // A network error is handled like a rejected login: the user goes to
                        // manual login.
                        Intent mainIntent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                });
    }
}

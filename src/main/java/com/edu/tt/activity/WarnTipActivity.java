/*
 * Shows an alarm screen. If the stored flag isAppOnForeground is true, it first calls
 * MyApplication.closeWarn and clears the flag, then starts the warning with WarningUtils. A
 * background timer stops the warning and finishes the screen after 15 seconds. A dialog that
 * outside touches cannot cancel lets the user stop the warning early and go to HomeActivity.
 * onDestroy stops the timer and dismisses the dialog, both created in init.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.edu.tt.MyApplication;
import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityWarnTipBinding;
import com.edu.tt.dialog.CustomDialog;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utils.WarningUtils;

public class WarnTipActivity extends BaseActivity<ActivityWarnTipBinding> {
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, WarnTipActivity.class));
    }

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_warn_tip;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        if(ShareUtils.getBoolean(this,"isAppOnForeground",false)){
            MyApplication.closeWarn();
            ShareUtils.putBoolean(this,"isAppOnForeground",false);
        }
        WarningUtils.startWarn(true, true);
        //延迟关闭警报，并关闭页面
        timer = new Thread(){
        @Override
        public void run() {
            try {
                Thread.sleep(15*1000);
                WarningUtils.closeWarn();
                finish();
            } catch (InterruptedException e) { }
        }};
        timer.start();

        mDialog = new CustomDialog(this, "温馨提示", "确定要关闭离床报警吗?", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming stops the warning at once, opens HomeActivity and finishes this
                // screen, whose onDestroy then interrupts the timer.
                mDialog.dismiss();
                WarningUtils.closeWarn();
                HomeActivity.launchActivity(WarnTipActivity.this);
                finish();
            }
        });
        mDialog.setCannotBackPress();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    private CustomDialog mDialog;
    private Thread timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.interrupt();
        mDialog.dismiss();
    }
}

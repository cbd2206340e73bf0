/*
 * Shows the QR-code screen, starts its background frame animation and closes on the close button
 * as Back.
 */
package com.edu.tt.flat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityQrCodeBinding;

public class FaltQRCodeActivity extends BaseActivity<ActivityQrCodeBinding> {
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, FaltQRCodeActivity.class));
    }

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_qr_code;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(view -> onBackPressed());

        // The cast requires the iv background in activity_qr_code to be an AnimationDrawable;
        // start is skipped if it is already running.
        AnimationDrawable anim = (AnimationDrawable) mDataBinding.iv.getBackground();
        if(!anim.isRunning()){
            anim.start();
        }

    }


}

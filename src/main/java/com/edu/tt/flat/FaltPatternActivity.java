/*
 * Shows the activity_falt_pattern screen until its close button acts as Back or an "anmoclose"
 * broadcast arrives. FaltMainActivity sends that broadcast when the socket delivers that message
 * type. The receiver is registered in init and unregistered in onDestroy.
 */
package com.edu.tt.flat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityFaltPatternBinding;

public class FaltPatternActivity extends BaseActivity<ActivityFaltPatternBinding> {

    private Context context;
    /**
     * Any failure while handling the intent, such as a null action, is swallowed, so a bad intent
     * only leaves the screen open.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("anmoclose")) {
                    finish();
                }
            } catch (Exception e) {

            }
        }
    };

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, FaltPatternActivity.class));
    }

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_falt_pattern;
    }

    @Override
    protected void init() {
        context = this;
        registerReceiver();
        mDataBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void registerReceiver() {
        try{
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("anmoclose");
            mIntentFilter.setPriority(Integer.MAX_VALUE);
            // Only senders holding this package's permission name reach the receiver. Any
            // registration exception is swallowed, which leaves the screen without the remote
            // close.
            context.registerReceiver(myReceiver, mIntentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }catch (Exception e){

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            // 解绑
            unregisterReceiver(myReceiver);
        }

    }
}

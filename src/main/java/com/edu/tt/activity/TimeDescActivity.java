/*
 * Static screen: launchActivity needs no extras, and close acts like back. The screen just
 * finishes and returns to whatever opened it, passing no result.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityTimeDesBinding;

/**
 * Text screen; its text is in res/values/screens.xml.
 */
public class TimeDescActivity extends BaseActivity<ActivityTimeDesBinding> {

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, TimeDescActivity.class));
    }

    @Override
    protected int getBindLayout() {
        return R.layout.activity_time_des;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
    }
}

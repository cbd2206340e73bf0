/*
 * Static screen: launchActivity needs no extras, and close acts like back. The screen just
 * finishes and returns to whatever opened it, passing no result.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityCourseBinding;

/**
 * Text screen; its text is in res/values/screens.xml.
 */
public class CourseActivity extends BaseActivity<ActivityCourseBinding> {

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, CourseActivity.class));
    }

    @Override
    protected int getBindLayout() {
        return R.layout.activity_course;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
    }
}

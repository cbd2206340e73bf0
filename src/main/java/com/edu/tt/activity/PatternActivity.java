/*
 * Controls a device screen with a start button and a five-segment option bar. Tapping the start
 * area marks the device as started, disables the button and starts a countdown that writes the
 * remaining time into the title once per second. When the countdown ends, onFinish restores the
 * idle text, background and clickability. Only one segment is highlighted at a time: each handler
 * highlights its own segment and clears the other four. onDestroy cancels the timer so that no
 * ticks arrive after the screen is gone.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityPatternBinding;

public class PatternActivity extends BaseActivity<ActivityPatternBinding> {

    public static void launchActivity(Context context){
        context.startActivity(new Intent(context,PatternActivity.class));
    }

    @Override
    protected int getBindLayout() {
        // Lets content draw under a transparent status bar. The version check is needed because
        // setStatusBarColor requires API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            //两个参数从上到下属性：显示状态栏，View全屏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_pattern;
    }

    @Override
    protected void init() {

        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.llStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.tvTip.setText("设备已启动");
                mDataBinding.llStar.setBackground(null);
                // Keeping the button disabled until onFinish stops a second tap from starting
                // another timer. That second timer would overwrite countDownTimer and leave the
                // first one running, out of reach of the cancel in onDestroy.
                mDataBinding.llStar.setClickable(false);
                initData();
            }
        });
        mDataBinding.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two end segments use the left and right shaped drawables, while the middle
                // three use a flat colour instead.
                mDataBinding.llOne.setBackgroundResource(R.drawable.shape_blue_left_8);
                mDataBinding.llTwo.setBackground(null);
                mDataBinding.llThree.setBackground(null);
                mDataBinding.llFour.setBackground(null);
                mDataBinding.llFive.setBackground(null);
            }
        });

        mDataBinding.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.llOne.setBackground(null);
                mDataBinding.llTwo.setBackgroundColor(Color.parseColor("#46ADA6"));
                mDataBinding.llThree.setBackground(null);
                mDataBinding.llFour.setBackground(null);
                mDataBinding.llFive.setBackground(null);
            }
        });

        mDataBinding.llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.llOne.setBackground(null);
                mDataBinding.llTwo.setBackground(null);
                mDataBinding.llThree.setBackgroundColor(Color.parseColor("#46ADA6"));
                mDataBinding.llFour.setBackground(null);
                mDataBinding.llFive.setBackground(null);
            }
        });

        mDataBinding.llFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.llOne.setBackground(null);
                mDataBinding.llTwo.setBackground(null);
                mDataBinding.llThree.setBackground(null);
                mDataBinding.llFour.setBackgroundColor(Color.parseColor("#46ADA6"));
                mDataBinding.llFive.setBackground(null);
            }
        });

        mDataBinding.llFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataBinding.llOne.setBackground(null);
                mDataBinding.llTwo.setBackground(null);
                mDataBinding.llThree.setBackground(null);
                mDataBinding.llFour.setBackground(null);
                mDataBinding.llFive.setBackgroundResource(R.drawable.shape_blue_right_8);
            }
        });
    }


    /**
     * Held so that onDestroy can cancel the running countdown. It stays null until the start area
     * is first tapped.
     */
    private CountDownTimer countDownTimer;

    public void initData() {
        // The total length is 10*60*60 = 36000 ms with a tick every 1000 ms, so the display counts
        // down from about 36 seconds.
        countDownTimer = new CountDownTimer(10 * 60 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips view updates once the activity is finishing.
                if (!PatternActivity.this.isFinishing()) {
                    int aDay = 24 * 60 * 60 * 1000; // 一天的毫秒数
                    // Strips whole days, then hours, then minutes, leaving seconds. For example,
                    // 35000 ms gives hour 0, min 0 and second 35, shown as "0:0:35", because the
                    // fields are not zero-padded.
                    long leftAfterDay = millisUntilFinished - millisUntilFinished / aDay * aDay; // 减去天数的毫秒数
                    long anHour = 1000 * 60 * 60;//一小时的毫秒数
                    long aMinute = 1000 * 60;//一分钟的毫秒数
                    long hour = leftAfterDay / anHour;//一共有多少小时
                    leftAfterDay = leftAfterDay - anHour * hour;
                    long min = leftAfterDay / aMinute;//一共有多少分钟
                    leftAfterDay = leftAfterDay - min * aMinute;
                    long second = leftAfterDay / 1000;
                    mDataBinding.tvTitle.setText(hour + ":" + min + ":" + second);
                }
            }

            @Override
            public void onFinish() {
                //时间到，恢复未启动状态
                mDataBinding.tvTitle.setText("开启");
                // Returns the screen to its idle state, including re-enabling the start button
                // that the click disabled.
                mDataBinding.tvTip.setText("设备未启动");
                mDataBinding.llStar.setBackgroundResource(R.drawable.shape_blue_right_8);
                mDataBinding.llStar.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls from touching the views of a
        // destroyed activity. The null check covers screens where start was never tapped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

/*
 * Alarm screen: on start it plays a bundled sound and shows a dialog that only its button can
 * dismiss. That button stops the sound and closes the screen, and the player is released when the
 * activity is destroyed.
 */
package com.edu.tt.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityClockBinding;

public class ClockActivity extends BaseActivity<ActivityClockBinding> {

    private MediaPlayer mediaPlayer;

    public static void launchActivity(Context mContext) {
        Intent intent = new Intent(mContext, ClockActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getBindLayout() {
        // Window setup is done here, next to returning the layout id, so the content is drawn
        // under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_clock;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(view -> onBackPressed());
        mediaPlayer = MediaPlayer.create(this, R.raw.clockmusic);
        mediaPlayer.start();
        // The dialog is not cancelable, so back presses and outside taps cannot hide it while the
        // sound plays.
        new AlertDialog.Builder(this).setTitle("闹钟").setMessage("小猪小猪快起床~").setCancelable(false).setPositiveButton("关闭闹铃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mediaPlayer.stop();
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here also covers the close-button path, which finishes through onBackPressed
        // without calling stop().
        mediaPlayer.release();
    }
}

/*
 * Plays a bundled video once, full screen beneath the layout, then closes itself and opens
 * FaltDataKanBanActivity. The VideoView is built in code during init, inserted under the layout's
 * parent, started in onResume and paused in onPause. FaltMainActivity opens this screen from its
 * first tile and after a bedtime prompt.
 */
package com.edu.tt.flat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityFaltWelcomeBinding;

public class FaltWelcomeActivity extends BaseActivity<ActivityFaltWelcomeBinding> {
    private VideoView videoView;
    private Context context;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, FaltWelcomeActivity.class));
    }

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_falt_welcome;
    }

    @Override
    protected void init() {
        context = this;
        initVideo();
    }



    private void initVideo() {
        getWindow().getDecorView().setBackground(null);
        // The android.resource URI addresses the raw resource by the numeric id from
        // getVideoResource, which subclasses can override to play another clip.
        String uri = "android.resource://" + getPackageName() + "/" + getVideoResource();
        videoView = new VideoView(this);
        videoView.setVideoURI(Uri.parse(uri));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer videoPlayer) {
                // Scales the video to fit and plays it once at full volume on both channels.
                videoPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                videoPlayer.setLooping(false);
                videoPlayer.setVolume(1, 1);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After one playthrough the screen closes and the data board opens with request
                // code 1.
                finish();
                Intent intent = new Intent(context, FaltDataKanBanActivity.class);
                startActivityForResult(intent,1);
            }
        });
        ViewGroup parent = (ViewGroup) mDataBinding.getRoot().getParent();
        // Index 0 places the video beneath the inflated layout; if the root has no parent, the
        // video is never added and never shows.
        if (parent != null) {
            // 铺满全屏，底部对齐，放在最底层
            FrameLayout.LayoutParams LP = new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LP.gravity = Gravity.BOTTOM;
            parent.addView(videoView, 0, LP);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No other code in this class starts playback, so this both begins the video and resumes
        // it after onPause.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected int getVideoResource() {
        return R.raw.main_comp;
    }

}

/*
 * Shows a live data board: a broadcast receiver registered in init listens for three actions and
 * either fills the readings from a JSON payload, resets them to dashes with an off-state status,
 * or opens the pattern screen. At start the code view holds a QR code built from the stored device
 * code. The first data broadcast with a non-empty image URL replaces it with that image and sets
 * the nickname, once only, guarded by isqr. Close and back both open the main screen and finish
 * this one, and onDestroy unregisters the receiver.
 */
package com.edu.tt.flat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityFaltDataKanbanBinding;
import com.edu.tt.utility.ImageLoader;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utils.MyUtil;
import com.google.zxing.WriterException;

import org.json.JSONObject;

public class FaltDataKanBanActivity extends BaseActivity<ActivityFaltDataKanbanBinding> {
    /**
     * Set to this in init before registerReceiver, which registers through this field.
     */
    private Context context;
    /**
     * True until the first image URL is applied; after that, later data broadcasts leave the image
     * and name alone.
     */
    private boolean isqr = true;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, FaltDataKanBanActivity.class));
    }

    /**
     * Any failure while registering is swallowed, so the screen still opens but gets no updates.
     */
    private void registerReceiver() {
        try {
            IntentFilter intentfilter = new IntentFilter();// 实例化
            // 以下语句添加了一个Action
            intentfilter.addAction("data");
            intentfilter.addAction("sleep");
            intentfilter.addAction("anmo");
            // 设置广播的优先级为最大值
            intentfilter.setPriority(Integer.MAX_VALUE);
            // RECEIVER_NOT_EXPORTED exists from API 33. With it, the receiver only gets broadcasts
            // from this app; below 33 the app's signature permission (manifest) does the same.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(myReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(myReceiver, intentfilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getBindLayout() {

        // From API 21, where setStatusBarColor exists, the layout draws behind a transparent
        // status bar; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_falt_data_kanban;
    }

    @Override
    protected void init() {
        context = this;
        registerReceiver();
        mDataBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaltMainActivity.launchActivity(FaltDataKanBanActivity.this);
                FaltDataKanBanActivity.this.finish();
            }
        });

        try {
            // Builds a 300 by 300 pixel bitmap. If no device code is stored, the empty default is
            // appended. An encoding failure is only logged and leaves the layout's own image.
            Bitmap bitmap = MyUtil.getQrCodeImage(300, 300, "http://www.device.example/user?devicecode=" + ShareUtils.getString(this, "devicecode", ""));
            mDataBinding.ivCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != myReceiver)
            unregisterReceiver(myReceiver);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // A null action throws here, and the catch below drops it like any other error.
                if (action.equals("data")) {
                    mDataBinding.txtstate.setText("在床");
                    mDataBinding.txtstate.setTextColor(Color.parseColor("#ffffff"));
                    String content = intent.getStringExtra("content");
                    // getString throws on a missing key, so fields set before that key keep their
                    // new values and later ones keep their old values; for example, a payload
                    // without imgurl updates all six readings but never loads the image.
                    JSONObject jo = new JSONObject(content);
                    mDataBinding.tvHeartrate.setText(jo.getString("xl"));
                    mDataBinding.tvBreathing.setText(jo.getString("hx"));
                    mDataBinding.tvDahan.setText(jo.getString("dahan"));
                    mDataBinding.tvNoise.setText(jo.getString("zaoyin"));
                    mDataBinding.tvTemp.setText(jo.getString("wendu"));
                    mDataBinding.tvHumidity.setText(jo.getString("shidu"));
                    String url = jo.getString("imgurl");
                    // An empty URL keeps isqr true, so a later payload can still load the image.
                    if (isqr && !TextUtils.isEmpty(url)) {
                        Log.e("runing", url);
                        isqr = false;
                        ImageLoader.load(mDataBinding.ivCode, url, R.mipmap.falt_code);
                        mDataBinding.tvName.setText(jo.getString("nickname"));
                    }
                } else if (action.equals("sleep")) {
                    // Resets the readings to dashes but keeps the image and name from the last
                    // load.
                    mDataBinding.tvHeartrate.setText("-");
                    mDataBinding.tvBreathing.setText("-");
                    mDataBinding.tvDahan.setText("-");
                    mDataBinding.tvNoise.setText("-");
                    mDataBinding.tvTemp.setText("-");
                    mDataBinding.tvHumidity.setText("-");
                    mDataBinding.txtstate.setText("离床");
                    mDataBinding.txtstate.setTextColor(Color.parseColor("#C75450"));
                } else if (action.equals("anmo")) {
                    //按摩中
                    FaltPatternActivity.launchActivity(context);
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back acts like the close button: it opens the main screen instead of returning to the
        // previous one.
        FaltMainActivity.launchActivity(FaltDataKanBanActivity.this);
        this.finish();
    }
}

/*
 * Shows a live status screen for one monitored device by fetching its readings from
 * ApiClient.getMonitor and writing them into the bound views. The device id, token and avatar URL
 * come from the launching Intent. When no device id is passed, they come instead from the JSON
 * saved under "NotifData" and the saved "avatarurl" preference. getData runs once from init, again
 * on each pull-to-refresh, and every 5 seconds after that. For the timed runs, TimeThread sleeps
 * on a background thread and posts a message with what == 1 to mHandler, which calls getData;
 * onDestroy interrupts TimeThread so its loop ends.
 */
package com.edu.tt.activity;

import android.content.Context;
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
import com.edu.tt.databinding.ActivityRealTimeMonitorBinding;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.edu.tt.utils.ImageHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

public class RealTimeMonitorActivity extends BaseActivity<ActivityRealTimeMonitorBinding> {
    /**
     * Read only from the Intent and passed on to SleepReportActivity; the report button refuses
     * with a toast while it is empty.
     */
    private String code;
    /**
     * Together with token, identifies the device to getMonitor on every fetch; the Intent value
     * may be replaced by the one saved in "NotifData".
     */
    private String deviceid;
    private String token;
    private ImageHelper imageHelper = new ImageHelper();
    /**
     * Started at the end of init and interrupted in onDestroy.
     */
    private TimeThread timeThread;
    private String avatarurl;
    /**
     * Starts the screen with no extras, so init always takes the "NotifData" fallback path for
     * this launch.
     */
    public static void launchActivity(Context context){
        context.startActivity(new Intent(context, RealTimeMonitorActivity.class));
    }

    @Override
    protected int getBindLayout() {
        // 透明状态栏，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_real_time_monitor;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        deviceid = intent.getStringExtra("deviceid");
        avatarurl = intent.getStringExtra("avatarurl");
        // Default token from preferences; the fallback below overwrites it only when the saved
        // "NotifData" JSON parses to an object.
        token = ShareUtils.getString(this, "token", "");
        // With no device id in the Intent, device id and token come from the saved notification
        // JSON and the avatar from its own preference.
        if(TextUtils.isEmpty(deviceid)){
            String str = ShareUtils.getString(this, "NotifData", "");
            JSONObject object = JSONObject.parseObject(str);
            // The null check covers a saved string that parses to no object, leaving deviceid
            // empty and token as read above.
            if(object != null){
                deviceid = object.getString("deviceid");
                token = object.getString("token");
            }
            // Runs even when object is null, so the avatar can be set while the device id stays
            // empty.
            avatarurl = ShareUtils.getString(this, "avatarurl", "");
        }
        mDataBinding.close.setOnClickListener((v)-> onBackPressed());

        mDataBinding.llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(code)){
                    UIHelper.showToast("设备Code为空");
                    return;
                }
                Intent intent1 = new Intent(RealTimeMonitorActivity.this,SleepReportActivity.class);
                intent1.putExtra("code",code);
                startActivity(intent1);
            }
        });

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more has nothing to fetch; it only closes the footer animation.
                mDataBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // Called right after the request is started, so the refresh indicator closes
                // before the response arrives; the views update later in getData's callback.
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
        mDataBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PatternActivity.launchActivity(RealTimeMonitorActivity.this);
            }
        });
        // First fetch; later fetches come from pull-to-refresh and from the 5-second messages
        // TimeThread sends.
        getData();
        showLoadingDialog("请销后...", false);
        timeThread = new TimeThread();
        timeThread.start();
    }

    private void getData(){
        // Success and failure are handled by the two consumers; both paths dismiss the loading
        // dialog.
        ApiClient.getMonitor(token, deviceid).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("AppDebug", "send code response : " + jsonObject.toString());
                // If the activity is no longer valid, only the dialog is dismissed and no view is
                // touched.
                if(!UIHelper.validActivity(RealTimeMonitorActivity.this)){
                    hideLoadingDialog();
                    return;
                }
                // The whole response is mapped to ResultObjData only to read the status; the
                // readings are taken from the raw "message" object.
                ResultObjData data = JSONObject.parseObject(jsonObject.toJSONString(), ResultObjData.class);
                if(data.getStatus() == 200){
                    JSONObject object = jsonObject.getJSONObject("message");
                    // online == 0 shows the sleeping text and home_tip1 icon and closes the dialog
                    // early; any other value shows the working text and home_tip icon.
                    if(object.getInteger("online") == 0){
                        mDataBinding.tvShebei.setText("设备状态："  + "休眠中...");
                        mDataBinding.ivShebei.setImageResource(R.mipmap.home_tip1);
                        hideLoadingDialog();
                    }else{
                        mDataBinding.tvShebei.setText("设备状态："  + "工作中...");
                        mDataBinding.ivShebei.setImageResource(R.mipmap.home_tip);
                    }
                    mDataBinding.tvName.setText(object.getString("truename"));
                    mDataBinding.tvPhone.setText(object.getString("phone"));
                    mDataBinding.tvTip.setText(object.getString("state"));
                    mDataBinding.tvSentence.setText(object.getString("content"));
                    // The six "limit" entries fill tvValue1 to tvValue6 in order: index 0 goes to
                    // tvValue1, index 5 to tvValue6.
                    mDataBinding.tvValue1.setText(object.getJSONArray("limit").get(0).toString());
                    mDataBinding.tvValue2.setText(object.getJSONArray("limit").get(1).toString());
                    mDataBinding.tvValue3.setText(object.getJSONArray("limit").get(2).toString());
                    mDataBinding.tvValue4.setText(object.getJSONArray("limit").get(3).toString());
                    mDataBinding.tvValue5.setText(object.getJSONArray("limit").get(4).toString());
                    mDataBinding.tvValue6.setText(object.getJSONArray("limit").get(5).toString());

                    // Each reading follows one pattern: a missing or empty value is shown as "0";
                    // state 1 gives white text and hides the warning icon, any other state gives
                    // #F54A6F text and shows it. Example: heartrate "" with heartrate_state 2
                    // shows "0" in #F54A6F with ivHeartrate visible.
                    String heartrate = object.getString("heartrate");
                    if(TextUtils.isEmpty(heartrate)){
                        heartrate = "0";
                    }
                    mDataBinding.tvHeartrate.setText(heartrate);
                    if(object.getInteger("heartrate_state") == 1){
                        mDataBinding.ivHeartrate.setVisibility(View.GONE);
                        mDataBinding.tvHeartrate.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        mDataBinding.ivHeartrate.setVisibility(View.VISIBLE);
                        mDataBinding.tvHeartrate.setTextColor(Color.parseColor("#F54A6F"));
                    }

                    String breathing = object.getString("breathing");
                    if(TextUtils.isEmpty(breathing)){
                        breathing = "0";
                    }
                    mDataBinding.tvBreathing.setText(breathing);
                    if(object.getInteger("breathing_state") == 1){
                        mDataBinding.ivBreathing.setVisibility(View.GONE);
                        mDataBinding.tvBreathing.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        mDataBinding.ivBreathing.setVisibility(View.VISIBLE);
                        mDataBinding.tvBreathing.setTextColor(Color.parseColor("#F54A6F"));
                    }

                    String snore = object.getString("snore");
                    if(TextUtils.isEmpty(snore)){
                        snore = "0";
                    }
                    mDataBinding.tvNoise.setText(snore);
                    if(object.getInteger("snore_state") == 1){
                        mDataBinding.ivNoise.setVisibility(View.GONE);
                        mDataBinding.tvNoise.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        mDataBinding.ivNoise.setVisibility(View.VISIBLE);
                        mDataBinding.tvNoise.setTextColor(Color.parseColor("#F54A6F"));
                    }
                    // The "noise" value goes into tvLight with a "dp" suffix; noise, temperature
                    // and humidity change only text color, with no icon to toggle.
                    String noise = object.getString("noise");
                    if(TextUtils.isEmpty(noise)){
                        noise = "0";
                    }
                    mDataBinding.tvLight.setText(noise + "dp");
                    if(object.getInteger("noise_state") == 1){
                        mDataBinding.tvLight.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        mDataBinding.tvLight.setTextColor(Color.parseColor("#F54A6F"));
                    }

                    String temp = object.getString("temp");
                    if(TextUtils.isEmpty(temp)){
                        temp = "0";
                    }
                    // Shown with a "℃" suffix, e.g. "26" becomes "26℃"; humidity below gets "%".
                    mDataBinding.tvTemp.setText(temp + "℃");
                    if(object.getInteger("temp_state") == 1){
                        mDataBinding.tvTemp.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        mDataBinding.tvTemp.setTextColor(Color.parseColor("#F54A6F"));
                    }

                    String humidity = object.getString("humidity");
                    if(TextUtils.isEmpty(humidity)){
                        humidity = "0";
                    }
                    mDataBinding.tvHumidity.setText(humidity + "%");
                    if(object.getInteger("humidity_state") == 1){
                        mDataBinding.tvHumidity.setTextColor(Color.parseColor("#ffffff"));
                    }else{
                        mDataBinding.tvHumidity.setTextColor(Color.parseColor("#F54A6F"));
                    }
                    // The avatar is loaded again on every successful fetch, as long as the URL is
                    // non-empty.
                    if(!TextUtils.isEmpty(avatarurl)){
                        imageHelper.loadImage(mDataBinding.userHead,avatarurl, true);
                    }
                    hideLoadingDialog();
                }else{
                    // On any status other than 200, the response's "message" is read as a string
                    // and shown as a toast.
                    UIHelper.showToast(jsonObject.getString("message"));
                    hideLoadingDialog();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a request error, the views keep the values from the last successful fetch.
                Log.d("AppDebug", "send code error : " + throwable.toString());
                hideLoadingDialog();
            }
        });
    }

    // 每5秒通知主线程刷新一次数据
    class TimeThread extends Thread{
        @Override
        public void run() {
            // Loops until interrupted; since the sleep comes first, the first timed refresh fires
            // 5 seconds after init.
            while(true){
                try{
                    Thread.sleep(5000);
                    // what == 1 is the only code mHandler acts on.
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }catch (InterruptedException e){
                    e.printStackTrace();
                    // Returning ends the thread; an interrupt arriving outside sleep is still seen
                    // by the next sleep call.
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 5-second posts so no further getData calls are queued after destruction.
        timeThread.interrupt();
    }
//Handler
    private Handler mHandler = new Handler(){
        // The no-argument Handler is bound to the Looper of the thread that builds the activity,
        // so getData runs there rather than on TimeThread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                getData();
            }
        }
    };
}

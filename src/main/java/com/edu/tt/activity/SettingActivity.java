/*
 * Shows message warning settings and saves changes to them. init shows a loading dialog, wires the
 * close and save buttons, gives the refresh layout callbacks that end at once, binds
 * SettingInfo.Data rows through SettingListAdapter, and fetches the config with the stored token.
 * The parsed response is kept in settingInfo and dataList, and both saving and row taps depend on
 * that state. A row tap opens WarnConfigActivity with the whole list and the tapped index. Saving
 * copies each row's state flag into settingInfo, posts the list as JSON, and keeps the save button
 * disabled until the request ends.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.adapter.SettingListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivitySettingBinding;
import com.edu.tt.modes.SettingInfo;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消息设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener{

    /**
     * After a successful load this holds the list returned by settingInfo.getData(), and it is the
     * source of the state flags read by saveInfo.
     */
    private List<SettingInfo.Data> dataList = new ArrayList<>();
    private SettingListAdapter settingListAdapter = new SettingListAdapter();
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Null until the first config response is parsed; the save guard and row taps read it.
     */
    private SettingInfo settingInfo;
    private String token;
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context,SettingActivity.class));
    }
    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        // Shown before the config request; both consumers in getConfig hide it.
        showLoadingDialog("请销后...",false);
        mDataBinding.close.setOnClickListener(this);
        // Both callbacks finish at once without fetching anything, so pull-to-refresh and
        // load-more only play their animation.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mDataBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(SettingInfo.Data.class, settingListAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);

        mDataBinding.tvSave.setOnClickListener(this);

        token = ShareUtils.getString(this, "token", "");
        // Called after the adapter is attached, so reloadData in the response has a list to fill.
        getConfig(token);

        settingListAdapter.setOnItemClickListener(new SettingListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Rows exist only after a successful load, and that load has already set
                // settingInfo, so getData() is available here.
                WarnConfigActivity.launchActivity(SettingActivity.this,settingInfo.getData(),position);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, and the view's identity decides the action.
        if(view == mDataBinding.close){
            onBackPressed();
        }else if(view == mDataBinding.tvSave && settingInfo != null && settingInfo.getData() != null){
            saveInfo(token);
            // Blocks repeat taps while a save is pending; both of saveInfo's consumers turn it
            // back on.
            mDataBinding.tvSave.setClickable(false);

        }
    }

    private void getConfig(String token){
        ApiClient.getWarningConfig(token)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        Log.d("tracer","send code response : " + jsonObject.toString());
                        // Stored even when the status is not 200, so settingInfo can be non-null
                        // with no usable config.
                        settingInfo = JSONObject.parseObject(jsonObject.toJSONString(), SettingInfo.class);
                        if(settingInfo.getStatus() == 200){
                            dataList = settingInfo.getData();
                            multiTypeAdapter.reloadData(dataList);
                        }else{
                            UIHelper.showToast(settingInfo.getMessage());
                        }
                        hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("tracer","send code error : " + throwable.toString());
                        UIHelper.showToast("网络异常,请稍后重试");
                        hideLoadingDialog();
                    }
                });
    }

    private void saveInfo(String token){
        // Copies state by index from dataList; with four rows, indices 0 to 3 are copied. dataList
        // must therefore be at least as long as settingInfo's data.
        for(int i=0;i<settingInfo.getData().size();i++){
            settingInfo.getData().get(i).setState(dataList.get(i).isState());
        }
        // The whole data list, with its updated states, is sent as a single JSON string.
        ApiClient.saveConfig(token, JSON.toJSONString(settingInfo.getData()))
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        Log.d("tracer","send code response : " + jsonObject.toString());
                        // The status is compared as the string "200", whether the server sends it
                        // as a number or as text.
                        if(jsonObject.getString("status").equals("200")){
                            UIHelper.showToast("保存成功！");
                        }else{
                            UIHelper.showToast(jsonObject.getString("message"));
                        }
                        // Runs for both success and server-reported failure, so the button is
                        // usable again after any response.
                        mDataBinding.tvSave.setClickable(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("tracer","send code error : " + throwable.toString());
                        UIHelper.showToast("网络异常,请稍后重试");
                        // A failed request also re-enables saving, so the user can retry.
                        mDataBinding.tvSave.setClickable(true);
                    }
                });
    }

}

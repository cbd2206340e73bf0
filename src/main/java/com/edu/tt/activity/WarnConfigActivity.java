/*
 * Edits one entry of a list of SettingInfo.Data, chosen by index. The entry's title is shown, its
 * threshold values are listed through a MultiTypeAdapter, and its start and end times fill two
 * fields. Saving writes the typed times back into that entry and uploads the whole list as JSON
 * with the stored token. The select button opens a dialog of preset periods whose choice only
 * relabels that button. The list and index live in statics set by launchActivity, so init must
 * find them set or rebuild them from the intent extras.
 */
package com.edu.tt.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.adapter.WarnConfigAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityWarnConfigBinding;
import com.edu.tt.modes.SettingInfo;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WarnConfigActivity extends BaseActivity<ActivityWarnConfigBinding> {
    private MultiTypeAdapter multiTypeAdapter;
    private WarnConfigAdapter warnConfigAdapter=new WarnConfigAdapter();
    /**
     * Shared by every instance in the process. launchActivity overwrites them on each launch, so
     * they describe the latest launch.
     */
    private static int configPosition;
    private static List<SettingInfo.Data> configList;

    /**
     * The list and index are kept in statics, and as extras for a process that was killed meanwhile.
     * init reads them once the activity is created, which happens after this call returns.
     */
    public static void launchActivity(Context context, List<SettingInfo.Data> dataList, int position) {
        context.startActivity(new Intent(context, WarnConfigActivity.class)
                .putExtra("dataList", JSON.toJSONString(dataList)).putExtra("position", position));
        configList=dataList;
        configPosition=position;
    }

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_warn_config;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        // After a process restart the statics are null, so the list is rebuilt from the JSON
        // extra, and the position defaults to 0 when its extra is absent.
        if(configList==null){
            configList=JSON.parseArray(getIntent().getStringExtra("dataList"),SettingInfo.Data.class);
            configPosition=getIntent().getIntExtra("position",0);
        }
        mDataBinding.tvTitle.setText(configList.get(configPosition).getTitle());
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter=new MultiTypeAdapter();
        // Each Threshold.Value item is rendered by warnConfigAdapter; the selected entry's
        // threshold values are loaded just below.
        multiTypeAdapter.register(SettingInfo.Data.Threshold.Value.class,warnConfigAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);
        if(configList!=null){
            multiTypeAdapter.reloadData(configList.get(configPosition).getThreshold().getValue());
        }
        // Unless it was rebuilt from the extra, configList is the same list object the caller
        // passed to launchActivity. So this Time object, and the edits saveInfo makes to it, are
        // shared with the caller.
        SettingInfo.Data.Time time=configList.get(configPosition).getTime();
        mDataBinding.etStime.setText(time.getStime());
        mDataBinding.etEtime.setText(time.getEtime());
        warnConfigAdapter.setOnItemClickListener(new WarnConfigAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        mDataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token=ShareUtils.getString(WarnConfigActivity.this,"token","");
                saveInfo(token);
            }
        });
        mDataBinding.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSingleAlertDialog();
            }
        });
    }

    private void saveInfo(String token){
        // The typed times are written into the entry before it is serialised, so the upload
        // carries them. They stay in the list even if the request fails.
        configList.get(configPosition).getTime().setStime(mDataBinding.etStime.getText().toString());
        configList.get(configPosition).getTime().setEtime(mDataBinding.etEtime.getText().toString());
        // The server receives every entry as JSON, not just the one at configPosition.
        ApiClient.saveConfig(token,JSON.toJSONString(configList)).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("hubing", "send code response : "+jsonObject.toString());
                if (jsonObject.getString("status").equals("200")) {
                    UIHelper.showToast("保存成功！");
                } else {
                    UIHelper.showToast(jsonObject.getString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("hubing", "send code error : "+throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Index into the dialog's items; it starts at 0, the first item, and persists between openings
     * within this activity.
     */
    private int tag = 0;
    private AlertDialog alertDialog;

    public void showSingleAlertDialog() {
        final String[] items = { "全天","8时-当日22时","22时-次日08时"};// 创建单选列表
        AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建警告框构造器
        builder.setTitle("选择常用时段");// 设置标题
        builder.setSingleChoiceItems(items, tag, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set on every tap, even if the dialog is then cancelled, so a cancelled choice is
                // still preselected the next time the dialog opens.
                tag = which;// tag存放的是点击时单选列表的位置

            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming only changes the label text; it does not alter the start or end time
                // fields or the saved config.
                mDataBinding.tvSelect.setText(items[tag]);
                alertDialog.dismiss();// 关闭dialog
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();// 关闭dialog
            }
        });
        // Kept in a field because the button listeners dismiss through it. It is assigned before
        // show, so it is set before any click can arrive.
        alertDialog = builder.create();// 创建对话框
        alertDialog.show();// 显示对话框
    }
}

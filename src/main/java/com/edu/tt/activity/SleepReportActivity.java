/*
 * Shows a one-day sleep report: a date label, summary numbers, tags and progress rings, three item
 * lists, and five chart pages loaded from bundled assets. init picks where the report comes from.
 * A "code" intent extra drives getAppReport; otherwise the JSON saved under "NotifDataReport"
 * supplies a content string for getMsgReport. Both requests parse the response into the shared
 * reportInfo field. On status 200 they hand it to setView, which fills the header views and the
 * third list; any other status opens a dialog that finishes the activity. A handler draws the
 * charts after three seconds and hides the loading dialog after four.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.adapter.ReportListOneAdapter;
import com.edu.tt.adapter.ReportListThreeAdapter;
import com.edu.tt.adapter.ReportListTwoAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivitySleepReportBinding;
import com.edu.tt.dialog.CustomDialog;
import com.edu.tt.dialog.SleepTipDialog;
import com.edu.tt.modes.ActiviDetailInfo;
import com.edu.tt.modes.ReportInfo;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.edu.tt.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SleepReportActivity extends BaseActivity<ActivitySleepReportBinding> {

    /**
     * Rows for the first list. init adds one placeholder entry here, and the same entry object
     * also goes into dataList2.
     */
    private List<ActiviDetailInfo> dataList1 = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter1;
    /**
     * Row binder for the first list. init registers it with multiTypeAdapter1 and gives it a click
     * listener that opens a tip dialog.
     */
    private ReportListOneAdapter reportListOneAdapter = new ReportListOneAdapter();

    private List<ActiviDetailInfo> dataList2 = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter2;
    private ReportListTwoAdapter reportListTwoAdapter = new ReportListTwoAdapter();

    /**
     * Rows for the third list. It stays empty until setView appends the eleven report metrics.
     */
    private List<ActiviDetailInfo> dataList3 = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter3;
    private ReportListThreeAdapter reportListThreeAdapter = new ReportListThreeAdapter();

    /**
     * Starts the report without a "code" extra, so init falls back to the saved notification data.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, SleepReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getBindLayout() {
        // On API 21 and above the layout is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_sleep_report;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Today's date as yyyy-MM-dd is only shown until setView replaces it with the report's own
        // date.
        long date = System.currentTimeMillis();
        CharSequence d = DateFormat.format("yyyy-MM-dd", date);
        mDataBinding.tvDate.setText(d);

        // The loading dialog is not cancellable. It is hidden by handler message 2 after four
        // seconds, or at once when there is no report source.
        showLoadingDialog("请稍后...", false);
        code = getIntent().getStringExtra("code");
        if (TextUtils.isEmpty(code)) {
            // ShareUtils returns "" when nothing is saved, and parsing that gives null. That leads
            // to the not-found dialog instead of a request.
            JSONObject jsonObject = JSONObject.parseObject(ShareUtils.getString(SleepReportActivity.this, "NotifDataReport", ""));
            if (jsonObject == null) {
                hideLoadingDialog();
                showDialog("未查询到日报！");
            } else {
                // The "content" field of the stored notification is sent as the report key.
                getMsgReport(jsonObject.getString("content"));
            }
        } else {
            getAppReport(code);
        }

        // The loop runs once (i = 0). It creates one entry named "0" that is shared by dataList1
        // and dataList2, so each of the first two lists shows a single row.
        for (int i = 0; i < 1; i++) {
            ActiviDetailInfo activiDetailInfo = new ActiviDetailInfo();
            activiDetailInfo.setConventionName(i + "");
            dataList1.add(activiDetailInfo);
            dataList2.add(activiDetailInfo);
        }

        // Each of the three RecyclerViews gets its own MultiTypeAdapter with one binder registered
        // for ActiviDetailInfo. Every row in a list is therefore drawn by that list's binder.
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter1 = new MultiTypeAdapter();
        multiTypeAdapter1.register(ActiviDetailInfo.class, reportListOneAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter1);

        mDataBinding.list1.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter2 = new MultiTypeAdapter();
        multiTypeAdapter2.register(ActiviDetailInfo.class, reportListTwoAdapter);
        mDataBinding.list1.setAdapter(multiTypeAdapter2);

        mDataBinding.list2.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter3 = new MultiTypeAdapter();
        multiTypeAdapter3.register(ActiviDetailInfo.class, reportListThreeAdapter);
        mDataBinding.list2.setAdapter(multiTypeAdapter3);

        // Only the first two lists are loaded here; the third is loaded in setView once a response
        // with status 200 arrives.
        if (this.dataList1 != null) {
            multiTypeAdapter1.reloadData(this.dataList1);
            multiTypeAdapter2.reloadData(this.dataList2);
        }
        // Tapping a row in either of the first two lists opens the same tip dialog titled "REM".
        reportListOneAdapter.setOnItemClickListener(new ReportListOneAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                SleepTipDialog sleepTipDialog = new SleepTipDialog(SleepReportActivity.this, R.style.MyDialog);
                sleepTipDialog.setTitle("REM");
                sleepTipDialog.show();
            }
        });
        reportListTwoAdapter.setOnItemClickListener(new ReportListTwoAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                SleepTipDialog sleepTipDialog = new SleepTipDialog(SleepReportActivity.this, R.style.MyDialog);
                sleepTipDialog.setTitle("REM");
                sleepTipDialog.show();
            }
        });

        reportListThreeAdapter.setOnItemClickListener(new ReportListThreeAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
            }
        });

        // The share button opens WxShareTestActivity without passing any report data.
        mDataBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SleepReportActivity.this, WxShareTestActivity.class));
            }
        });

        // Each chart WebView needs JavaScript enabled, because the handler later calls
        // createBarLineChart() through javascript: URLs. It also needs file access to load its
        // asset page.
        mDataBinding.webviewChart.getSettings().setAllowFileAccess(true);
        mDataBinding.webviewChart.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webviewChart.loadUrl("file:///android_asset/index.html");

        mDataBinding.webviewChart1.getSettings().setAllowFileAccess(true);
        mDataBinding.webviewChart1.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webviewChart1.loadUrl("file:///android_asset/index1.html");

        mDataBinding.webviewChart2.getSettings().setAllowFileAccess(true);
        mDataBinding.webviewChart2.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webviewChart2.loadUrl("file:///android_asset/index2.html");

        mDataBinding.webviewChart3.getSettings().setAllowFileAccess(true);
        mDataBinding.webviewChart3.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webviewChart3.loadUrl("file:///android_asset/index3.html");

        mDataBinding.webviewChart4.getSettings().setAllowFileAccess(true);
        mDataBinding.webviewChart4.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webviewChart4.loadUrl("file:///android_asset/index4.html");

        // Message 1 at 3 s expects the five pages to have loaded by then. Message 2 at 4 s hides
        // the loading dialog whether or not the report request has returned.
        mHandler.sendEmptyMessageDelayed(1, 3000);
        mHandler.sendEmptyMessageDelayed(2, 4000);

        // isClose1 true means the first list is shown. Each tap flips the visibility, the arrow
        // icon and the flag together, so the three must stay in step.
        mDataBinding.ivList1Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClose1) {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.ivList1Close.setImageResource(R.mipmap.sleep_you);
                    isClose1 = false;
                } else {
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.ivList1Close.setImageResource(R.mipmap.sleep_up);
                    isClose1 = true;
                }
            }
        });

        // Same toggle for the second list, tracked by isClose2.
        mDataBinding.ivList2Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClose2) {
                    mDataBinding.list1.setVisibility(View.GONE);
                    mDataBinding.ivList2Close.setImageResource(R.mipmap.sleep_you);
                    isClose2 = false;
                } else {
                    mDataBinding.list1.setVisibility(View.VISIBLE);
                    mDataBinding.ivList2Close.setImageResource(R.mipmap.sleep_up);
                    isClose2 = true;
                }
            }
        });
    }

    /**
     * Both flags start true to match lists that are visible when the screen opens.
     */
    private boolean isClose1 = true;
    private boolean isClose2 = true;

    /**
     * The report key read from the intent in init; it is null when the screen was opened through
     * launchActivity.
     */
    private String code;
    /**
     * Latest parsed response, written by whichever request callback runs and read back inside its
     * posted Runnable.
     */
    private ReportInfo reportInfo;

    // 1: draw the charts once the chart pages have loaded; 2: hide the loading dialog
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages 1 and 2, both queued in init, do anything; other values are ignored.
            switch (msg.what) {
                case 1:
                    // Each javascript: URL runs createBarLineChart in its page, so all five charts
                    // draw in one step.
                    mDataBinding.webviewChart.loadUrl("javascript:createBarLineChart();");
                    mDataBinding.webviewChart1.loadUrl("javascript:createBarLineChart();");
                    mDataBinding.webviewChart2.loadUrl("javascript:createBarLineChart();");
                    mDataBinding.webviewChart3.loadUrl("javascript:createBarLineChart();");
                    mDataBinding.webviewChart4.loadUrl("javascript:createBarLineChart();");
                    break;

                case 2:
                    hideLoadingDialog();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the delayed chart and dialog calls from touching views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getAppReport(String code) {
        ApiClient.getAppReport(code).compose(bindUntilDestroy()).subscribe(
                new Consumer<JSONObject>() {
                    @Override
                    public void accept(final JSONObject response) throws Exception {
                        Log.d("hubing", "send code response : " + response.toString());
                        // Round-tripping through toJSONString lets fastjson map the generic
                        // JSONObject onto the ReportInfo model.
                        reportInfo = JSONObject.parseObject(response.toJSONString(), ReportInfo.class);
                        // UI work is posted to the main thread because accept may run on whatever
                        // thread ApiClient's stream delivers on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 200 renders the report. Any other status shows the server
                                // message in a dialog whose button finishes the activity.
                                if (reportInfo.getStatus() == 200) {
                                    setView(reportInfo);
                                } else {
                                    showDialog(reportInfo.getMessage());
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // A network error only shows a toast. The screen keeps its placeholder
                        // values, and the loading dialog is left for the handler to hide.
                        Log.d("hubing", "send code error : " + throwable.toString());
                        UIHelper.showToast("网络异常,请稍后重试");
                    }
                });
    }

    /**
     * Same flow as getAppReport, but keyed by the stored notification content instead of an intent
     * code.
     */
    private void getMsgReport(String content) {
        ApiClient.getMsgReport(content).compose(bindUntilDestroy()).subscribe(
                new Consumer<JSONObject>() {
                    @Override
                    public void accept(final JSONObject response) throws Exception {
                        Log.d("hubing", "send code response : " + response.toString());
                        reportInfo = JSONObject.parseObject(response.toJSONString(), ReportInfo.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (reportInfo.getStatus() == 200) {
                                    setView(reportInfo);
                                } else {
                                    showDialog(reportInfo.getMessage());
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        Log.d("hubing", "send code error : " + throwable.toString());
                        UIHelper.showToast("网络异常,请稍后重试");
                    }
                });
    }

    /**
     * Copies the report's index values onto the header views and builds the third list. getData()
     * and getIndex() are read without null checks, so the response must carry both.
     */
    private void setView(ReportInfo reportInfo) {
        mDataBinding.tvDate.setText(reportInfo.getData().getDate());

        // An empty sleep or wake time shows a dashed placeholder instead of blank text.
        if (TextUtils.isEmpty(reportInfo.getData().getIndex().getSleeptime())) {
            mDataBinding.tvSleeptime.setText("- - : - -");
        } else {
            mDataBinding.tvSleeptime.setText(reportInfo.getData().getIndex().getSleeptime());
        }

        if (TextUtils.isEmpty(reportInfo.getData().getIndex().getWaketime())) {
            mDataBinding.tvWaketime.setText("- - : - -");
        } else {
            mDataBinding.tvWaketime.setText(reportInfo.getData().getIndex().getWaketime());
        }

        mDataBinding.tvDursleep.setText(reportInfo.getData().getIndex().getDursleep() + "");

        // A duration below 8 gets the first tag and 8 or more the second; for example, 7 gives 不足
        // and 8 gives 充足.
        if (reportInfo.getData().getIndex().getDursleep() < 8) {
            mDataBinding.tvTag1.setText("不足");
        } else {
            mDataBinding.tvTag1.setText("充足");
        }

        mDataBinding.tvScore.setText(reportInfo.getData().getIndex().getScore() + "");

        // Score bands: 80 to 100 gives the top tag, 60 to 79 the middle one, and everything else
        // the lowest. For example, 85 gives 优秀, 70 gives 良, and both 105 and 40 give 差.
        if (reportInfo.getData().getIndex().getScore() <= 100 && reportInfo.getData().getIndex().getScore() >= 80) {
            mDataBinding.tvTag2.setText("优秀");
            mDataBinding.tvSleepTip.setText("睡得不错啊！");
        } else if (reportInfo.getData().getIndex().getScore() < 80 && reportInfo.getData().getIndex().getScore() >= 60) {
            mDataBinding.tvTag2.setText("良");
            mDataBinding.tvSleepTip.setText("睡眠一般啊！");
        } else {
            mDataBinding.tvTag2.setText("差");
            mDataBinding.tvSleepTip.setText("睡眠质量差！");
        }

        // The two rings take the raw duration and score as their progress values.
        mDataBinding.textRound.setProgress(reportInfo.getData().getIndex().getDursleep());
        mDataBinding.textRound1.setProgress(reportInfo.getData().getIndex().getScore());

        // Each metric row pairs the actual value, as text, with a fixed reference range shown
        // beside it.
        ActiviDetailInfo avgHr = new ActiviDetailInfo();
        avgHr.setTitle("平均心率");
        avgHr.setActualValue(reportInfo.getData().getIndex().getHr() + "");
        avgHr.setReferenceValue("60-100次/分");

        ActiviDetailInfo avgbr = new ActiviDetailInfo();
        avgbr.setTitle("平均呼吸率");
        avgbr.setActualValue(reportInfo.getData().getIndex().getBr() + "");
        avgbr.setReferenceValue("12-20次/分");

        ActiviDetailInfo moveCount = new ActiviDetailInfo();
        moveCount.setTitle("体动次数总和");
        moveCount.setActualValue(reportInfo.getData().getIndex().getMovment() + "");
        moveCount.setReferenceValue("3-10次/小时");

        ActiviDetailInfo snoreTime = new ActiviDetailInfo();
        snoreTime.setTitle("打鼾总时长");
        snoreTime.setActualValue(reportInfo.getData().getIndex().getSnore() + "");
        snoreTime.setReferenceValue("0-15次/小时");

        ActiviDetailInfo lightSleepTime = new ActiviDetailInfo();
        lightSleepTime.setTitle("浅睡时长");
        lightSleepTime.setActualValue(reportInfo.getData().getIndex().getLightsleep() + "");
        lightSleepTime.setReferenceValue("0-3小时/晚");

        ActiviDetailInfo deepSleepTime = new ActiviDetailInfo();
        deepSleepTime.setTitle("深睡时长");
        deepSleepTime.setActualValue(reportInfo.getData().getIndex().getDeepsleep() + "");
        deepSleepTime.setReferenceValue("0-6小时/晚");

        ActiviDetailInfo remsleep = new ActiviDetailInfo();
        remsleep.setTitle("做梦时长");
        remsleep.setActualValue(reportInfo.getData().getIndex().getRemsleep() + "");
        remsleep.setReferenceValue("0-2小时/晚");

        ActiviDetailInfo sleepTime = new ActiviDetailInfo();
        sleepTime.setTitle("睡眠时长");
        sleepTime.setActualValue(reportInfo.getData().getIndex().getDursleep() + "");
        sleepTime.setReferenceValue("6-9小时/晚");

        ActiviDetailInfo wakeTime = new ActiviDetailInfo();
        wakeTime.setTitle("睡眠中醒来时长");
        wakeTime.setActualValue(reportInfo.getData().getIndex().getDurwake() + "");
        wakeTime.setReferenceValue("0-2小时/晚");

        ActiviDetailInfo inbedTime = new ActiviDetailInfo();
        inbedTime.setTitle("在床时间");
        // Bed times go through StrToDate and then DateToStr, so the server's time string is
        // reformatted for display.
        inbedTime.setActualValue(StringUtils.DateToStr(StringUtils.StrToDate(reportInfo.getData().getIndex().getOnbedtime())));
        inbedTime.setReferenceValue("21:30 - 22:50");

        ActiviDetailInfo outbedTime = new ActiviDetailInfo();
        outbedTime.setTitle("离床时间");
        outbedTime.setActualValue(StringUtils.DateToStr(StringUtils.StrToDate(reportInfo.getData().getIndex().getOffbedtime())));
        outbedTime.setReferenceValue("06:00 - 08:30");

        // Insertion order sets the row order: in bed, out of bed, heart rate, the three sleep
        // stages, duration, breathing, snoring, movement, then waking.
        dataList3.add(inbedTime);
        dataList3.add(outbedTime);
        dataList3.add(avgHr);
        dataList3.add(lightSleepTime);
        dataList3.add(deepSleepTime);
        dataList3.add(remsleep);
        dataList3.add(sleepTime);
        dataList3.add(avgbr);
        dataList3.add(snoreTime);
        dataList3.add(moveCount);
        dataList3.add(wakeTime);

        // Pushes dataList3 into the third adapter. Rows are appended to the list and never cleared
        // first.
        multiTypeAdapter3.reloadData(dataList3);
    }

    /**
     * Kept in a field so the button's listener can dismiss the dialog it belongs to.
     */
    private CustomDialog mDialog;

    /**
     * A modal dialog: back press and outside touches are blocked, so the only way out is the
     * button, which dismisses it and closes the activity.
     */
    private void showDialog(String msg) {
        mDialog = new CustomDialog(SleepReportActivity.this, "温馨提示", msg, "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        finish();
                    }
                });
        mDialog.setCannotBackPress();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}

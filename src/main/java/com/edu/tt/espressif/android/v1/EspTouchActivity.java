/*
 * Lets the user send the phone's current wifi name and a typed password to a device. onResume
 * refreshes ssid and bssid from the wifi manager, and the confirm click checks them along with the
 * password. configure then runs the EspTouch task through RxExecutor, reports the outcome in
 * tvMessage and re-enables the button on either path.
 */
package com.edu.tt.espressif.android.v1;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityEsptouchBinding;
import com.edu.tt.espressif.esptouchutil.NetUtils;
import com.edu.tt.reactivex.RxExecutor;
import com.edu.tt.utility.UIHelper;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Network configuration: shows the wifi the phone is on, takes its password and hands both to the
 * device through Espressif's EspTouch (the task blocks, so it runs off the main thread).
 */
public class EspTouchActivity extends BaseActivity<ActivityEsptouchBinding> {

    private WifiManager mWifiManager;
    /**
     * Null whenever the phone is not on wifi; the confirm click treats null as no wifi.
     */
    private String ssid;
    private String bssid;

    @Override
    protected int getBindLayout() {
        return R.layout.activity_esptouch;
    }

    @Override
    protected void init() {
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvConfirm.setOnClickListener(v -> {
            if (ssid == null) {
                UIHelper.showToast("请先连接WiFi");
                return;
            }
            String password = mDataBinding.etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                UIHelper.showToast("请输入WiFi密码");
                return;
            }
            // Passes the values read at the last onResume.
            configure(ssid, bssid, password);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone may have joined another wifi while the screen was away.
        if (NetUtils.isWifiConnected(mWifiManager)) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            ssid = NetUtils.getSsidString(wifiInfo);
            // bssid comes straight from WifiInfo, while ssid goes through NetUtils to drop its
            // surrounding quotes.
            bssid = wifiInfo.getBSSID();
            mDataBinding.tvSsid.setText("WiFi：" + ssid);
        } else {
            ssid = null;
            bssid = null;
            mDataBinding.tvSsid.setText("未连接WiFi");
        }
    }

    private void configure(String ssid, String bssid, String password) {
        // Disabled while the task runs so a second tap cannot start another; both callbacks enable
        // it again.
        mDataBinding.tvConfirm.setEnabled(false);
        mDataBinding.tvMessage.setText("正在配置设备网络，请稍候...");
        // executeForResults(1) asks for one device, and the success callback reads that first
        // result.
        RxExecutor.executeAsync(Observable.fromCallable(
                () -> new EsptouchTask(ssid, bssid, password, getApplicationContext()).executeForResults(1)),
                bindUntilDestroy(),
                (List<IEsptouchResult> results) -> {
                    mDataBinding.tvConfirm.setEnabled(true);
                    IEsptouchResult result = results.get(0);
                    if (result.isSuc()) {
                        // ssid here is the value captured when configure was called, not the
                        // field.
                        mDataBinding.tvMessage.setText("配置成功，设备 " + result.getBssid() + " 已连接到 " + ssid);
                    } else {
                        mDataBinding.tvMessage.setText("配置失败，请确认密码并让设备进入配网状态后重试");
                    }
                }, throwable -> {
                    mDataBinding.tvConfirm.setEnabled(true);
                    mDataBinding.tvMessage.setText("配置失败：" + throwable.getMessage());
                });
    }
}

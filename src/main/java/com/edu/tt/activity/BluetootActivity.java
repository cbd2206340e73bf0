/*
 * Connects to a sleep sensor over BLE and polls it for readings while this screen is in front. The
 * device address comes back from BluetoothDeviceListActivity into onActivityResult, which shows
 * the connecting dialog and builds the sensor with a callback. The callback's first OnSuccess
 * starts the handler loop, which asks for real-time data every 10 s. The shared isLoading flag
 * admits one request at a time: the buttons, connecting and polling set it, and OnSuccess,
 * OnFailure, Version or close() clear it. close() is the only place the sensor reference is
 * dropped and the screen reset, and it runs on disconnect, on pause and from the connect buttons.
 */
package com.edu.tt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.edu.tt.R;
import com.edu.tt.utility.DataUtils;
import com.hb.dialog.myDialog.MyImageMsgDialog;
import com.quatato.lehool.ble.LehoolBleSleepSensor;
import com.quatato.lehool.ble.bean.SensorMessage;

import java.util.ArrayList;
import java.util.List;

public class BluetootActivity extends Activity {


    private Button button_connet;
    private Button  button_real_time;
    private Button  button_data_120;
    private Button button_version;

    private TextView   textview_power;
    private TextView   textview_result;
    private TextView   tv_select;
    private TextView   tv_shebei;
    private Toast toast;
    /**
     * Non-null from the moment a connection is requested until close(); every button and each
     * polling tick checks it first.
     */
    private LehoolBleSleepSensor lehoolBleSleepSensor;
    /**
     * Kept after close(), since close() does not clear it; it is only replaced by the next
     * successful pick.
     */
    private String macAddress;
    //是否正在请求
    private boolean isLoading = false;
    private ImageView close;
    private ImageView iv_shebei;

    //加载框
    private MyImageMsgDialog myImageMsgDialog;
    //加载框动画
    private AnimationDrawable connectAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_bluetoot);
        myImageMsgDialog = new MyImageMsgDialog(this).builder()
                .setMsg("连接中...");
        myImageMsgDialog.setCanceledOnTouchOutside(false);
        //设置动画
        ImageView logoImg = myImageMsgDialog.getLogoImg();
        logoImg.setImageResource(R.drawable.anim_connecting);
        connectAnimation = (AnimationDrawable) logoImg.getDrawable();
        //控件
        button_connet = findViewById(R.id.button_connet);
        close = findViewById(R.id.close);
        iv_shebei  = findViewById(R.id.iv_shebei);
        button_real_time = findViewById(R.id.button_real_time);
        button_data_120 = findViewById(R.id.button_data_120);
        button_version = findViewById(R.id.button_version);
        textview_power = findViewById(R.id.textview_power);
        textview_result = findViewById(R.id.textview_result);
        tv_select = findViewById(R.id.tv_select);
        tv_shebei  = findViewById(R.id.tv_shebei);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //连接按钮：已连接则断开，否则选择设备
        button_connet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: with a sensor it disconnects, otherwise it opens the picker.
                // The sensor's own close() has to run before close(), because close() drops the
                // reference.
                if(lehoolBleSleepSensor!=null){
                    lehoolBleSleepSensor.close();
                    close();
                }else {
                    Intent intent = new Intent(BluetootActivity.this, BluetoothDeviceListActivity.class);
                    startActivityForResult(intent,1);
                }
            }
        });
        // Same toggle as the connect button.
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lehoolBleSleepSensor!=null){
                    lehoolBleSleepSensor.close();
                    close();
                }else {
                    Intent intent = new Intent(BluetootActivity.this, BluetoothDeviceListActivity.class);
                    startActivityForResult(intent,1);
                }
            }
        });

        //实时数据
        button_real_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lehoolBleSleepSensor==null){
                    makeToast("蓝牙尚未连接");
                }else if(isLoading){
                    makeToast("上一个请求还未处理完毕");
                }else{
                    // Set before the request so that further taps are refused until OnSuccess,
                    // OnFailure or Version clears the flag.
                    isLoading = true;
                    makeToast("正在开始获取信息");
                    lehoolBleSleepSensor.getRealTimeMessage();
                }
            }
        });
        //按照时间间隔来获取数据
        button_data_120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lehoolBleSleepSensor==null){
                    makeToast("蓝牙尚未连接");
                }else if(isLoading){
                    makeToast("上一个请求还未处理完毕");
                }else {
                    isLoading = true;
                    makeToast("正在开始获取信息");
                    lehoolBleSleepSensor.getMessageWithTimeInterval(LehoolBleSleepSensor.TimeInterval_120);
                }

            }
        });
        //获取版本号
        button_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lehoolBleSleepSensor==null){
                    makeToast("蓝牙尚未连接");
                }else if(isLoading){
                    makeToast("上一个请求还未处理完毕");
                }else {
                    makeToast("正在开始获取版本号");
                    // The Version callback or OnFailure clears this flag, not OnSuccess.
                    isLoading = true;
                    lehoolBleSleepSensor.getVersion();
                }
            }
        });
        //判断之前是否连接过
        if(lehoolBleSleepSensor!=null){
            lehoolBleSleepSensor.close();
            close();
        }else{
            Intent intent = new Intent(BluetootActivity.this, BluetoothDeviceListActivity.class);
            startActivityForResult(intent,1);
        }
    }






    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick changes nothing: no sensor is built, and the buttons keep reporting
        // that nothing is connected.
        if (resultCode ==Activity.RESULT_OK) {
            macAddress = data.getStringExtra("Bluetooth_Device_Address");
            button_connet.setText(macAddress);
            // The animation is started only when it is stopped, so a second pick does not restart
            // its frames.
            if(!connectAnimation.isRunning()) {
                connectAnimation.start();
            }
            myImageMsgDialog.show();
            // This stays true while connecting, so every button is refused until the first
            // OnSuccess or a failure.
            isLoading = true;
            initBluetoothOrder();
        }
    }




    private void initBluetoothOrder() {
        // Without an address no sensor is built, and only a toast is shown.
        if(macAddress==null||macAddress.equals("")){
            makeToast("请先选择蓝牙");
        }else {

            lehoolBleSleepSensor = new LehoolBleSleepSensor(this, macAddress, new LehoolBleSleepSensor.LehoolBleSleepSensorInterface() {


                // Messages from MessageResult collect here until the next non-first OnSuccess
                // renders them and clears the list.
                private List<SensorMessage> sensorMessages = new ArrayList<>();
                // The first OnSuccess means the connection is ready, not that a batch of data is
                // complete.
                private boolean isFirst=true;
                @Override
                public void OnSuccess() {
                    isLoading = false;
                    if(isFirst){
                        isFirst = false;
                        makeToast("准备好了，可以发信息了~");
                        // The first polling tick fires after 1 s; after that the handler
                        // reschedules itself every 10 s.
                        handler.sendEmptyMessageDelayed(0,1000);
                    }else{
                        makeToast("接收完毕");
                        // Each message adds one line that begins with a newline. Two messages
                        // therefore give an empty first line followed by two 时间 lines.
                        String message = "";
                        for(SensorMessage sensorMessage:sensorMessages){
                            message += "\n时间 "+ DataUtils.getDateToString(sensorMessage.getTime()*1000,"yyyy-MM-dd HH:mm:ss")+" type "+sensorMessage.getType()+" A "+sensorMessage.getA();
                        }

                        // Empty text means no MessageResult arrived since the last clear.
                        if(message.equals("")){
                            textview_result.setText("设备没有数据");
                        }else{
                            textview_result.setText(message);
                        }

                        // Clearing stops the next batch from repeating these entries.
                        sensorMessages.clear();

                    }

                }

                @Override
                public void OnFailure(String message) {
                    Log.e("bluetoothLog","出现错误"+message);
                    // The sensor stays assigned after a failure, so requests are still possible
                    // and any polling loop already running carries on.
                    isLoading = false;
                    myImageMsgDialog.dismiss();
                }

                @Override
                public void Disconnect() {
                    makeToast("Disconnect");
                    // Unlike the other reset paths, this one does not call the sensor's own
                    // close() before the reference is dropped.
                    close();
                }

                @Override
                public void ElectricCharge(int power) {
                    textview_power.setText("电量:  "+power);
                }

                @Override
                public void MessageResult(List<SensorMessage> list ,int messageType) {
                    // messageType is not used; the lists are appended in the order they arrive.
                    sensorMessages.addAll(list);
                }

                @Override
                public void Version(String hardwareVersion, String softwareVersion) {
                    // Clears the flag set by the version button. The result is only shown as a
                    // toast, not written to the result view.
                    isLoading = false;
                    makeToast("软件版本号:  "+softwareVersion+"\n硬件版本号:  "+hardwareVersion);
                }

                @Override
                public void Log(String message) {
                    Log.i("bluetoothLog",message);
                }

            });
        }
    }




    /**
     * Polling loop. Each tick asks for real-time data, or finds a request still pending, and
     * schedules the next tick 10 s later. If the sensor is null, nothing is rescheduled and polling
     * stops until the next first OnSuccess; close() drops the ticks left over.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(lehoolBleSleepSensor==null){
                makeToast("蓝牙尚未连接");
            }else if(isLoading){
                makeToast("上一个请求还未处理完毕");
                // A busy sensor skips this tick but keeps the loop alive.
                handler.sendEmptyMessageDelayed(0,10000);
            }else{
                isLoading = true;
                makeToast("正在开始获取信息");
                lehoolBleSleepSensor.getRealTimeMessage();
                handler.sendEmptyMessageDelayed(0,10000);
                // The connecting dialog closes and the status switches to connected on the first
                // idle tick; later ticks apply the same settings again.
                myImageMsgDialog.dismiss();
                tv_shebei.setText("蓝牙已连接");
                tv_shebei.setTextColor(Color.parseColor("#54B7B0"));
                iv_shebei.setImageResource(R.mipmap.home_tip);
            }
        }
    };


    private void makeToast(String text){
        // Cancelling the previous toast makes a new message replace it at once instead of waiting
        // behind it.
        if(toast!=null){
            toast.cancel();
        }
        toast = Toast.makeText(BluetootActivity.this,text, Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen drops the connection. Nothing reconnects on return, so the device has
        // to be picked again.
        if(lehoolBleSleepSensor!=null){
            lehoolBleSleepSensor.close();
            close();
        }
    }


    private void close(){
        lehoolBleSleepSensor = null;
        isLoading = false;
        textview_result.setText("");
        textview_power.setText("");
        button_connet.setText("连接蓝牙");
        tv_shebei.setText("蓝牙未连接");
        // Restores the not-connected colour by copying the text colours of tv_select.
        tv_shebei.setTextColor(tv_select.getTextColors());
        iv_shebei.setImageResource(R.mipmap.home_tip1);
        myImageMsgDialog.dismiss();
        // Removing the pending what=0 messages ends the polling loop, so no tick runs after the
        // reset.
        handler.removeMessages(0);
    }
}

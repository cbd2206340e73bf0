/*
 * Runs the home screen of a bedside display. A background thread ticks a clock once a second,
 * another refreshes the weather hourly, four tiles open the other screens, and a serial port is
 * read for fixed-length frames. Worker threads, network callbacks and socket listeners hand work
 * to mHandler by message code: 1 is the clock, 2 and 3 the weather result, 6 socket connected, 11
 * the bedtime prompt and 12 a weather fetch. Serial frames go to the socket only after the socket
 * listener has reported a connection. Socket messages either raise the bedtime prompt or are
 * rebroadcast as intents named after their type.
 */
package com.edu.tt.flat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.HttpRestClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityFaltMainBinding;
import com.edu.tt.modes.ServerBean;
import com.edu.tt.socket.MyServer;
import com.edu.tt.socket.ServerInterface;
import com.edu.tt.utility.DataUtils;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.edu.tt.utils.DswLog;
import com.kongqw.serialportlibrary.Device;
import com.kongqw.serialportlibrary.SerialPortFinder;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import io.socket.client.IO;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FaltMainActivity extends BaseActivity<ActivityFaltMainBinding> {
    /**
     * Static, so it outlives a single instance. It is set true when a bedtime prompt is shown and
     * cleared by launchActivity or by a result code of 1, so repeated "inbed" messages produce
     * only one prompt until it is cleared.
     */
    private static boolean inbed;
    private Context context;
    private List<String> stringList = new ArrayList<>();
    private SharedPreferences sp;

    /**
     * Accumulates uppercase hex text from serial reads until a complete frame is found; only the
     * serial data callback appends to it.
     */
    private StringBuffer sb = new StringBuffer();
    private SerialPortManager mSerialPortManager;

    String[] rebootArray = new String[]{"su", "-c", "reboot"};
    /**
     * Becomes true on message 6, after the socket listener reports a connection. Nothing in this
     * class sets it back to false, and serial frames are emitted to the socket only while it is
     * true.
     */
    private Boolean online = false;
    private TimeThread timeThread = new TimeThread();
    private WeatherThread weatherThread = new WeatherThread();

    /**
     * Built while the activity's fields are initialised, so it uses that thread's looper; message
     * codes not handled below are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 显示时间
                case 1:
                    // Message 1 arrives once a second from TimeThread. It redraws both the full
                    // date line and the short time, and keeps sysTimeStr for the serial log tags.
                    long sysTime = System.currentTimeMillis();
                    CharSequence sysDateStr = DateFormat.format("yyyy年MM月dd日  HH:mm:ss", sysTime);
                    sysTimeStr = DateFormat.format("HH:mm:ss", sysTime);
                    mDataBinding.tvTime.setText(sysDateStr);
                    mDataBinding.tvMm.setText(sysTimeStr);
                    if (sysTimeStr.equals("12:00:00")) {
                    }
                    break;
                case 2:
                    UIHelper.showToast("天气更新成功");
                    // Both weather outcomes close the pull-to-refresh spinner, whether the fetch
                    // came from a pull, the hourly thread or init.
                    mDataBinding.refreshLayout.finishRefresh();
                    break;
                case 3:
                    UIHelper.showToast("天气更新失败");
                    mDataBinding.refreshLayout.finishRefresh();
                    break;
                case 6:
                    // Sent by ChatListenUIRefresh.onConnect(true); it opens the gate for
                    // forwarding serial frames.
                    FaltMainActivity.this.online = true;
                    break;
                // 播报就寝提示，5秒后打开欢迎页
                case 11:
                    ServerBean obj = (ServerBean) msg.obj;
                    systemTTS.playText(obj.getContent());
                    // The welcome video screen opens 5000 ms after the spoken text starts.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            FaltWelcomeActivity.launchActivity(FaltMainActivity.this);
                        }
                    }, 5000);
                    break;
                case 12:
                    // Posted hourly by WeatherThread, so the fetch is started from the handler's
                    // thread rather than the worker.
                    getWeather();
            }
        }
    };

    ByteBuffer buf = ByteBuffer.allocateDirect(10);
    private CharSequence sysTimeStr;

    /**
     * Resets the bedtime flag, so the next "inbed" message shows a prompt again.
     */
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, FaltMainActivity.class));
        inbed = false;
    }

    @Override
    protected int getBindLayout() {
        // On API 21 and above the layout extends under a transparent status bar; the returned id
        // is the layout to inflate.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_falt_main;
    }

    @Override
    protected void init() {
        context = this;
        sp = getSharedPreferences("cache", 0);
        //时间
        timeThread.start();
        weatherThread.start();
        //天气
        getWeather();
        mDataBinding.tvWay.setText(DataUtils.conversionWeek());

        mDataBinding.llModular1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaltWelcomeActivity.launchActivity(FaltMainActivity.this);
            }
        });

        mDataBinding.llModular2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FaltDataKanBanActivity.class);
                // Uses request code 1, but onActivityResult here only looks at the result code.
                startActivityForResult(intent,1);
            }
        });
        mDataBinding.llModular3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaltPatternActivity.launchActivity(FaltMainActivity.this);
            }
        });
        mDataBinding.llModular4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaltQRCodeActivity.launchActivity(FaltMainActivity.this);
            }
        });

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mDataBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWeather();
            }
        });

        // initDevice immediately posts its work to the UI thread, so this thread only hands the
        // serial setup off.
        Thread deviceThread = new Thread() {
            @Override
            public void run() {
                super.run();
                initDevice();
            }
        };
        deviceThread.start();
        // The socket opens 10 s after init, after the Wi-Fi steps below have run. The device code
        // is read at that moment, so later edits to etNum do not change what server.init receives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                initSocket();
            }
        }, 1000 * 10);


        // 连接wifi
        WifiAdmin mWifiAdmin = new WifiAdmin(this);
        // Turns Wi-Fi on if it is off. Then, only when it is enabled, not already on "B902", and
        // that network is visible, it adds the network with the configured password and its
        // detected cipher type.
        if (!mWifiAdmin.isWifiEnable()) {
            mWifiAdmin.openWifi();
        }
        if (mWifiAdmin.getmWifiManager().isWifiEnabled()) {
            if (!mWifiAdmin.isConnect("B902")) {
                if (mWifiAdmin.ifWifiExists("B902")) {
                    mWifiAdmin.addNetwork(mWifiAdmin.CreateWifiInfo("B902", "YOUR_WIFI_PASSWORD", mWifiAdmin.getCipherType("B902")));
                }
            }
        }

        mDataBinding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit stores the current text as the device code, including partial codes
                // while typing; frames sent later read whatever was stored last.
                String devicecode = editable.toString();
                ShareUtils.putString(FaltMainActivity.this, "devicecode", devicecode);

            }
        });

    }

    private void initSocket() {
        try {
            // forceNew gives this activity its own connection, and after a drop the client retries
            // with a 2000 ms delay.
            IO.Options options = new IO.Options();
            options.forceNew = true;
            //断开后尝试重新连接
            options.reconnection = true;
            options.reconnectionDelay = 2000;
            mSocket = IO.socket("http://socket.example:3021",options);
            String devicecode = ShareUtils.getString(FaltMainActivity.this, "devicecode", "");
            // ChatListenUIRefresh is the ServerInterface handed to MyServer; its onConnect and
            // onMessageListen drive messages 6 and 11 and the rebroadcasts.
            server = new MyServer(new ChatListenUIRefresh(), context);
            server.init(devicecode);
            server.heartbeat(mHandler);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Masks with 0xFF so negative bytes are not sign-extended, and pads single digits. Byte 10
     * gives "0a" and byte -1 gives "ff", so {0x0A, (byte)0xFF} becomes "0aff"; an empty array
     * yields "".
     */
    public static String byteToHex(byte[] bytes) {
        String strHex = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++) {
            strHex = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex);
        }
        return sb.toString().trim();
    }


    private void initDevice() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread. It opens only the tenth device found (index 9) at 9600
                // baud, and does nothing when ten or fewer ports exist.
                List<Device> list = new SerialPortFinder().getDevices();
                mSerialPortManager = new SerialPortManager();
                if (list != null && list.size() > 9) {
                    Device device = list.get(9);
                    mSerialPortManager.openSerialPort(device.getFile(), 9600);
                    mSerialPortManager.setOnOpenSerialPortListener(new OnOpenSerialPortListener() {
                        @Override
                        public void onSuccess(File device) {
                            Log.d("device", "success");
                        }

                        @Override
                        public void onFail(File device, OnOpenSerialPortListener.Status status) {
                            Log.d("device", "status : " + status);
                        }
                    });
                    mSerialPortManager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
                        @Override
                        public void onDataReceived(byte[] bytes) {
                            // A frame is 20 hex characters (10 bytes) starting at the first
                            // "FFAA". Example: "00FFAA" followed by 17 more characters puts the
                            // marker at 2 with length 23; since 23 >= 22, characters 2 to 22 are
                            // taken.
                            String data = byteToHex(bytes).toUpperCase();
                            // 拼接
                            sb.append(data);
                            // 处理
                            String json = sb.toString();
                            if (json.indexOf("FFAA") != -1 && json.length() >= json.indexOf("FFAA") + 20) {
                                String s = json.substring(json.indexOf("FFAA"), json.indexOf("FFAA") + 20);
                                Message message = new Message();
                                message.what = 1;
                                message.obj = s;
                                mHandler.sendMessage(message);
                                // The whole buffer is cleared after a frame, so any characters
                                // after the 20-character frame are dropped rather than kept for
                                // the next read.
                                sb.delete(0, sb.length());
                                DswLog.d("数据", s);
                                // Frames read before the socket connects are only logged, not
                                // queued.
                                if (online) {
                                    JSONObject dataObject = new JSONObject();
                                    String devicecode = ShareUtils.getString(FaltMainActivity.this, "devicecode", "");
                                    dataObject.put("data", s);
                                    dataObject.put("code", devicecode);
                                    // Sent under event "device" as a JSON string, with the frame
                                    // in "data" and the stored device code in "code".
                                    mSocket.emit("device", dataObject.toJSONString());
                                    DswLog.d("online is true："+sysTimeStr,s );
                                } else {
                                    DswLog.d("online is false："+sysTimeStr,s );
                                }
                            } else {
                                // An incomplete or marker-less buffer is logged and kept, so a
                                // later read can complete the frame.
                                DswLog.d("异常数据："+sysTimeStr, json);
                            }
                        }

                        @Override
                        public void onDataSent(byte[] bytes) {
                            Log.d("bytes", "bytes" + bytes);
                        }
                    });
                }
            }
        });
    }


    private void getWeather() {
        String url = "appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET";
        HttpRestClient.get(url, new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Any parse problem, such as a missing "hours", "zhishu" or "ziwaixian" field
                // causing a null dereference, lands in the catch and posts message 3 instead of 2.
                try {
                    String jsonStr = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                    mDataBinding.tvCity.setText(jsonObject.getString("city"));
                    mDataBinding.tvTem.setText(jsonObject.getJSONArray("hours").getJSONObject(0).getString("tem"));
                    String weather = jsonObject.getString("wea");
                    mDataBinding.tvWea.setText(jsonObject.getString("wea"));
                    // Only the listed weather words pick a specific icon; any other word,
                    // including unlisted rain or snow wording, falls back to the sunny icon.
                    if (weather.equals("阴")) {
                        mDataBinding.ivWea.setImageResource(R.mipmap.falt_yin);
                    } else if (weather.equals("多云")) {
                        mDataBinding.ivWea.setImageResource(R.mipmap.falt_cloudy);
                    } else if (weather.equals("晴")) {
                        mDataBinding.ivWea.setImageResource(R.mipmap.falt_sun);
                    } else if (weather.equals("雪") || weather.equals("小雪") || weather.equals("大雪")) {
                        mDataBinding.ivWea.setImageResource(R.mipmap.falt_snow);
                    } else if (weather.equals("雨") || weather.equals("小雨") || weather.equals("大雨") || weather.equals("雷阵雨")) {
                        mDataBinding.ivWea.setImageResource(R.mipmap.falt_rain);
                    } else {
                        mDataBinding.ivWea.setImageResource(R.mipmap.falt_sun);
                    }
                    // Shows tem2 first and tem1 second: tem2 "18" and tem1 "26" give "18℃  ~
                    // 26℃".
                    mDataBinding.tvTem1Tem2.setText(jsonObject.getString("tem2") + "℃  ~  " + jsonObject.getString("tem1") + "℃");
                    mDataBinding.tvAirLevel.setText(jsonObject.getJSONArray("hours").getJSONObject(0).getString("aqi"));
                    String level = jsonObject.getJSONObject("zhishu").getJSONObject("ziwaixian").getString("level");
                    // An empty or missing UV level is shown as the weak-level text.
                    if (TextUtils.isEmpty(level)) {
                        mDataBinding.tvZiwaixian.setText("弱");
                    } else {
                        mDataBinding.tvZiwaixian.setText(level);
                    }
                    mDataBinding.tvAirTips.setText("温馨提示 ： " + jsonObject.getString("air_tips"));
                    // Success is reported 100 ms later through the handler, which shows the toast
                    // and ends the refresh.
                    mHandler.sendEmptyMessageDelayed(2, 100);
                } catch (Exception e) {
                    mHandler.sendEmptyMessageDelayed(3, 100);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On HTTP failure the spinner is closed here directly, without going through
                // message 2 or 3.
                UIHelper.showToast(error.getMessage());
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting wakes each loop from its sleep, and the catch breaks out, ending the
        // thread.
        timeThread.interrupt();
        weatherThread.interrupt();
        if (mSerialPortManager != null) {
            mSerialPortManager.closeSerialPort();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any child that returns 1 re-arms
        // the bedtime prompt.
        switch (resultCode) {
            case 1:
                inbed = false;
                break;
        }
    }

    // 每小时刷新天气
    class WeatherThread extends Thread {
        @Override
        public void run() {
            // Sleeps a full hour before the first post; init has already fetched the weather once.
            while (true) {
                try {
                    Thread.sleep(1000 * 60 * 60);
                    Message msg = new Message();
                    msg.what = 12;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }


    // 时间
    class TimeThread extends Thread {
        @Override
        public void run() {
            // Ticks every 1000 ms, so the shown time can drift by the cost of each loop pass.
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }


    /**
     * Passes socket messages on as broadcasts whose action equals the message type, with the
     * content in the "content" extra. FaltPatternActivity listens for "anmoclose".
     */
    private class ChatListenUIRefresh implements ServerInterface {
        @Override
        public void onConnect(boolean connect) {
            // Only a successful connect is forwarded; disconnects and errors leave online
            // unchanged.
            if (connect) {
                mHandler.sendEmptyMessage(6);
            }
        }

        @Override
        public void onDisconnect() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onMessageListen(ServerBean response) {
            Log.e("runing", response.getType() + response.getContent());
            // 弹出就寝提示
            if (response.getType().equals("inbed")) {
                // The static flag suppresses repeat prompts until launchActivity or a result code
                // of 1 clears it.
                if (!inbed) {
                    inbed = true;
                    Message sleepmsg = new Message();
                    sleepmsg.what = 11;
                    sleepmsg.obj = response;
                    mHandler.sendMessage(sleepmsg);
                }
            } else if (response.getType().equals("data")) {
                Intent intent = new Intent();
                intent.setAction("data");
                intent.putExtra("content", response.getContent());
                sendBroadcast(intent);
            } else if (response.getType().equals("sleep")) {
                Intent sleepintent = new Intent();
                sleepintent.setAction("sleep");
                sleepintent.putExtra("content", response.getContent());
                sendBroadcast(sleepintent);       //发送广播
            } else if (response.getType().equals("anmo")) {
                Intent intent = new Intent();
                intent.setAction("anmo");
                intent.putExtra("content", response.getContent());
                sendBroadcast(intent);
            } else if (response.getType().equals("anmoclose")) {
                Intent intent = new Intent();
                intent.setAction("anmoclose");
                intent.putExtra("content", response.getContent());
                sendBroadcast(intent);
            }
        }
    }
}

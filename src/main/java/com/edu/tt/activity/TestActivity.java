/*
 * Reads a serial device and shows framed data as hex text. initDevice opens the first device the
 * finder lists at 9600 baud. Each received chunk is turned into uppercase hex and appended to the
 * shared buffer sb. Once a frame starting at FFAA is complete, its 20 characters are posted to
 * mHandler, which appends the frame and a comma to the txttest field, so frames build up in
 * arrival order. onDestroy closes the port that initDevice opened.
 */
package com.edu.tt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.edu.tt.R;
import com.kongqw.serialportlibrary.Device;
import com.kongqw.serialportlibrary.SerialPortFinder;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;

import java.io.File;
import java.util.ArrayList;

public class TestActivity extends Activity {
    /**
     * Hex text received so far; it grows across onDataReceived calls until a whole frame is
     * present, then it is cleared.
     */
    private StringBuffer sb = new StringBuffer();
    private EditText txttest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        txttest = findViewById(R.id.txttest);
        initDevice();
    }

    /**
     * Gives two lowercase hex digits per byte. Masking with 0xFF keeps negative bytes unsigned, so
     * -1 gives "ff" and not a sign-extended value, and single digits are zero-padded, so 10 gives
     * "0a". For example, bytes {-1, -86} give "ffaa", which the caller uppercases to match the
     * FFAA marker.
     */
    public static String byteToHex(byte bytes[]) {
        StringBuilder strStr = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() == 1) {
                str = "0" + str;
            }
            strStr.append(str);
        }
        return strStr.toString().trim();
    }

    private SerialPortManager mSerialPortManager;

    private void initDevice() {
        //得到系统设别
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        ArrayList<Device> devices = serialPortFinder.getDevices();

        // 串口打开监听
        mSerialPortManager = new SerialPortManager();
        mSerialPortManager.setOnOpenSerialPortListener(new OnOpenSerialPortListener() {
            public void onSuccess(File device) {
            }

            public void onFail(File device, OnOpenSerialPortListener.Status status) {
            }
        });

        // 串口数据监听
        mSerialPortManager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
            public void onDataReceived(byte[] bytes) {
                sb.append(byteToHex(bytes).toUpperCase());
                String s = sb.toString();
                // A frame is taken once the buffer holds FFAA and the 20 hex characters (10 bytes)
                // from it on, whatever came before. Those 20 characters are sent, and then the
                // buffer is emptied.
                if (s.indexOf("FFAA") != -1 && s.length() >= s.indexOf("FFAA") + 20) {
                    s = s.substring(s.indexOf("FFAA"), s.indexOf("FFAA") + 20);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = s;
                    mHandler.sendMessage(msg);
                    sb.delete(0, sb.length());
                }
            }

            public void onDataSent(byte[] bytes) {
            }
        });

        try {
            // If the finder lists no device, get(0) throws and the catch leaves the port unopened;
            // the manager was already created, so onDestroy can still call closeSerialPort on it.
            Device device = devices.get(0);
            mSerialPortManager.openSerialPort(device.getFile(),9600);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSerialPortManager.closeSerialPort();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages are
     * handled on the main thread, where txttest may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String s = txttest.getText().toString()+msg.obj.toString()+",";
                txttest.setText(s);
            }
        }
    };
}

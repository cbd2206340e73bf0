/*
 * Stand-in for the QR scanner screen com.google.zxing.activity.CaptureActivity of an unserved
 * library, which scans a code with the camera and returns its text as "qr_scan_result". This
 * stand-in has no camera: the user types the code and 确定 returns it the same way.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("请输入设备上的二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("qr_scan_result", code.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }
}

/*
 * Checks the data board in two ways. First, its QR image is decoded back with ZXing and must hold
 * a URL built from the stored device code, and both the close view and the back key start
 * FaltMainActivity and finish the board. Second, the board is built as if on API 32. A "data"
 * broadcast sent from another installed package's context then leaves the bed state unchanged,
 * while the same broadcast from the app itself updates the state and the heart rate.
 */
package com.edu.tt.flat;

import static com.edu.tt.flat.PanelRun.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.edu.tt.R;
import com.edu.tt.utility.ShareUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FaltDataKanBanActivityTest {

    @Test
    public void showsQrOfStoredCodeAndCloseOrBackReturnToMain() throws Exception {
        // Stored before the board is built, since the code encoded in the image is read during
        // setup.
        ShareUtils.putString(ApplicationProvider.getApplicationContext(), "devicecode", "P300");
        FaltDataKanBanActivity board = Robolectric.buildActivity(FaltDataKanBanActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) board.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row into one int array, then turned into
        // luminance, binarized and decoded.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://www.device.example/user?devicecode=P300", code);

        board.findViewById(R.id.close).performClick();
        assertEquals(FaltMainActivity.class.getName(), nextStarted(board));
        assertTrue(board.isFinishing());

        FaltDataKanBanActivity again = Robolectric.buildActivity(FaltDataKanBanActivity.class).setup().get();
        again.onBackPressed();
        assertEquals(FaltMainActivity.class.getName(), nextStarted(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void belowApi33TakesReadingsFromThisAppOnly() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only while setup runs, and finally restores it even if setup throws,
        // so later code in this and other tests sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        FaltDataKanBanActivity board;
        try {
            board = Robolectric.buildActivity(FaltDataKanBanActivity.class).setup().get();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // createPackageContext throws for an unknown package, so the other app must be installed
        // before its context can send.
        shadowOf(app.getPackageManager()).installPackage(other);
        // Field xl carries the heart rate, and the 65 here is what tv_heartrate must show after
        // the app's own broadcast.
        Intent reading = new Intent("data").putExtra("content", "{\"xl\":\"65\",\"hx\":\"16\",\"dahan\":\"2\","
                + "\"zaoyin\":\"30\",\"wendu\":\"24\",\"shidu\":\"40\",\"imgurl\":\"\"}");
        TextView state = board.findViewById(R.id.txtstate);

        app.createPackageContext("com.example.other", 0).sendBroadcast(reading);
        shadowOf(Looper.getMainLooper()).idle();
        // The foreign broadcast must not switch the state to the value the app's own broadcast
        // produces below.
        assertEquals("离床", state.getText().toString());

        app.sendBroadcast(reading);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("在床", state.getText().toString());
        assertEquals("65", ((TextView) board.findViewById(R.id.tv_heartrate)).getText().toString());
    }
}

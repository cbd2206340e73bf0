package com.edu.tt.flat;

import static com.edu.tt.flat.PanelRun.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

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

@RunWith(RobolectricTestRunner.class)
public class FaltDataKanBanActivityTest {

    @Test
    public void showsQrOfStoredCodeAndCloseOrBackReturnToMain() throws Exception {
        ShareUtils.putString(ApplicationProvider.getApplicationContext(), "devicecode", "P300");
        FaltDataKanBanActivity board = Robolectric.buildActivity(FaltDataKanBanActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) board.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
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
}

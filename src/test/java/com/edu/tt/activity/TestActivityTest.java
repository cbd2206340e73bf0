/*
 * Checks how TestActivity reads serial devices. The "serialport.dir" system property is pointed at
 * a temporary folder whose files are named like serial devices. Frames are 10 bytes: 0xFF 0xAA
 * followed by eight copies of one byte. The screen appends each frame as upper-case hex followed
 * by a comma. The second test also checks that the reading thread, named "serial " plus the device
 * file name, ends once the activity is destroyed.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.edu.tt.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * For example, frame(0x01) is shown as FFAA0101010101010101.
     */
    private static byte[] frame(int b) {
        return new byte[]{(byte) 0xFF, (byte) 0xAA, (byte) b, (byte) b, (byte) b, (byte) b, (byte) b, (byte) b, (byte) b, (byte) b};
    }

    @Test
    public void showsFramesOfTheFirstSerialDeviceCommaSeparated() throws Exception {
        // Both ttyS0 and ttyS1 exist, but only ttyS0's two frames are expected, never ttyS1's 0x22
        // frame.
        File dir = tmp.newFolder();
        Files.write(new File(dir, "ttyS1").toPath(), frame(0x22));
        File first = new File(dir, "ttyS0");
        Files.write(first.toPath(), frame(0x01));
        Files.write(first.toPath(), frame(0xAB), java.nio.file.StandardOpenOption.APPEND);
        System.setProperty("serialport.dir", dir.getPath());

        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        EditText box = a.findViewById(R.id.txttest);
        String expected = "FFAA0101010101010101,FFAAABABABABABABABAB,";
        // Polls for up to 100 × 50 ms = 5 s, idling the main looper each time so text posted by
        // the reader lands in the box.
        for (int i = 0; i < 100 && !box.getText().toString().equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, box.getText().toString());
    }

    @Test
    public void showsAFrameAfterBytesWithoutItsHeadAndFreesTheDeviceWhenDestroyed() throws Exception {
        File dir = tmp.newFolder();
        File line = new File(dir, "ttyUSB0");
        // Ten bytes that do not start with 0xFF 0xAA come before a full frame; only the full frame
        // may be shown, so the leading bytes must be skipped.
        Files.write(line.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}); // the tail of a frame
        Files.write(line.toPath(), frame(0x01), java.nio.file.StandardOpenOption.APPEND);
        System.setProperty("serialport.dir", dir.getPath());

        ActivityController<TestActivity> test = Robolectric.buildActivity(TestActivity.class).setup();
        EditText box = test.get().findViewById(R.id.txttest);
        for (int i = 0; i < 100 && box.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("FFAA0101010101010101,", box.getText().toString());

        BooleanSupplier reading = () -> Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("serial ttyUSB0"));
        assertTrue(reading.getAsBoolean());
        test.destroy();
        // No looper idling is needed here, only time for the thread to notice the device was
        // released.
        for (int i = 0; i < 100 && reading.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertFalse(reading.getAsBoolean());
    }
}

/*
 * Drives an alarm that keeps going until it is stopped: startWarn can loop the default alarm
 * ringtone and vibrate in a repeating pattern, and closeWarn stops and releases both. The static
 * player and vibrator fields are shared between the two synchronized methods.
 */
package com.edu.tt.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.edu.tt.MyApplication;

import java.io.IOException;

/**
 * The bed-exit warning: loops the alarm sound and vibrates until closeWarn().
 */
public class WarningUtils {
    /**
     * Wait 0 ms, vibrate 1000 ms, pause 1000 ms; the repeat index 0 used below loops the pattern
     * from its start.
     */
    private static final long[] VIBRATE_PATTERN = {0, 1000, 1000};
    private static MediaPlayer player;
    private static Vibrator vibrator;

    public static synchronized void startWarn(boolean sound, boolean vibrate) {
        // Stops any running warning first, so a second start never leaves an earlier player or
        // vibration running.
        closeWarn();
        Context context = MyApplication.getApp();
        if (sound) {
            player = new MediaPlayer();
            // Alarm usage routes the sound through the alarm stream.
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            try {
                player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                player.setLooping(true);
                player.prepare();
                player.start();
            } catch (IOException e) {
                // No alarm sound on this device: the warning only vibrates.
                player.release();
                player = null;
            }
        }
        if (vibrate) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_PATTERN, 0);
        }
    }

    public static synchronized void closeWarn() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}

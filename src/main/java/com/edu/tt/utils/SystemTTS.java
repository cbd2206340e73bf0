package com.edu.tt.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads texts aloud in Chinese with the system's TextToSpeech, one engine for the app.
 */
public class SystemTTS implements TextToSpeech.OnInitListener {
    private static SystemTTS instance;
    private final TextToSpeech tts;
    private boolean ready;

    private SystemTTS(Context context) {
        tts = new TextToSpeech(context, this);
    }

    public static synchronized SystemTTS getInstance(Context context) {
        if (instance == null) {
            instance = new SystemTTS(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
            ready = true;
        }
    }

    /**
     * Nothing is read before the engine is ready.
     */
    public void playText(String text) {
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts");
        }
    }
}

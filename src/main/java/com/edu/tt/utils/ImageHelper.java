package com.edu.tt.utils;

import android.widget.ImageView;

import com.edu.tt.utility.ImageLoader;

public class ImageHelper {
    /**
     * round shows the picture as a round avatar.
     */
    public void loadImage(ImageView view, String url, boolean round) {
        if (round) {
            ImageLoader.loadRoundAvatar(view, url);
        } else {
            ImageLoader.load(view, url);
        }
    }
}

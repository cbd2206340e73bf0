/*
 * Copies a bitmap at its own size and paints one colour over the whole of it. A translucent colour
 * lets the image show through as a tint, while an opaque one covers it. The colour is the only
 * setting, and it alone drives equality, hash and the disk cache key.
 */
package com.edu.tt.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * @Description 染色处理
 */

public class TintTransformation extends BitmapTransformation {
    private static final String ID = "com.live.videochat.support.glide.transformations.TintTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private int mTintColor;

    public TintTransformation(int tintColor) {
        mTintColor = tintColor;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap.Config inConfig ;
        if (toTransform.getConfig() != null) {
            inConfig = toTransform.getConfig();
        } else {
            inConfig = Bitmap.Config.ARGB_8888;
        }

        // Pool first, with a fresh bitmap of the same size and config when the pool returns null.
        Bitmap result = pool.get(width, height, inConfig);

        if (result == null) {
            result = Bitmap.createBitmap(width, height, inConfig);
        }

        Canvas canvas = new Canvas(result);

        Rect rect = new Rect(0, 0, width, height);
        // Source and destination are the same size and no paint is given, so the copy is drawn
        // pixel for pixel without scaling or filtering.
        canvas.drawBitmap(toTransform, null, rect, null);

        // The ColorDrawable fills its bounds over what is already on the canvas, so the colour's
        // alpha decides how much of the copy stays visible.
        ColorDrawable drawable = new ColorDrawable(mTintColor);
        drawable.setBounds(rect);
        drawable.draw(canvas);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // The full ARGB colour goes into the key, so tints that differ only in alpha get different
        // disk cache keys.
        byte[] data = ByteBuffer.allocate(8).putInt(mTintColor).array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        // Two tints are equal only when their colours, alpha included, are the same int.
        return o instanceof TintTransformation && ((TintTransformation)o).mTintColor == mTintColor;
    }

    @Override
    public int hashCode() {
        // One constant hash for every instance, consistent with equals.
        return -972711136;
    }
}

/*
 * Stretches a bitmap to a fixed width and height, set at construction, without keeping its aspect
 * ratio. The requested outWidth and outHeight play no part. The base BitmapTransformation calls
 * the transform hook with Glide's pool and source bitmap. The disk key, equality and hash follow
 * the two target sizes.
 */
package com.edu.tt.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class ResizeTransformation extends BitmapTransformation {
    private static final String ID = "com.live.videochat.support.glide.transformations.ResizeTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private int mResizeWidth;
    private int mResizeHeight;

    /**
     * resize the bitmap into new width and height
     * @param resizeWidth
     * @param resizeHeight
     */
    public ResizeTransformation(int resizeWidth, int resizeHeight) {
        mResizeWidth = resizeWidth;
        mResizeHeight = resizeHeight;
    }

    /**
     * resize the bitmap into same new width and height
     * @param resizeAll
     */
    public ResizeTransformation(int resizeAll) {
        mResizeWidth = resizeAll;
        mResizeHeight = resizeAll;
    }



    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config inConfig ;
        // getConfig can return null when the bitmap's format matches none of the Config values,
        // and ARGB_8888 is used then.
        if (toTransform.getConfig() != null) {
            inConfig = toTransform.getConfig();
        } else {
            inConfig = Bitmap.Config.ARGB_8888;
        }

        // The output comes from the pool at the target size in the source's config.
        Bitmap result = pool.get(mResizeWidth,mResizeHeight,inConfig);

        Canvas canvas= new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //draw bitmap into a rect
        canvas.drawBitmap(toTransform,null,new Rect(0,0,mResizeWidth,mResizeHeight),paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // Width and then height go in as two big-endian ints, so 100x50 and 50x100 give different
        // disk cache keys.
        byte[] data = ByteBuffer.allocate(8).putInt(mResizeWidth).putInt(mResizeHeight).array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResizeTransformation){
            ResizeTransformation other = (ResizeTransformation) o;
            return other.mResizeWidth == mResizeWidth && other.mResizeHeight == mResizeHeight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // All instances share this constant hash; equal instances therefore hash alike, and
        // differing sizes are separated by equals.
        return 591056409;
    }
}

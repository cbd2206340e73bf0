/*
 * Blurs a bitmap for Glide. The source is drawn, shrunk by the sampling factor, into a pooled or
 * newly created ARGB_8888 bitmap. FastBlur then runs over that smaller copy, and the result is
 * wrapped in a BitmapResource tied to Glide's bitmap pool. The radius and sampling set at
 * construction drive both the drawing and the cache identity that updateDiskCacheKey, equals and
 * hashCode report.
 */
package com.edu.tt.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.edu.tt.MyApplication;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * @Description Blurs a bitmap with FastBlur after scaling it down by the sampling factor.
 */
public class FastBlurTransformation implements Transformation<Bitmap> {
    private static final String ID = "com.edu.tt.support.glide.transformations.FastBlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private int mRadius;
    private int mSampling;

    public FastBlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    public FastBlurTransformation(int radius, int sampling) {
        mRadius = radius;
        mSampling = sampling;
    }


    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> toTransform, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        final Bitmap source = toTransform.get();
        int width = source.getWidth();
        int height = source.getHeight();
        int scaledWidth = width;
        int scaledHeight = height;

        // Downsampling applies only when both sides reach the factor. For example, 100x60 with
        // sampling 4 gives 25x15, while 3x60 with sampling 4 stays 3x60 and is drawn at scale 1
        // below.
        if (width >= mSampling && height >= mSampling) {
            scaledWidth = width / mSampling;
            scaledHeight = height / mSampling;
        }

        Bitmap result = null;

        try {
            // A pooled bitmap of this size and config is reused when the pool has one; a null from
            // the pool falls back to allocating a new bitmap.
            result = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            // Scaling the canvas by 1/sampling fits the whole source into the smaller bitmap; a
            // source kept at full size is drawn unscaled. The filter flag smooths the shrink
            // before the blur runs.
            float scale = scaledWidth == width ? 1 : 1 / (float) mSampling;
            canvas.scale(scale, scale);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source, 0, 0, paint);
            // The blur runs on the reduced bitmap, so mRadius counts its pixels, and the same
            // radius covers more of the picture as sampling grows.
            result = FastBlur.blur(result, mRadius, true);
        } catch (OutOfMemoryError ex) {
            // The application's onLowMemory handler is called first, and the error is then
            // rethrown so Glide still sees the failure.
            MyApplication.getApp().onLowMemory();
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return BitmapResource.obtain(result, pool);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FastBlurTransformation) {
            FastBlurTransformation other = (FastBlurTransformation) o;
            return other.mRadius == mRadius && other.mSampling == mSampling;
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // Radius and then sampling are written as two 4-byte big-endian ints. So radius 10 with
        // sampling 2 and radius 2 with sampling 10 give different bytes and different disk cache
        // keys.
        byte[] data = ByteBuffer.allocate(8).putInt(mRadius).putInt(mSampling).array();
        messageDigest.update(data);
    }

    @Override
    public int hashCode() {
        // Every instance returns this constant, which agrees with equals because equal instances
        // share it. Instances with different settings are told apart by equals alone.
        return 1910659201;
    }
}

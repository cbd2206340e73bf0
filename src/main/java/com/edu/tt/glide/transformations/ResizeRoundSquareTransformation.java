/*
 * Crops the centred square of a bitmap, scales it to a target side and paints it with rounded
 * corners into a new bitmap, which is wrapped in a BitmapResource for Glide's pool. A shader
 * carries the crop and scale in its local matrix, and the rounded rectangle it fills becomes the
 * output. Equality, hash and disk key depend on the corner radius and the configured target size.
 */
package com.edu.tt.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ResizeRoundSquareTransformation implements Transformation<Bitmap> {
    private static final String ID = "com.edu.tt.support.glide.transformations.ResizeRoundSquareTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private int mRadius;
    private int mTargetSize;

    public ResizeRoundSquareTransformation(int targetSize, int radius) {
        mTargetSize = targetSize;
        mRadius = radius;
    }


    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        final Bitmap source = resource.get();
        int w = source.getWidth();
        int h = source.getHeight();

        // The square's side is the shorter edge, centred on the longer one. For example, 300x200
        // gives side 200, xOffset 50 and yOffset 0.
        int squareSize = Math.min(w, h);
        int xOffset = (w - squareSize) / 2;
        int yOffset = (h - squareSize) / 2;

        // A target of 0 falls back to the source height. The value holds for this call only, so
        // each image and the cache key keep their own.
        int targetSize = mTargetSize;
        if (targetSize == 0) {
            targetSize = source.getHeight();
        }

        Bitmap.Config inConfig;
        if (source.getConfig() != null) {
            inConfig = source.getConfig();
        } else {
            inConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = null;

        try {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // The translate runs before the scale. With target 100 and side 200, scale is 0.5, so
            // source point (50,0) lands at (0,0) and (250,200) lands at (100,100), and the CLAMP
            // shader fills exactly the output square.
            float scale = ((float) targetSize) / squareSize;
            matrix.setTranslate(-xOffset, -yOffset);
            matrix.postScale(scale, scale);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);

            // The output keeps the source's config, or ARGB_8888 when the source reports none, and
            // is allocated directly rather than taken from the pool.
            result = Bitmap.createBitmap(targetSize, targetSize, inConfig);

            Canvas canvas = new Canvas(result);

            RectF rectF = new RectF(0, 0, targetSize, targetSize);

            // RGB_565 has no alpha channel, so the corners outside the rounded rectangle are
            // filled white rather than left with the bitmap's initial pixels.
            if (inConfig == Bitmap.Config.RGB_565) {
                canvas.drawColor(Color.WHITE);
            }
            // mRadius serves as both the x and y corner radius, in output pixels.
            canvas.drawRoundRect(rectF, mRadius, mRadius, paint);

        } catch (OutOfMemoryError oom) {
            // An OutOfMemoryError goes on to Glide, which fails the load with it.
            oom.printStackTrace();
            throw oom;
        }
        return BitmapResource.obtain(result, pool);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResizeRoundSquareTransformation) {
            ResizeRoundSquareTransformation other = (ResizeRoundSquareTransformation) o;
            // The comparison uses the configured mTargetSize, so a target of 0 matches only
            // another 0, whatever sizes the images end up with.
            return other.mRadius == mRadius && other.mTargetSize == mTargetSize;
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        byte[] data = ByteBuffer.allocate(8).putInt(mRadius).putInt(mTargetSize).array();
        messageDigest.update(data);
    }

    @Override
    public int hashCode() {
        // The hash is one constant for all instances, which is consistent with equals; different
        // radius or size pairs differ only through equals.
        return -405384757;
    }
}

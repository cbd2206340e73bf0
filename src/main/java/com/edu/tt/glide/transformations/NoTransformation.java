/*
 * A single shared Glide bitmap transformation that hands back its input untouched. It still
 * supplies a fixed disk cache key, equality and hash, so Glide can compare and cache loads that
 * name it like any other transformation.
 */
package com.edu.tt.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public class NoTransformation implements Transformation<Bitmap> {
    private static final String ID = "com.edu.tt.support.glide.transformations.NoTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static NoTransformation instance;
    private NoTransformation(){}

    /**
     * The instance is created lazily on first call. The second null check, inside the lock, stops
     * two threads that both passed the outer check from each creating one.
     */
    public static NoTransformation getInstance(){
        if (instance == null){
            synchronized (NoTransformation.class){
                if (instance == null){
                    instance = new NoTransformation();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean equals(Object obj) {
        // Any NoTransformation equals any other, which matches the constant hash and a key made of
        // the ID bytes alone.
        if (obj instanceof NoTransformation){
            return true;
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return 1231701663;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // The given resource itself is returned, so no bitmap is drawn or taken from the pool.
        return resource;
    }
}

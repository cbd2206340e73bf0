/*
 * Adapts PictureSelector's ImageEngine to the app's image loading: one shared instance serves
 * every caller, plain, grid and folder pictures go through ImageLoader, and the preview's
 * long-picture path decodes a bitmap with GlideApp and hands it to the subsampling view.
 */
package com.edu.tt.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu.tt.glide.config.GlideApp;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's pictures, loaded through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Built eagerly, so createGlideEngine gives every caller the same engine without any locking.
     */
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.load(imageView, url);
    }

    /**
     * Preview: a long picture goes into longImageView when PictureSelector shows that one.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // When PictureSelector has not made the long-picture view visible, the preview is an
        // ordinary picture and loads into imageView like any other.
        if (longImageView.getVisibility() != View.VISIBLE) {
            ImageLoader.load(imageView, url);
            return;
        }
        // Decoded as a whole Bitmap rather than into an ImageView, so the subsampling view can
        // take it through ImageSource.bitmap.
        GlideApp.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                longImageView.setImage(ImageSource.bitmap(resource));
            }

            // Nothing is undone here: the bitmap already sits in longImageView, which this target
            // does not reset.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers differ from grid cells only in passing 8 as the corner argument to
        // ImageLoader.loadCorner.
        ImageLoader.loadCorner(imageView, url, 8);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ImageLoader.load(imageView, url);
    }
}

/*
 * Static shortcuts that build Glide requests through GlideApp and load a resource id, URL, Uri,
 * File or Bitmap into an ImageView. Each method picks a mix of a 300 ms cross-fade, a placeholder
 * and error drawable, a circle crop, or a center crop with rounded corners, then starts the load
 * with into. Requests made with a view follow that view's host lifecycle; two overloads take a
 * Context or Activity instead.
 */
package com.edu.tt.utility;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.tt.R;
import com.edu.tt.glide.config.GlideApp;

import java.io.File;

public class ImageLoader {


    public static void load(ImageView view, int resource) {
        // skipMemoryCache(false) keeps the memory cache in use. This is the same chain as
        // loadWithUrl, but for a drawable resource id.
        GlideApp.with(view)
                .load(resource)
                .transition(withCrossFade(300))
                .apply(new RequestOptions().skipMemoryCache(false))
                .into(view);
    }


    public static void loadWithUrl(ImageView view, String url) {
        // Identical to the resource overload above, applied to a URL string.
        GlideApp.with(view)
                .load(url)
                .transition(withCrossFade(300))
                .apply(new RequestOptions().skipMemoryCache(false))
                .into(view);
    }

    public static void load(ImageView view, String url) {
        // A bare load with no transition or options, so Glide defaults apply.
        GlideApp.with(view).load(url).into(view);
    }

    public static void load(ImageView view, String url, int placeholderResId) {
        // One drawable serves both while loading and when the load fails.
        GlideApp.with(view).load(url).apply(RequestOptions.placeholderOf(placeholderResId).error(placeholderResId)).into(view);
    }

    public static void loadBitmap(ImageView imageView, Bitmap bitmap, int placeholderResId){
        // An in-memory Bitmap still goes through Glide, which applies the fade and the placeholder
        // options.
        GlideApp.with(imageView).load(bitmap)
                .transition(withCrossFade(300))
                .apply(RequestOptions.placeholderOf(placeholderResId).error(placeholderResId)).into(imageView);
    }

    public static void loadBitmap(ImageView imageView, Bitmap bitmap){
        GlideApp.with(imageView).load(bitmap)
                .transition(withCrossFade(300))
                .into(imageView);
    }

    public static void loadBitmap(ImageView imageView, File bitmapFile){
        // A File source lets Glide decode from disk instead of a network URL.
        GlideApp.with(imageView).load(bitmapFile)
                .transition(withCrossFade(300))
                .into(imageView);
    }

    public static void loadBitmap(ImageView view, String url) {
        // Same as load(view, url) but with the 300 ms cross-fade.
        GlideApp.with(view).load(url)
                .transition(withCrossFade(300))
                .into(view);
    }

    /**
     * 圆形展示头像
     */
    public static void loadRoundAvatar(ImageView view, String url) {
        // The avatar fallback drawable is fixed here, and DiskCacheStrategy.ALL caches both the
        // original data and the circle-cropped result.
        GlideApp.with(view).load(url)
                .transition(withCrossFade(300))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleCrop()))
                .into(view);
    }

    public static void loadRound(ImageView view, String url, int placeholderResId) {
        // Like loadRoundAvatar, but with a caller-chosen placeholder and the default disk cache
        // strategy.
        GlideApp.with(view).load(url)
                .transition(withCrossFade(300))
                .apply(RequestOptions.placeholderOf(placeholderResId)
                        .error(placeholderResId)
                        .transform(new CircleCrop())
                )
                .into(view);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholderImage) {
        // The request is bound to the given context's lifecycle rather than the target view's.
        GlideApp.with(context)
                .load(url)
                .transition(withCrossFade(300))
                .apply(RequestOptions.placeholderOf(placeholderImage).error(placeholderImage))
                .into(imageView);
    }

    public static void load(ImageView imageView, Uri uri, int placeholderImage) {
        // Uri variant of the placeholder load, for content or file URIs.
        GlideApp.with(imageView)
                .load(uri)
                .transition(withCrossFade(300))
                .apply(RequestOptions.placeholderOf(placeholderImage).error(placeholderImage))
                .into(imageView);
    }

    public static void loadCorner(ImageView imageView, String url, int radius) {
        // MultiTransformation runs CenterCrop before RoundedCorners, so corners are cut on the
        // cropped bounds. The radius is in pixels; for example, 16 on a 200x200 view rounds each
        // corner by 16 px.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(radius)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(imageView)
                .load(url)
                .transition(withCrossFade(300))
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCorners(ImageView imageView,String url, int radius) {
        // Same options as loadCorner; the two methods build identical requests.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(imageView)
                .load(url)
                .transition(withCrossFade(300))
                .apply(requestOptions)
                .into(imageView);
    }

    public static void load(ImageView imageView, String url, int radius, int placeholderImage) {
        // Adds a placeholder and error drawable to the rounded center crop used by loadCorner.
        RequestOptions requestOptions = RequestOptions.placeholderOf(placeholderImage).error(placeholderImage)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(imageView)
                .load(url)
                .transition(withCrossFade(300))
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCorners(Activity activity, ImageView imageView, Bitmap bitmap, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(radius)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Tied to the activity's lifecycle; the target view is passed separately.
        GlideApp.with(activity)
                .load(bitmap)
                .transition(withCrossFade(300))
                .apply(requestOptions)
                .into(imageView);
    }
}

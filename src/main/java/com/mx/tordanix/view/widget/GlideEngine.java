/*
 * Image loading for PictureSelector through one shared instance, with a different Glide request
 * per use: plain loads, fixed-size center-cropped thumbnails for folders and grid cells, animated
 * GIFs, and a bitmap load for the preview that can go to the long-image view.
 */
package com.mx.tordanix.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载：Glide
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Created on the first call and returned on every later one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The completion callback is not used; the call is handed to the four-argument version.
        loadImage(context, url, imageView, longImageView);
    }

    /**
     * 预览页：长图（longImageView 可见时）交给 longImageView 显示
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Loaded as a Bitmap because SubsamplingScaleImageView takes a bitmap source rather than a
        // drawable.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // A null bitmap always goes to the plain image view, clearing it, even while the
                // long-image view is showing.
                if (resource != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    view.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180x180 and grid cells at 200x200, both center-cropped, to
        // keep small thumbnails cheap.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}

/*
 * Hands out one shared instance whose onCachePath downloads a URL through Glide and returns the
 * file's path.
 */
package com.mx.tordanix.view.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

/**
 * PictureSelector 取网络图片的本地缓存文件：用 Glide 的磁盘缓存
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            instance = new GlideCacheEngine();
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // get() blocks until the download finishes, so this must be called off the main
            // thread; any failure returns an empty path.
            return Glide.with(context).downloadOnly().load(url).submit().get().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

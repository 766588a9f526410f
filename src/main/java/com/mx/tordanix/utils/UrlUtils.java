/*
 * Turns a picked image's Uri into a File: a content Uri is looked up in the media store's data
 * column, and any other Uri uses its path.
 */
package com.mx.tordanix.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UrlUtils {
    /**
     * content:// 从媒体库查真实路径，其余（file:// 或普通路径）直接取 path
     */
    public static File uri2File(Uri uri, Activity activity) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // Only the first row is read, as the query names a single item.
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
            return new File(path);
        }
        return new File(uri.getPath());
    }
}

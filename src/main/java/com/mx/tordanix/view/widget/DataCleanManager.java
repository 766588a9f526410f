/*
 * Measures and empties the app's internal cache directory and, when present, its external one,
 * walking each tree recursively; the size prints with one decimal.
 */
package com.mx.tordanix.view.widget;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部 cache 与外部 cache 目录）的大小与清除
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        // The external cache dir is null when shared storage is unavailable, so it is then
        // skipped.
        if (external != null) {
            size += getFolderSize(external);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion there.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // top cache dirs themselves are kept.
            deleteContents(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB"};
        int unit = 0;
        // E.g. 1536 bytes divides once to 1.5 and prints 1.5KB; 500 prints 500.0Byte; GB is the
        // largest unit.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}

/*
 * Writes a Bitmap to shared storage in three ways. saveImage writes a JPEG into a folder under the
 * external storage root. saveImageToGallery inserts a PNG through MediaStore using the
 * pending-item protocol. saveToLocal writes a PNG to a fixed camera path and asks the media
 * scanner to index it. Each method fires its onck listener only after a successful write.
 * saveImage and saveToLocal rethrow their failures, while saveImageToGallery swallows them.
 */
package com.mx.tordanix.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {
    public static void saveImage(Bitmap bitmap, onck listener) throws IOException {
        //将bitmap存储为本地图片
        File file = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!file.exists()) {
            file.mkdir();
        }
        // The millisecond timestamp makes the name unique per millisecond. A clash would need two
        // saves within the same millisecond.
        String filename = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, filename);
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The listener fires only after a complete write. Failures are printed and handed on
            // to the caller.
            listener.ck();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Static, so saveImageToGallery and saveToLocal overwrite the same value. It is read again
     * only within the call that set it.
     */
    private static Long mImageTime;

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void saveImageToGallery(Context context, Bitmap bitmap,onck listener) {
        mImageTime = System.currentTimeMillis();
        String imageDate = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(mImageTime));
        String imageFileName = String.format("winetalk_%s.png", imageDate);
        Uri imageCollection;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "winetalk");
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds. For example, a time of 90,500 ms is stored as
        // 90.
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, (mImageTime / 1000));
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, (mImageTime / 1000));
        // Sets expiry one day ahead: 86,400,000 ms is added before the division. If the item stays
        // pending, the system can remove it once that time passes.
        contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, (mImageTime + DateUtils.DAY_IN_MILLIS) / 1000);
        // IS_PENDING set to 1 hides the item from other apps while its bytes are being written.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver =context.getContentResolver();
        imageCollection=MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri imageUri = resolver.insert(imageCollection, contentValues);

        try {
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                if (!success) {
                    throw new Exception("Failed to compress");
                }
            }
            // Clearing the values first keeps the update to exactly these two columns. The item
            // becomes visible and loses its expiry.
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(imageUri, contentValues, null, null);
            listener.ck();
        } catch (Exception e) {
            // Any failure, including a false return from compress, removes the inserted row so no
            // empty pending item is left. The exception is not rethrown and the listener is not
            // called.
            resolver.delete(imageUri, null);
        }
    }

    public static void saveToLocal(Bitmap bitmap, Context mContext,onck listener) throws IOException {
        //获取系统时间
        mImageTime = System.currentTimeMillis();
        String imageDate = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(mImageTime));
        File f = new File("/sdcard/DCIM/Camera/" + imageDate + ".png");
        // The name has one-second resolution. A second save within the same second deletes and
        // replaces the earlier file.
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            // If compress returns false, nothing is thrown and neither the broadcast nor the
            // listener runs. The caller then gets no signal at all.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(f));
                mContext.sendBroadcast(intent);
                listener.ck();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public void setOnck(onck listener){
        this.listener=listener;
    }

    private onck listener;
    /**
     * The callback that the static save methods call after a successful write. It carries no
     * result or error.
     */
    public  interface onck{
        void ck();
    }
}

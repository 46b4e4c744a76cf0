/*
 * Captures views as bitmaps by drawing them onto a canvas, and writes bitmaps as JPEG files into
 * the shared image collection through MediaStore. The instance method only delegates to the static
 * viewShot.
 */
package com.torvator.user.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * Pictures of views for sharing, and saving pictures to the gallery.
 */
public class ShareFromAcivityUtil {
    private final Activity activity;

    public ShareFromAcivityUtil(Activity activity) {
        this.activity = activity;
    }

    /** The view as it is drawn now. */
    public Bitmap shotView(View view) {
        return viewShot(view);
    }

    public static Bitmap viewShot(View view) {
        // A view that has not been laid out has width or height 0, which createBitmap rejects; the
        // 1 px minimum avoids that and gives a blank 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Drawing happens now, on the caller's thread, so the view must already be laid out for
        // the picture to show its content.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as fileName.jpg in the gallery's Pictures; false when that fails. */
    public static boolean saveImageToGallery(Context context, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10 (Q) on; on older versions MediaStore chooses
        // the folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            // The insert creates the gallery entry first; the bytes are then written to the Uri it
            // returns.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Quality 100 is the least lossy JPEG setting. A null stream counts as failure,
                // and try-with-resources closes the stream before the result is returned.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            // Any exception from the insert, the open or the write yields false.
            e.printStackTrace();
            return false;
        }
    }
}

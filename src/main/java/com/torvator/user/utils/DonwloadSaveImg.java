package com.torvator.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.InputStream;
import java.net.URL;

/**
 * Saves a picture named by the web pages to the gallery, off the main thread.
 */
public class DonwloadSaveImg {

    /** url is an http(s) address or a "data:image/...;base64," string. */
    public static void donwloadImg(Context context, String url) {
        new Thread(() -> {
            try {
                Bitmap bitmap;
                if (url.startsWith("data:")) {
                    byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } else {
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                ShareFromAcivityUtil.saveImageToGallery(context, "img" + System.currentTimeMillis(), bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}

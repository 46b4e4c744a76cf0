package com.torvator.user.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;

import java.io.File;

/**
 * Picasso image loaders. A url starting with "http" is used as is; any other url is appended to
 * OSSUploadFileUtils.file_root. A null or empty url shows the placeholder (or nothing).
 */
public class PicassoImageUrl {

    private static RequestCreator load(String urlStr) {
        if (urlStr == null || urlStr.isEmpty()) {
            return Picasso.get().load((String) null);
        }
        return Picasso.get().load(urlStr.startsWith("http") ? urlStr : OSSUploadFileUtils.file_root + urlStr);
    }

    public static void UrlGetImage(int placeholder, int error, String urlStr, ImageView imageView) {
        load(urlStr).placeholder(placeholder).error(error).into(imageView);
    }

    public static void UrlGetImage(String urlStr, ImageView imageView) {
        load(urlStr).into(imageView);
    }

    /** A local file, e.g. a picked or taken photo. */
    public static void UrlGetImageFile(String path, ImageView imageView) {
        Picasso.get().load(new File(path)).config(Bitmap.Config.RGB_565).fit().centerInside().into(imageView);
    }

    /** Cropped to a centred square with corners of the given radius in px. */
    public static void UrlGetImageCropSquareTransformation(int placeholder, int error, String urlStr,
                                                           ImageView imageView, int radius) {
        load(urlStr).placeholder(placeholder).error(error)
                .transform(new CircleTransform.CropSquare()).transform(new RoundTransform(radius))
                .into(imageView);
    }

    public static void UrlGetImageTransformation(int placeholder, int error, String urlStr,
                                                 ImageView imageView, Transformation transformation) {
        load(urlStr).placeholder(placeholder).error(error).transform(transformation).into(imageView);
    }

    public static void UrlGetImageCircle(int placeholder, int error, String urlStr, ImageView imageView) {
        load(urlStr).placeholder(placeholder).error(error).transform(new CircleTransform()).into(imageView);
    }
}

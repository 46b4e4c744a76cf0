/*
 * Picasso transformation that draws the source into a new ARGB bitmap of the same size, using the
 * source as a shader, so only a rounded rectangle of it is painted and the corners stay
 * transparent.
 */
package com.torvator.user.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: rounds the corners with the given radius in px.
 */
public class RoundTransform implements Transformation {
    private final int radius;

    public RoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP never repeats the image, because the rectangle is exactly the size of the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso caches each radius separately under this key; radius 12 gives "round12".
        return "round" + radius;
    }
}

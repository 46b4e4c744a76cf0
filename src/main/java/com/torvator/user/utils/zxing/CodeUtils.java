/*
 * Renders QR codes into ImageViews without blocking the UI thread. Each overload starts a new
 * thread that asks the zxing helper library for a 600-pixel code, with an optional logo in the
 * centre. The bitmap is then posted to the UI thread through ViewUtils. Any exception during
 * generation is caught and ignored, which leaves the view unchanged.
 */
package com.torvator.user.utils.zxing;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.blankj.utilcode.util.ViewUtils;

/**
 * 功能描述: 二维码生成类
 *
 */
public final class CodeUtils {


    /**
     * 生成二维码图片
     *
     * @param QRCode
     * @param msg        二维码内容
     * @param headimgUrl 二维码中间的图片
     */
    public static void createQRCode(final ImageView QRCode, final String msg, final Bitmap headimgUrl) {

        new Thread(() -> {
            try {
                final Bitmap bitmap = com.king.zxing.util.CodeUtils.createQRCode(msg, 600, headimgUrl);
                ViewUtils.runOnUiThread(() -> {
                    // A null bitmap or a null view leaves the view unchanged.
                    if (bitmap == null) {
                        return;
                    }
                    if (QRCode == null) {
                        return;
                    }
                    //显示二维码
                    QRCode.setImageBitmap(bitmap);
                });
            } catch (Exception e) {

            }
        }).start();

    }

    //按字符串 msg 生成二维码
    public static void createQRCode(final ImageView QRCode, final String msg) {

        new Thread(() -> {
            // A null message produces no code and no update.
            if (msg != null) {
                try {
                    final Bitmap bitmap = com.king.zxing.util.CodeUtils.createQRCode(msg, 600);
                    ViewUtils.runOnUiThread(() -> {
                        if (bitmap == null) {
                            return;
                        }
                        if (QRCode == null) {
                            return;
                        }
                        //显示二维码
                        QRCode.setImageBitmap(bitmap);
                    });
                } catch (Exception e) {

                }
            }
        }).start();

    }

    public static void createQRCode(final ImageView QRCode, final String msg, final Resources res,int id) {

        new Thread(() -> {
            try {
                // The logo is decoded from the resource id on the background thread. Unlike the
                // other overloads, this one sets the bitmap without any null checks.
                final Bitmap bitmap = com.king.zxing.util.CodeUtils.createQRCode(msg, 600,BitmapFactory.decodeResource(res,id));
                ViewUtils.runOnUiThread(() -> QRCode.setImageBitmap(bitmap));
            } catch (Exception e) {
            }
        }).start();
    }
}

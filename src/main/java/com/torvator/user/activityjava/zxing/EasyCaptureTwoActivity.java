package com.torvator.user.activityjava.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.common.utils.ToastUtil;
import com.king.zxing.util.CodeUtils;
import com.torvator.user.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The scanner. With no camera here it reads the code from a picture the user picks (the stand-in
 * for the camera preview) and returns its text as "SCAN_RESULT" with RESULT_OK, which
 * EasyCaptureActivity acts on. Nothing picked, or no code in the picture, returns RESULT_CANCELED.
 */
public class EasyCaptureTwoActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        String text = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    text = CodeUtils.parseQRCode(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (text == null) {
                ToastUtil.showToast(this, R.string.activity_user_information__label12);
            }
        }
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

/*
 * Shows the signed-in user's avatar, display name and a QR code, all built from fields of the
 * UserInfoObject singleton. initView fills in the name, the avatar and the prefix-dependent text
 * line. loadData builds a JSON payload from the account fields and renders it into the QR image.
 * The avatar is fetched on a new thread and passed to CodeUtils.createQRCode together with the
 * payload; if that fetch fails, the payload alone is used. The back button closes the screen.
 */
package com.torvator.user.activityjava;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.MyReturnPresenter;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.utils.zxing.CodeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 返乡
 */
public class MyReturnActivity extends BaseActivityJava<MyReturnPresenter> {

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    //支持圆角
    @BindView(R.id.niv_user_icon)
    RoundedImageView nivUserIcon;
    @BindView(R.id.my_return_qr_code)
    ImageView myReturnQrCode;
    @BindView(R.id.my_return_three)
    TextView TvReturnThree;

    /**
     * Avatar decoded at 100x100 by the worker thread in loadData. It is written only there and
     * passed straight to the QR generator.
     */
    private Bitmap myBitmap;

    @OnClick(R.id.my_return_return)
    public void onReturned() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_return;
    }

    @Override
    protected MyReturnPresenter createPresenter() {
        return new MyReturnPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        super.initView();

        // A null prefix leaves the layout's default text. A prefix of "86" (with or without "+")
        // gets my_return_6, and every other prefix gets my_return_5.
        if (UserInfoObject.INSTANCE.getMobile_prefix() != null) {
            if (UserInfoObject.INSTANCE.getMobile_prefix().replace("+", "").trim().equals("86")) {
                TvReturnThree.setText(R.string.my_return_6);
            } else {
                TvReturnThree.setText(R.string.my_return_5);
            }
        }

        // Avatar options: placeholder and error both show home_defaut_icon, and memory and disk
        // caching are both turned off, so each visit fetches the image URL again.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.home_defaut_icon);
        requestOptions.error(R.drawable.home_defaut_icon);
        requestOptions.skipMemoryCache(true);
        requestOptions.fitCenter();//缩放该视图，以使该视图的长宽比填充ImageView的边界。如果该视图的长宽比与该ImageView的长宽比不同，该视图会居中显示在该ImageView中
        requestOptions.centerCrop();
        requestOptions.circleCrop();//是否圆形
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        // The URL is the OSS file root followed by the stored header path. The application context
        // is used rather than the activity.
        Glide.with(MyApplication.mContext)
                .load(OSSUploadFileUtils.file_root + UserInfoObject.INSTANCE.getUserHeaderUrl())
                .apply(requestOptions)
                .into(nivUserIcon);
        // getNickName is called with isEmpty directly, so it must not return null here. An empty
        // nickname falls back to the phone number as formatted by StringUtils.getSafeMobile.
        if (!UserInfoObject.INSTANCE.getNickName().isEmpty()) {
            userNameTv.setText(UserInfoObject.INSTANCE.getNickName());
        } else {
            userNameTv.setText(StringUtils.getSafeMobile(UserInfoObject.INSTANCE.getUserPhone()));
        }

    }

    @Override
    protected void loadData() {
        super.loadData();

        // Final so the anonymous thread below can read the same payload.
        final JSONObject jsonObject = new JSONObject();
        try {
            //创建二维码
            jsonObject.put("appid", "Torvator");
            jsonObject.put("identity", "0");
            jsonObject.put("type", "2");
            // Unlike the nickname check above, this falls back to the phone only when the user
            // name is null, not when it is empty.
            if (UserInfoObject.INSTANCE.getUserName() != null) {
                jsonObject.put("userName", UserInfoObject.INSTANCE.getUserName());
            } else {
                jsonObject.put("userName", UserInfoObject.INSTANCE.getUserPhone());
            }
            jsonObject.put("userId", UserInfoObject.INSTANCE.getUserId());
            jsonObject.put("userHeadUrl", OSSUploadFileUtils.file_root + UserInfoObject.INSTANCE.getUserHeaderUrl());

        } catch (JSONException e) {
            CodeUtils.createQRCode(myReturnQrCode, jsonObject.toString());
            e.printStackTrace();
        }
        // Same placeholder and no-cache settings as the avatar view, but with no crop transforms
        // applied to the bitmap.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.home_defaut_icon)
                .error(R.drawable.home_defaut_icon)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide's submit().get() blocks until the image is ready and must not run on the main
        // thread, hence the separate thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    myBitmap = Glide.with(getApplicationContext())
                            .asBitmap()
                            .apply(options)
                            .load(OSSUploadFileUtils.file_root + UserInfoObject.INSTANCE.getUserHeaderUrl())
                            .submit(100, 100)
                            .get();
                    CodeUtils.createQRCode(myReturnQrCode, jsonObject.toString(), myBitmap);
                } catch (Exception e) {
                    CodeUtils.createQRCode(myReturnQrCode, jsonObject.toString());
                    e.printStackTrace();
                }

            }
        }.start();


    }
}

/*
 * Shows the current user's transfer QR code, with two tabs for the two point types (3 and 4).
 * initView caches the views, and loadDate loads the round avatar and draws the code for type 3.
 * showImage highlights the chosen tab, records its type and encodes a JSON payload with the user's
 * id, type, display name and avatar URL into the QR image. manualInputIntent passes the last
 * recorded type on to the manual entry screen.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.activityjava.IntegralTransferQRCodeActivity;
import com.torvator.user.activityjava.ManualInputActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.modeljava.IntegralTransferQRCodeModeljava;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.zxing.CodeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

/*
 * 积分转增的二维码页面
 * */
public class IntegralTransferQRCodePresenter extends BasePresenterjava<IntegralTransferQRCodeActivity, IntegralTransferQRCodeModeljava> {
    private LinearLayout llTansferBl, llTansferRed;
    private TextView tvTansferBl, tvTansferRed;
    private ImageView qrCode;
    /**
     * Holds the type last passed to showImage, so manualInputIntent sends the tab currently shown;
     * it stays null until showImage runs.
     */
    private String StringType;
    private CircleImageView ivHeadProfile;

    public IntegralTransferQRCodePresenter(IntegralTransferQRCodeActivity mIntegralTransferActivity, CompositeSubscription composeSubscription) {
        super(mIntegralTransferActivity, composeSubscription);
        this.mModel = new IntegralTransferQRCodeModeljava();
    }

    //初始化
    public void initView() {
        tvTansferRed = mView.getTvTansferRed();
        tvTansferBl = mView.getTvTansferBl();
        llTansferBl = mView.getLlTansferBl();
        llTansferRed = mView.getLlTansferRed();
        // These views must be cached before loadDate or showImage, since both use them.
        qrCode = mView.getQRCode();
        ivHeadProfile = mView.getIvHeadProfile();
    }

    //加载数据
    public void loadDate() {
        ivHeadProfile.setVisibility(View.VISIBLE);

        // 圆形头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.home_defaut_icon)//图片加载出来前，显示的图片
                .error(R.drawable.home_defaut_icon) //图片加载失败后，显示的图片
                .skipMemoryCache(true) //跳过内存缓存
                .fitCenter()
                .centerCrop().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The avatar URL is the OSS file root plus the stored header path, the same URL that is
        // written into the QR payload.
        Glide.with(mView).asBitmap()
                .apply(options)
                .load(OSSUploadFileUtils.file_root + UserInfoObject.INSTANCE.getUserHeaderUrl()).into(ivHeadProfile);//加载图片

        // Type 3 is the default tab, so its code is drawn on first load.
        showImage(3);
    }

    /*
     * 改变背景
     * */
    private void showView(int status) {

        // Type 3 highlights the first tab and type 4 the second, each clearing the other; any
        // other value leaves both tabs as they were.
        switch (status) {
            case 3:
                tvTansferBl.setTextColor(mView.getResources().getColor(R.color.white));
                llTansferBl.setBackgroundResource(R.drawable.shape_c_yellow_transfer);

                tvTansferRed.setTextColor(mView.getResources().getColor(R.color.color_787E8D));
                llTansferRed.setBackground(null);
                break;
            case 4:
                tvTansferRed.setTextColor(mView.getResources().getColor(R.color.white));
                llTansferRed.setBackgroundResource(R.drawable.shape_c_yellow_transfer);

                tvTansferBl.setTextColor(mView.getResources().getColor(R.color.color_787E8D));
                llTansferBl.setBackground(null);
                break;
        }
    }


    /*
     * 二维码显示
     * */
    public void showImage(int type) {
        showView(type);
        // The type is recorded before the payload is built, so the manual screen gets this type
        // even if encoding fails.
        StringType = String.valueOf(type);
        String string;
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value is stored as a string, including the numeric type.
            jsonObject.put("userId", String.valueOf(UserInfoObject.INSTANCE.getUserId()));

            jsonObject.put("type", String.valueOf(type));

            jsonObject.put("appid", "Torvator");
            jsonObject.put("identity", "1");

            // The display name falls back from nickname to user name to phone, taking the first
            // that is not empty.
            if (!UserInfoObject.INSTANCE.getNickName().isEmpty()) {
                jsonObject.put("username", UserInfoObject.INSTANCE.getNickName());
            } else if (!UserInfoObject.INSTANCE.getUserName().isEmpty()) {
                jsonObject.put("username", UserInfoObject.INSTANCE.getUserName());
            } else {
                jsonObject.put("username", UserInfoObject.INSTANCE.getUserPhone());
            }

            // The full avatar URL is embedded so a scanner can show the sender's picture.
            jsonObject.put("userHeadUrl", OSSUploadFileUtils.file_root + UserInfoObject.INSTANCE.getUserHeaderUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the fields added before it are still encoded, so the QR code may hold a
        // partial payload.
        string = jsonObject.toString();
        CodeUtils.createQRCode(qrCode,string);
    }

    /*
     * 手动赠送
     * */
    public void manualInputIntent() {
        Intent intent = new Intent(mView, ManualInputActivity.class);
        // The type is sent under the "StringType" extra, the same key the transfer presenter
        // reads.
        intent.putExtra("StringType", StringType);
        mView.startActivity(intent);
    }
}

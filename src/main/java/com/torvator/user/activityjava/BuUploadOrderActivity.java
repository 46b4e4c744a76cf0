/*
 * Lets the user attach a payment image and submit it. Tapping the image asks for the camera
 * permission, then offers camera or gallery. onActivityResult previews the chosen file and
 * upLoadImg uploads it, storing the returned local URL in bankImageUrl. The confirm button passes
 * that URL to the presenter's getyauPbqid, or shows a message while none is set. The public
 * getters expose the bound views to other classes.
 */
package com.torvator.user.activityjava;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.BuUploadOrderPresenter;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.ui.view.SelectUserIconDialog;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.RealPathFromUriUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.io.File;

public class BuUploadOrderActivity extends BaseActivityJava<BuUploadOrderPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.text_tv)
    TextView tvText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.btn_yes)
    Button btnYes;

    /**
     * Request codes; onActivityResult switches on the same literal values, 1011 and 1012.
     */
    private int HEADER_START_PICK = 1011;
    private int HEADER_CAMERA = 1012;

    /**
     * Empty until an upload succeeds; onYesClicked refuses to submit while it is null or empty.
     */
    private String bankImageUrl;
    private String pathname;

    @Override
    protected BuUploadOrderPresenter createPresenter() {
        return new BuUploadOrderPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bu_upload_order;
    }


    public Button getBtnYes() {
        return btnYes;
    }

    public TextView getTvMoney() {
        return tvMoney;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
    public TextView getTvMoneyType(){
        return tvMoneyType;
    }

    public TextView getTvText(){
        return tvText;
    }

    public ImageView getIvPhone(){
        return ivPhone;
    }

    @OnClick(R.id.recharge_iv_back)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.iv_phone)
    public void setSelectPhone(){
        //申请权限
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                showSelectUserIcon();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.showToast(BuUploadOrderActivity.this,R.string.permissions_no);
            }
        }, Manifest.permission.CAMERA);
    }

    @OnClick(R.id.btn_yes)
    public void onYesClicked() {
        // TextUtils.isEmpty treats null and "" alike, so either shows the prompt instead of
        // submitting.
        if (!TextUtils.isEmpty(bankImageUrl)) {
            mPresenter.getyauPbqid(bankImageUrl);
        }else{
            ToastUtil.showToast(this,R.string.blue_text_12);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1012://拍照回调
                if (resultCode == Activity.RESULT_OK) {
                    // pathname was chosen by toCamera; if it is null or empty, the upload is
                    // skipped and a failure message is shown.
                    if(!TextUtils.isEmpty(pathname)){ PicassoImageUrl.UrlGetImageFile(pathname, ivPhone); upLoadImg();}
                    else ToastUtil.showToast(this,R.string.common_msg_ossFail);
                }
                break;
            case 1011://从相册选择回调
                if (resultCode == Activity.RESULT_OK) {
                    // The picked item's Uri is resolved to a file path, and an empty result gets
                    // the same failure message as the camera case.
                    Uri selectedImage = data.getData();
                    pathname = RealPathFromUriUtils.getRealPathFromUri(this, selectedImage);
                    if(!TextUtils.isEmpty(pathname)){PicassoImageUrl.UrlGetImageFile(pathname, ivPhone);upLoadImg();}
                    else ToastUtil.showToast(this,R.string.common_msg_ossFail);
                }
                break;
        }
    }

    /**
     * 选取头像弹窗
     */
    public void showSelectUserIcon() {
        SelectUserIconDialog dialog = new SelectUserIconDialog(this);
        dialog.setListener(new SelectUserIconDialog.HeaderClickedListener() {
            @Override
            public void onDismiss() {
                dialog.dismiss();
            }

            @Override
            public void onGallery() {
                dialog.dismiss();
                toGallery();
            }

            @Override
            public void onCamera() {
                dialog.dismiss();
                toCamera();
            }
        });
        dialog.show();
    }

    private void toCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing is launched and pathname is unchanged.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // The file name is the current time in milliseconds plus fanrongheader.jpg, e.g. time
            // 123 gives <public root>/123fanrongheader.jpg.
            pathname = Environment.getExternalStoragePublicDirectory("").getPath() + "/" + System.currentTimeMillis() + "fanrongheader.jpg";
            //如果文件存在  则删除
            if (new File(pathname).exists()) {
                new File(pathname).delete();
            }
            // The camera writes straight to this file Uri, so the camera result reads pathname
            // rather than the returned Intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(pathname)));
            startActivityForResult(cameraIntent, HEADER_CAMERA);
        }

    }
    private void toGallery() {
        Intent naleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(naleryIntent, HEADER_START_PICK);
    }


    private void upLoadImg() {
        // Shown before each upload and dismissed in whichever callback fires.
        if (mPresenter.loadingDailog != null) {
            mPresenter.loadingDailog.show();
        }
        
        // Uploads under "common/payment". The key is derived from that folder, the user id and
        // the upload time, so each upload by one user gets its own key.
        OSSUploadFileUtils.upLoadFile("common/payment", pathname, EncryptionUtils.MD516("common/payment" + UserInfoObject.INSTANCE.getUserId() + System.currentTimeMillis()), new OSSUploadFileUtils.UploadImageListener() {
            @Override
            public void uploadSuccess(String ossorImageUrl, String localImageUrl) {
                // The local URL, not the OSS URL, is what onYesClicked later submits.
                bankImageUrl = localImageUrl;
                mPresenter.loadingDailog.dismiss();
            }

            @Override
            public void uploadFailed() {
                ToastUtil.showToast(getApplication(), getString(R.string.common_msg_ossFail));
                mPresenter.loadingDailog.dismiss();
            }
        });
    }
}

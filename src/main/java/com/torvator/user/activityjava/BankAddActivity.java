/*
 * Collects a bank account (holder name, two bank-name fields, card number) plus a photo and passes
 * them to BankAddPresenter.AddMyBank. The photo comes from the camera or the gallery, offered once
 * the camera permission is granted. onActivityResult previews the file and upLoadImg uploads it,
 * storing the returned local URL in bankImageUrl for submission. Leaving by the return button or
 * the back key first shows a confirmation dialog, and the screen closes only when that dialog
 * reports "1". The public getters expose the bound views to other classes.
 */
package com.torvator.user.activityjava;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.BankAddPresenter;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.ui.view.SelectUserIconDialog;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.RealPathFromUriUtils;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.io.File;

public class BankAddActivity extends BaseActivityJava<BankAddPresenter> {
    @BindView(R.id.ed_bank_user_name)
    TextView edBankUserName;
    @BindView(R.id.ed_bank_name)
    EditText edBankName;
    @BindView(R.id.ed_bank_number)
    EditText edBankNumber;
    @BindView(R.id.tv_title_yes)
    Button tvTitleYes;
    @BindView(R.id.add_bank_iv)
    ImageView ivBankImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_bank_name_two)
    EditText edBankNameTwo;

    /**
     * Request codes for gallery pick and camera capture; onActivityResult matches incoming results
     * against these values.
     */
    private int HEADER_START_PICK = 1013;
    private int HEADER_CAMERA = 1014;

    /**
     * Set by a successful upload; when still null at submit time, the presenter's imageString is
     * used instead.
     */
    private String bankImageUrl;
    /**
     * Path of the image being previewed and uploaded: chosen by toCamera before launching the
     * camera, or resolved from the gallery Uri.
     */
    private String pathname;

    /**
     * Read from the launching Intent and passed unchanged as the last argument of AddMyBank.
     */
    private String stateString;

    @Override
    protected BankAddPresenter createPresenter() {
        return new BankAddPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
        stateString = getIntent().getStringExtra("stateString");
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();

    }

    @OnClick(R.id.my_return_return)
    public void onReturnClicked() {
        NewsDialogFragmentHelper.showIsBankDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {
                // Only a "1" result closes the screen; any other value leaves the user on the
                // form.
                if(result.equals("1")){
                    finish();
                }
            }
        },true);


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NewsDialogFragmentHelper.showIsBankDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    if(result.equals("1")){
                        finish();
                    }
                }
            },true);

            // Returning false without calling super skips the default back handling, so the
            // activity finishes only from the dialog callback.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_title_yes)
    public void onYesClicked() {
        //上传银行卡接口
        if(bankImageUrl==null){
            // If the presenter's value is also null or empty, the image check below still rejects
            // the submission.
            bankImageUrl =mPresenter.imageString;
        }
        String name = edBankUserName.getText().toString();
        String bankName = edBankName.getText().toString();
        String bankNameTwo = edBankNameTwo.getText().toString();
        String bankNumber = edBankNumber.getText().toString();
        // Checks run in this order: holder name, bank name, second bank name, card number, then
        // image. The first empty one shows its own message and stops. Only emptiness is tested, so
        // a value of spaces passes.
        if (name.isEmpty()) {
            ToastUtil.showToast(this,getString(R.string.bank_tv_3));
            return;
        }
        if (bankName.isEmpty()) {
            ToastUtil.showToast(this,getString(R.string.bank_tv_5));
            return;
        }
        if (bankNameTwo.isEmpty()){
            ToastUtil.showToast(this,getString(R.string.bank_tv_5_1));
            return;
        }

        if (bankNumber.isEmpty()) {
            ToastUtil.showToast(this,getString(R.string.bank_tv_7));
            return;
        }
        // Both null and "" mean no uploaded image is available.
        if (bankImageUrl == null) {
            ToastUtil.showToast(this,getString(R.string.user_text_21));
            return;
        } else if(bankImageUrl.isEmpty()){
            ToastUtil.showToast(this,getString(R.string.user_text_21));
            return;
        }
        // The argument order differs from the field order: bank name, second bank name, number,
        // holder name, image URL, state.
        mPresenter.AddMyBank(bankName,bankNameTwo, bankNumber, name, bankImageUrl,stateString);
    }

    @OnClick(R.id.add_bank_iv)
    public void onAddBankIvClicked() {
        //申请权限
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // The picker dialog opens only after the camera permission is granted, even when
                // the user then chooses the gallery.
                showSelectUserIcon();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.showToast(getApplication(), getString(R.string.permissions_no));
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_add;
    }

    public Button getTvTitleYes() {
        return tvTitleYes;
    }

    public EditText getEdBankName() {
        return edBankName;
    }

    public EditText getEdBankNumber() {
        return edBankNumber;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getEdBankUserName() {
        return edBankUserName;
    }

    public ImageView getIvBankImage() {
        return ivBankImage;
    }

    public EditText getEdBankNameTwo(){
        return edBankNameTwo;
    }

    private void showSelectUserIcon() {
        SelectUserIconDialog selectUserIconDialog = new SelectUserIconDialog(this);
        selectUserIconDialog.setListener(new SelectUserIconDialog.HeaderClickedListener() {
            @Override
            public void onDismiss() {
                selectUserIconDialog.dismiss();
            }

            @Override
            public void onGallery() {
                selectUserIconDialog.dismiss();
                toGallery();
            }

            @Override
            public void onCamera() {
                selectUserIconDialog.dismiss();
                toCamera();
            }
        });
        selectUserIconDialog.show();
    }

    private void toGallery() {
        // Picks from external images; the returned data Uri is turned into a file path in
        // onActivityResult.
        Intent naleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(naleryIntent, HEADER_START_PICK);
    }

    private void toCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing is launched and pathname keeps its
        // previous value.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // The file name is the current time in milliseconds followed by bankHeadImage.jpg,
            // e.g. time 123 gives <public root>/123bankHeadImage.jpg.
            pathname = Environment.getExternalStoragePublicDirectory("").getPath() + "/" + System.currentTimeMillis() + "bankHeadImage.jpg";
            //如果文件存在  则删除
            if (new File(pathname).exists()) {
                // Removing a leftover file makes the camera write a fresh image at this path.
                new File(pathname).delete();
            }
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {// Android 7.0 and up: a content Uri from the provider
                // getUriForFile needs an authority that names a FileProvider declared for the app,
                // or it throws.
                imageUri = FileProvider.getUriForFile(this, "com.torvator.user.fileprovider", new File(pathname));
            } else {
                imageUri = Uri.fromFile(new File(pathname));
            }
            // The camera writes the photo to this Uri, so the result Intent carries no image, and
            // onActivityResult reads pathname instead.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, HEADER_CAMERA);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == HEADER_CAMERA && resultCode == RESULT_OK) {
            // The loading dialog is shown before uploading and dismissed by either upload
            // callback.
            if (mPresenter.loadingDailog != null) {
                mPresenter.loadingDailog.show();
            }
            if (pathname == null) {
                return;
            }
            PicassoImageUrl.UrlGetImageFile(pathname, ivBankImage);
            upLoadImg();
        }

        if (requestCode == HEADER_START_PICK && resultCode == RESULT_OK) {

            if (mPresenter.loadingDailog != null) {
                mPresenter.loadingDailog.show();
            }
            // The gallery result's data Uri identifies the picked image and is resolved to a local
            // path for preview and upload.
            Uri selectedImage = data.getData();
            pathname = RealPathFromUriUtils.getRealPathFromUri(this, selectedImage);
            PicassoImageUrl.UrlGetImageFile(pathname, ivBankImage);
            upLoadImg();
        }
    }

    private void upLoadImg() {
        // The third argument is computed only from "user/bank" and the user id, so it is identical
        // for every upload by one user. On success the local URL, not the OSS URL, becomes the
        // value later submitted.
        OSSUploadFileUtils.upLoadFile("user/bank", pathname, EncryptionUtils.MD516("user/bank" + UserInfoObject.INSTANCE.getUserId()), new OSSUploadFileUtils.UploadImageListener() {
            @Override
            public void uploadSuccess(String ossorImageUrl, String localImageUrl) {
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

/*
 * Drives the invite screen: it takes view references from MyRecommendJavaActivity, fills the
 * avatars, invite code texts and QR codes, and lets the user share the invite link or an image of
 * the second scroll layout. initView must run first, because loadData and shareTypeLink read the
 * views, the dialog and shareUtil that it stores. loadData shows the loading dialog and starts the
 * yau/pbqbs.do request through the AliPayModeljava created in the constructor. It then waits for
 * AppH5UrlConfig to supply a base URL; that callback builds shareLinke, draws the QR codes and
 * dismisses the dialog. shareLinke is the state that shareTypeLink's copy action reads, and the
 * save action swaps the visibility of svOne and svTwo around writing the image.
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.basiclib.BasicLibComponant;
import com.basiclib.utils.AppManager;
import com.basiclib.utils.LibAppUtils;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.MyRecommendJavaActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.AliPayModeljava;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.threePart.umeng.ShareUtils;
import com.torvator.user.ui.view.ShareDialog;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.ShareFromAcivityUtil;
import com.torvator.user.utils.zxing.CodeUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.squareup.picasso.Transformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.subscriptions.CompositeSubscription;

public class MyRecommendJavaPresenter extends BasePresenterjava<MyRecommendJavaActivity, AliPayModeljava> {
    private ImageView ivQr;//二维码
    /**
     * Twin of ivQr inside svTwo; each svTwo* field mirrors a view of the first layout and gets the
     * same data.
     */
    private ImageView svTwoIvQr;//二维码
    private TextView tvCode;//邀请码
    private TextView svTwoTvCode;//邀请码
    private ImageView ivUserHead;//用户头像
    private ImageView svTwoIvUserHead;//用户头像
    /**
     * Full invite link, built in loadData's URL callback and null until that callback has run; the
     * copy action reads it.
     */
    private String shareLinke;//分享链接
    private LoadingDailog loadingDailog;//加载蒙版

    /**
     * Third set of QR, avatar and code views, filled with the same data as the other two sets.
     */
    private ImageView ivQrTwo;//二维码
    private ImageView ivUserHeadTwo;//用户头像
    private TextView tvCodeTwo;//邀请码

    /**
     * svOne is the layout normally shown; svTwo is rendered to a bitmap for Facebook sharing and
     * for saving to the gallery.
     */
    private ScrollView svOne;
    private ScrollView svTwo;

    ShareFromAcivityUtil shareUtil;

    /**
     * The model is created here so that getMyBank can call yauPbqbs; the views are bound later, in
     * initView.
     */
    public MyRecommendJavaPresenter(MyRecommendJavaActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new AliPayModeljava();
    }

    public void initView() {
        ivQr = mView.getIvQr();
        svTwoIvQr = mView.getSvTwoIvQr();
        ivUserHead = mView.getIvUserHead();
        svTwoIvUserHead = mView.getSvTwoIvUserHead();
        tvCode = mView.getTvCode();
        svTwoTvCode = mView.getSvTwoTvCode();
        svOne = mView.getSvOne();
        svTwo = mView.getSvTwo();

        ivQrTwo = mView.getIvQrTwo();
        ivUserHeadTwo = mView.getIvUserHeadTwo();
        tvCodeTwo = mView.getTvCodeTwo();

        shareUtil = new ShareFromAcivityUtil(mView);

        // The dialog is built once here and shown by loadData, and it is dismissed from the
        // share-URL callback.
        loadingDailog = new LoadingDailog.Builder(mView)
                .setMessage(mView.getString(R.string.share_text_10))
                .create();
    }

    public void loadData() {
        if (loadingDailog != null)
            loadingDailog.show();

        // All three avatars use the same header URL, pass the same drawable for both fallback
        // arguments, and are cut to rounded corners by CircleCornerForm.
        PicassoImageUrl.UrlGetImageTransformation(R.drawable.share_user_icon,
                R.drawable.share_user_icon,
                UserInfoObject.INSTANCE.getUserHeaderUrl(), ivUserHead, new CircleCornerForm());
        PicassoImageUrl.UrlGetImageTransformation(R.drawable.share_user_icon,
                R.drawable.share_user_icon,
                UserInfoObject.INSTANCE.getUserHeaderUrl(), svTwoIvUserHead, new CircleCornerForm());
        PicassoImageUrl
                .UrlGetImageTransformation(R.drawable.share_user_icon,
                R.drawable.share_user_icon,
                UserInfoObject.INSTANCE.getUserHeaderUrl(), ivUserHeadTwo, new CircleCornerForm());

        // The first code view shows the bare invite code; the other two place it in the
        // share_text_4_2 format string.
        tvCode.setText(UserInfoObject.INSTANCE.getInviteCode());
        svTwoTvCode.setText(String.format(mView.getString(R.string.share_text_4_2), UserInfoObject.INSTANCE.getInviteCode()));
        tvCodeTwo.setText(String.format(mView.getString(R.string.share_text_4_2), UserInfoObject.INSTANCE.getInviteCode()));

        // This request runs alongside the URL lookup below; here, its only visible effect is
        // sending the user to login on a 406 failure.
        getMyBank();

        AppH5UrlConfig.INSTANCE.loadShareUrl(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // Example: with base URL P and invite code C, the link is
                // P?referrer=C&identity=0&UI-Language= followed by NET_LAN.
                shareLinke = s + "?referrer=" + UserInfoObject.INSTANCE.getInviteCode() + "&identity=0&UI-Language=" + YbConstants.INSTANCE.getNET_LAN();
                SWLog.e(shareLinke);
                // All three QR views encode the same link.
                CodeUtils.createQRCode(ivQr, shareLinke);
                CodeUtils.createQRCode(svTwoIvQr, shareLinke);

                CodeUtils.createQRCode(ivQrTwo, shareLinke);

                // The dialog opened at the start of loadData closes only here, after the QR codes
                // are drawn.
                loadingDailog.dismiss();

                return null;
            }
        });
    }

    /*
    * 显示分享对话框
    * */
    public void shareTypeLink() {
        // A new dialog is made on each call, and each handler dismisses it before acting.
        ShareDialog shareDialog = new ShareDialog(mView);
        shareDialog.show();
        shareDialog.setListener(new ShareDialog.ShareClickListener() {
            @Override
            public void onWeChat() {//微信分享
                shareDialog.dismiss();
                ShareUtils.shareRigisterLinkToWechat(mView);
            }

            @Override
            public void onFaceBook() {
                // Facebook gets a bitmap of svTwo, not the link.
                shareDialog.dismiss();
                //分享 fb
                ShareUtils.shareFaceBook(mView, LibAppUtils.INSTANCE.viewToBitmap(svTwo));
            }

            @Override
            public void onCopy() {
                // Copies share_text_11 followed by shareLinke, then confirms with a toast.
                shareDialog.dismiss();
                //复制
                LibAppUtils.INSTANCE.copyText(mView.getString(R.string.share_text_11) + shareLinke);
                ToastUtil.showToast(mView, mView.getString(R.string.MyRecommendActivity__text1));
            }

            @Override
            public void onSave() {
                shareDialog.dismiss();
                // Both storage permissions are requested. When they are granted, the svTwo image
                // is saved; when they are denied, a toast is shown and the whole app exits after
                // 2000 ms.
                PermissionsUtil.requestPermission(mView, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        //截屏
                        Bitmap bitmap = shareUtil.shotView(svTwo);

                        // The bitmap is taken from svTwo before this swap. Whether the save
                        // succeeds or fails, svOne is then made visible again and svTwo invisible.
                        svOne.setVisibility(View.INVISIBLE);
                        svTwo.setVisibility(View.VISIBLE);

                        //保存图片
                        if (ShareFromAcivityUtil.saveImageToGallery(mView,
                                "recommend-" + UserInfoObject.INSTANCE.getUserId() + System.currentTimeMillis(),
                                bitmap)) {
                            // The file name joins "recommend-", the user id and the current millis
                            // with no separator; for example, user 42 at millis 5 gives
                            // recommend-425.
                            svOne.setVisibility(View.VISIBLE);
                            svTwo.setVisibility(View.INVISIBLE);
                            ToastUtil.showToast(mView, R.string.Save_Successful);
                        } else {
                            svOne.setVisibility(View.VISIBLE);
                            svTwo.setVisibility(View.INVISIBLE);
                            ToastUtil.showToast(mView, R.string.failed);
                        }
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        Toast.makeText(mView, mView.getString(R.string.permissions_no), Toast.LENGTH_SHORT).show();
                        // AppExit is scheduled 2000 ms later, so the toast can show first.
                        BasicLibComponant.INSTANCE.postMainDelay(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getAppManager().AppExit();
                            }
                        }, 2000L);
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /*
    * 获取我的银行卡
    * */
    private void getMyBank() {
        // Only failures are handled: a Throwable whose message is exactly "406" opens
        // LoginActivityJava and finishes this screen, and other failures are ignored here.
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String string, HttpResultjava<String> t) {

            }


            @Override
            public void onFailure(String string, Throwable e) {
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }

        };
        // The subscriber is built with the request path and this activity, and the resulting
        // subscription goes to addToCompose.
        ProgressSubscriber subscriber =
                new ProgressSubscriber("yau/pbqbs.do", listener, mView);
        addToCompose(mModel.yauPbqbs(subscriber));
    }


    /**
     * Picasso transformation that draws the source into a new bitmap of the same size, in
     * ARGB_4444 with rounded corners, then recycles the source and returns the copy.
     */
    static class CircleCornerForm implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();

            Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Each corner radius is an integer seventh of a side: a 140x70 image gets radii 20 and
            // 10, and a width of 100 gives 14 after truncation.
            canvas.drawRoundRect(new RectF(new Rect(0, 0, width, height)),
                    width / 7, height / 7, paint);
            paint = new Paint();
            // SRC_ATOP paints the source only where the rounded rectangle is already opaque, so
            // the corners stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(source, 0, 0, paint);
            source.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // This key is the same for every instance, so Picasso treats all outputs of this
            // transformation as the same transformation when caching.
            return "roundcorner";
        }
    }
}

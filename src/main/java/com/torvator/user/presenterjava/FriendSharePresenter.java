/*
 * Drives the invite-a-friend share screen: it takes widgets from the activity, resolves a share
 * link, requests poster items and shows them in a scaling ViewPager whose pages carry the invite
 * code and a QR code. The link either comes in through loadData or is built later in an
 * AppH5UrlConfig callback, and until then QR codes are drawn from the stored "friend_code" value.
 * Page binding and page selection write into shared view fields, and shareTypeLink renders one of
 * those layouts to a bitmap for saving or sharing. initView must run before loadData, because
 * loadData and the click listeners it registers use the views initView fetches.
 */
package com.torvator.user.presenterjava;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.basiclib.utils.LibAppUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.FriendsShareActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.beans.FriendsShareRequestBean;
import com.torvator.user.common.SPUtils;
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
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.ShareFromAcivityUtil;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.utils.zxing.CodeUtils;
import com.lancewu.graceviewpager.GracePageTransformer;
import com.lancewu.graceviewpager.GracePagerAdapter;
import com.lancewu.graceviewpager.GraceViewPagerSupport;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.subscriptions.CompositeSubscription;

/**
 * 分享赚钱
 */
public class FriendSharePresenter  extends BasePresenterjava<FriendsShareActivity, AliPayModeljava> {
    private  Adapter mAdapter;
    private Button mBuCupy;
    private  TextView mInvitationCode;
    private ViewPager mViewPager;
    private LinearLayout mTvCopyLink;
    private  RelativeLayout mRelativeLayout;
    /**
     * Parsed poster list from the most recent getPosterData response, before it is appended to
     * mData.
     */
    private   ArrayList<FriendsShareRequestBean> entityFromJson;
    /**
     * This field and the *1 view fields below are overwritten by every bindItemView call, so they
     * point at the views of the most recently bound page, which the ViewPager may have bound
     * off-screen.
     */
    private  ImageView mIVQrTwo;
    private   RelativeLayout  mRelativeLayout1;
    private  ImageView mIVQrTwo1;
    private TextView mTvCode1;
    private  ImageView mImgPhoto1;
    private TextView mTvTitle1;
    /**
     * Index of the last page reported by onPageSelected; starts at 0, so pages bound before any
     * swipe fill their second layout from the first item.
     */
    private int positions;
    /**
     * Backing list shared with the adapter; each successful poster response appends to it rather
     * than replacing it.
     */
    private ArrayList<FriendsShareRequestBean> mData = new ArrayList<>();
    ShareFromAcivityUtil shareUtil;
    private LoadingDailog loadingDailog;
    /**
     * Share link; stays null until loadData receives one or the AppH5UrlConfig callback fires, and
     * every reader checks for null.
     */
    private String shareLinke;
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mView, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mView, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mView, "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    public FriendSharePresenter(FriendsShareActivity mFriendsShareActivity, CompositeSubscription composeSubscription) {
        super(mFriendsShareActivity, composeSubscription);
        // The model supplies both requests this presenter sends, yauPbsprsa for posters and
        // yauPbqbs for the bank-card check.
        mModel = new AliPayModeljava();
    }


    /**
     * Caches widget references from the activity; must be called before loadData, which touches
     * mInvitationCode and registers listeners on these views.
     */
    public void initView() {
        this.mBuCupy = mView.getmBuCupy();
        this.mInvitationCode = mView.getmInvitationCode();
        this.mTvCopyLink = mView.getmTvCopyLink();
        this.mViewPager = mView.getmViewPager();
        shareUtil = new ShareFromAcivityUtil(mView);
        loadingDailog=new LoadingDailog.Builder(mView).setMessage(mView.getString(R.string.share_text_10)).create();
    }
    /**
     * Registers both copy listeners; each loadData call runs this again, and the new listeners
     * replace the earlier ones on the same views.
     */
    private void getCopyInvitationCode() {
        mBuCupy.setOnClickListener(v -> {
            String invitationcode = mInvitationCode.getText().toString();
            if (invitationcode != null) {
                //邀请码
                if (StringUtils.copyText(mView, invitationcode)) {
                    ToastUtilsjava.showSuccessfulBlackToast(mView.getString(R.string.copy_succ));
                } else {
                    ToastUtil.showToast(mView, R.string.copy_fail);
                }
            }
        });


        mTvCopyLink.setOnClickListener(v -> {
            //分享链接复制
            if (shareLinke == null) {
                ToastUtil.showToast(mView, R.string.copy_fail);
                return;
            }
            // The copied text is the share_text_11 string followed directly by the link, with
            // nothing inserted between them.
            LibAppUtils.INSTANCE.copyText(mView.getString(R.string.share_text_11) + shareLinke);
            ToastUtilsjava.showSuccessfulBlackToast(mView.getString(R.string.copy_succ));
        });
    }

    /**
     * Resolves the link, starts the bank-card and poster requests, shows the invite code and wires
     * the copy buttons; the requests complete later, so the views fill in asynchronously.
     */
    public void loadData(String shareLinke) {
        //获取分享链接  邀请码
        if(shareLinke!=null){
            this.shareLinke=shareLinke;
        }else{
            // Asynchronous path: the link stays null until invoke runs, so pages bound or copies
            // made before then fall back to "friend_code" or fail.
            AppH5UrlConfig.INSTANCE.loadShareUrl(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    // Example: base B, invite code AB12 and language en give
                    // B?referrer=AB12&identity=0&UI-Language=en.
                    FriendSharePresenter.this.shareLinke=s+ "?referrer="+ UserInfoObject.INSTANCE.getInviteCode()+"&identity=0&UI-Language="+ YbConstants.INSTANCE.getNET_LAN();
                    return null;
                }
            });
        }



        //获取银行卡
        getMyBank();
        // Posters are requested after the bank-card check, but both run independently through the
        // same subscription.
        getPosterData();
        mInvitationCode.setText(UserInfoObject.INSTANCE.getInviteCode());
        getCopyInvitationCode();
    }

    /**
     * Fetches the poster list, builds the adapter and transformer on success, and installs the
     * listener that copies the selected item into the second layout of the last bound page.
     */
    private void getPosterData() {
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                super.onSuccess(requestType, responseData);
                // The response data is a JSON string parsed into a list of
                // FriendsShareRequestBean.
                entityFromJson = JsonHelper.getEntityFromJson(responseData.getData(), FriendsShareRequestBean.class);
                mData.addAll(entityFromJson);
                // A new adapter is created over the shared mData on each success, so the pager
                // always shows the whole accumulated list.
                mAdapter = new Adapter(mData);
                mViewPager.setAdapter(mAdapter);
                // 应用页卡切换效果
                mViewPager.setPageTransformer(false, new Transformer(mAdapter));

                // 支持 ViewPager 嵌套 RecyclerView、ListView、ScrollView 等内容复杂或多层嵌套的 ViewPager 可能因子View的宽高测量过慢而出现宽高无法正常适应而出现截底的问题
                // 当 ViewPager 大小变化适应完成后自动调整子View大小使其与ViewPager的剩余空间相适应
                GraceViewPagerSupport.supportLayoutChange(mViewPager);
                GraceViewPagerSupport.supportLayoutChange(mViewPager);
                mAdapter.notifyDataSetChanged();
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Stored so that pages bound later in bindItemView show the same selected
                        // item in their second layout.
                        positions=position;
                        //显示数据
                        PicassoImageUrl.UrlGetImage(R.drawable.icon_img_back, R.drawable.icon_img_back,
                                mData.get(positions).getUrl(), mImgPhoto1);
                        mTvTitle1.setText(mData.get(positions).getText());
                        mTvCode1.setText(String.format(com.blankj.utilcode.util.StringUtils.getString(R.string.share_text_4_2), UserInfoObject.INSTANCE.getInviteCode()));

                        // With a link, only the second QR view is redrawn; without one, both QR
                        // views receive the stored "friend_code" value, which defaults to an empty
                        // string.
                        if(shareLinke!=null){
                            if(mIVQrTwo1!=null){
                                CodeUtils.createQRCode(mIVQrTwo1,shareLinke,mView.getResources(), R.drawable.ic_launcher_app_logo);
                            }
                        }else{
                            String friendCode = SPUtils.INSTANCE.getString("friend_code", "");
                            CodeUtils.createQRCode(mIVQrTwo1,friendCode,mView.getResources(), R.drawable.ic_launcher_app_logo);
                            if(mIVQrTwo!=null){
                                CodeUtils.createQRCode(mIVQrTwo,friendCode,mView.getResources(), R.drawable.ic_launcher_app_logo);
                            }
                        }

                        if((""+position)!=null){
                            PicassoImageUrl.UrlGetImage(R.drawable.icon_img_back, R.drawable.icon_img_back,
                                    mData.get(positions).getUrl(), mImgPhoto1);
                            mTvTitle1.setText(mData.get(position).getText());
                        }else{
                            PicassoImageUrl.UrlGetImage(R.drawable.icon_img_back, R.drawable.icon_img_back,
                                    mData.get(0).getUrl(), mImgPhoto1);
                            mTvTitle1.setText(mData.get(0).getText());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                // A failed poster request leaves the pager without an adapter and only shows the
                // error message.
                ToastUtil.showToast(mView, e.getMessage());
            }


        };
        // The endpoint path is passed as the request type, and ProgressSubscriber ties the
        // callbacks to the activity; addToCompose keeps the subscription in the shared
        // CompositeSubscription.
        ProgressSubscriber subscriber = new ProgressSubscriber("yau/pbsprsa.do", abstractSubscriberListener,
                mView);
        addToCompose(mModel.yauPbsprsa(subscriber));
    }

    /**
     * Shrinks pages toward the sides: scale is 1 at the centre and falls linearly to SCALE at one
     * page away.
     */
    private class Transformer extends GracePageTransformer {

        private static final float SCALE = 0.9F;

        Transformer(GracePagerAdapter pagerAdapter) {
            super(pagerAdapter);
        }

        @Override
        public void transformPageWithCorrectPosition(View page, float position) {
            // 计算缩放规则
            if (position >= -1 && position <= 1) {
                // Example: position 0 gives 0.9 + 0.1 × 1 = 1.0; position ±0.5 gives 0.9 + 0.1 ×
                // 0.5 = 0.95; positions beyond ±1 keep 0.9.
                float scale = SCALE + (1 - SCALE) * (1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                page.setScaleX(SCALE);
                page.setScaleY(SCALE);
            }
        }
    }

    /**
     * Pager adapter over the shared mData; each page has two layouts, the first showing its own
     * item and the second showing the item at positions.
     */
    private class Adapter extends GracePagerAdapter<FriendsShareRequestBean> {

        Adapter(ArrayList<FriendsShareRequestBean> bannerModels) {
            super(bannerModels);
        }

        @Override
        protected View instantiateItemView(ViewGroup container, FriendsShareRequestBean bannerModel, int position) {
            // Inflated without attaching, so the pager adds the view to the container itself.
            return mView.getLayoutInflater().inflate(R.layout.app_page_item, container, false);
        }

        @Override
        protected void bindItemView(View view, FriendsShareRequestBean bannerModel, int position, boolean isRealItem) {

            // Assigning to the presenter fields rather than locals is what makes these views
            // reachable from onPageSelected and shareTypeLink.
            mRelativeLayout= view.findViewById(R.id.relative_layout);
            mIVQrTwo= view.findViewById(R.id.iv_qr_two);
            TextView mTvCode= view.findViewById(R.id.tv_code);
            ImageView mImgPhoto= view.findViewById(R.id.img_photo);
            TextView mTvTitle= view.findViewById(R.id.tv_photo_title);

            mRelativeLayout1= view.findViewById(R.id.relative_layout1);
            mIVQrTwo1= view.findViewById(R.id.iv_qr_two_two1);
            mTvCode1= view.findViewById(R.id.tv_code1);
            mImgPhoto1= view.findViewById(R.id.img_photo1);
            mTvTitle1= view.findViewById(R.id.tv_photo_title1);


                // First layout: image, formatted invite code and title come from this page's own
                // item.
                PicassoImageUrl.UrlGetImage(R.drawable.icon_img_back, R.drawable.icon_img_back,
                        bannerModel.getUrl(), mImgPhoto);
                mTvCode.setText(String.format(com.blankj.utilcode.util.StringUtils.getString(R.string.share_text_4_2), UserInfoObject.INSTANCE.getInviteCode()));
                mTvTitle.setText(bannerModel.getText());

                    // The QR content is the share link when known, otherwise the stored
                    // "friend_code" value.
                    if(shareLinke!=null){
                        CodeUtils.createQRCode(mIVQrTwo,shareLinke,mView.getResources(), R.drawable.ic_launcher_app_logo);
                        String friend_code = SPUtils.INSTANCE.getString("friend_code", "");
                    }else{
                        String friend_code = SPUtils.INSTANCE.getString("friend_code", "");
                        CodeUtils.createQRCode(mIVQrTwo,friend_code,mView.getResources(), R.drawable.ic_launcher_app_logo);
                    }


                // Second layout: filled from the selected item rather than this page's item, so it
                // follows the last swipe.
                if (positions >= 0) {
                    PicassoImageUrl.UrlGetImage(R.drawable.icon_img_back, R.drawable.icon_img_back,
                            mData.get(positions).getUrl(), mImgPhoto1);
                    mTvTitle1.setText(mData.get(positions).getText());
                    mTvCode1.setText(String.format(com.blankj.utilcode.util.StringUtils.getString(R.string.share_text_4_2), UserInfoObject.INSTANCE.getInviteCode()));

                        if(shareLinke!=null){
                            CodeUtils.createQRCode(mIVQrTwo1,shareLinke,mView.getResources(), R.drawable.ic_launcher_app_logo);
                        }else{
                            String friend_code = SPUtils.INSTANCE.getString("friend_code", "");
                            CodeUtils.createQRCode(mIVQrTwo1,friend_code,mView.getResources(), R.drawable.ic_launcher_app_logo);
                        }

                }

        }
    }

    /**
     * Shows the share dialog; every action captures mRelativeLayout1, so it depends on at least
     * one page having been bound.
     */
    public void shareTypeLink()  {
        final ShareDialog shareDialog = new ShareDialog(mView);
        shareDialog.show();
        shareDialog.setListener(new ShareDialog.ShareClickListener() {
            @Override
            public void onSave() {//分享到Facebook
                shareDialog.dismiss();
                // Renders the layout with LibAppUtils.viewToBitmap and hands it to
                // ShareUtils.shareFaceBook.
                Bitmap bitmap = LibAppUtils.INSTANCE.viewToBitmap(mRelativeLayout1);
                ShareUtils.shareFaceBook(mView,bitmap);

            }

            @Override
            public void onCopy() {//保存至相册
                shareDialog.dismiss();
                // Captures the layout with shareUtil.shotView and writes it to the gallery.
                Bitmap bitmap = shareUtil.shotView(mRelativeLayout1);
                // File name is "recommend-" + user id + current millis with no separator, e.g.
                // user 42 at millis 123456 gives "recommend-42123456".
                if (ShareFromAcivityUtil.saveImageToGallery(mView, "recommend-" + UserInfoObject.INSTANCE.getUserId() + System.currentTimeMillis(), bitmap)) {
                    ToastUtilsjava.showSuccessfulBlackToast("已保存至相册");
                } else {
                    ToastUtil.showToast(mView, R.string.failed);
                }

            }

            @Override
            public void onFaceBook() {//朋友圈
                shareDialog.dismiss();
                    // Captures the same layout and passes it to ShareUtils.shareWechatCircleimage.
                    Bitmap bitmap = shareUtil.shotView(mRelativeLayout1);
                    ShareUtils.shareWechatCircleimage(mView,bitmap);
            }

            @Override
            public void onWeChat() {//微信
                shareDialog.dismiss();
                    // Captures the same layout and passes it to ShareUtils.shareWechatimage.
                    Bitmap bitmap = shareUtil.shotView(mRelativeLayout1);
                    ShareUtils.shareWechatimage(mView,bitmap);
            }
        });
    }

    /**
     * 获取用户银行卡
     */
    private void getMyBank() {
        // Successful responses are ignored; only a failure can trigger the login redirect.
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {

            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // A failure whose message is exactly "406" opens the login screen and closes this
                // activity; any other failure is ignored without a message.
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                    return;
                }
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("yau/pbqbs.do", abstractSubscriberListener,
                mView);
        // Sent with the same subscription handling as the poster request.
        addToCompose(mModel.yauPbqbs(subscriber));
    }
}

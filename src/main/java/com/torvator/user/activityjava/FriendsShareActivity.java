/*
 * Shows the invite-friends screen: builds a share link carrying the user's invite code and
 * language, saves it, and passes it to FriendSharePresenter, which gets this activity and its
 * bound views through the getters. onCreateTwo sends a logged-out user to the login screen.
 * initView asks AppH5UrlConfig for the base share URL and fills shareLinke in its callback, and
 * loadData hands shareLinke to the presenter. Taps on the back, list, address-book and sharing
 * views are routed by ButterKnife, and onActivityResult forwards results to UMShareAPI.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.FriendSharePresenter;
import com.torvator.user.utils.IntentUtils;
import com.umeng.socialize.UMShareAPI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FriendsShareActivity extends BaseActivityJava<FriendSharePresenter> {

    @BindView(R.id.iv_left_image)
    ImageView mLeftImage;
    @BindView(R.id.iv_right_text)
    TextView mRightText;
    @BindView(R.id.img_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.bu_cupy)
    Button mBuCupy;
    @BindView(R.id.tv_invitation_code)
    TextView mInvitationCode;
    @BindView(R.id.tv_address_book)
    LinearLayout mTvAddressBook;
    @BindView(R.id.tv_sharing)
    LinearLayout mTvSharing;
    @BindView(R.id.tv_copylink)
    LinearLayout mTvCopyLink;
    /**
     * Stays null until the loadShareUrl callback stores a link; loadData passes whatever value it
     * holds at the moment it runs.
     */
    private String shareLinke;

    @Override
    protected void onCreateTwo(Bundle savedInstanceState) {
        super.onCreateTwo(savedInstanceState);
        // When logged out, this opens the login screen and finishes this activity.
        if (!UserInfoObject.INSTANCE.isLogin()){
            IntentUtils.gotoActivity(this, LoginActivityJava.class);
            finish();
        }
    }

    @Override
    protected FriendSharePresenter createPresenter() {
        // The presenter gets this activity and shares the base class's mComposeSubscription.
        return new FriendSharePresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friends_share;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.initView();
        AppH5UrlConfig.INSTANCE.loadShareUrl(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // Login is checked again when the URL arrives, so a logged-out user gets no link
                // and shareLinke keeps its previous value.
                if (!UserInfoObject.INSTANCE.isLogin()) {
                    return null;
                }
                // For base URL u and invite code ABC the result is
                // u?referrer=ABC&identity=0&UI-Language= followed by the NET_LAN value; identity
                // is always 0 here.
                shareLinke = s + "?referrer=" + UserInfoObject.INSTANCE.getInviteCode() + "&identity=0&UI-Language=" + YbConstants.INSTANCE.getNET_LAN();
                // Saved under the key friend_code, replacing any link stored there before.
                SPUtils.INSTANCE.saveValue("friend_code",shareLinke);
                return null;
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData(shareLinke);
    }

    @OnClick(R.id.iv_left_image)
    public void setClose() {
        finish();
    }
    @OnClick(R.id.iv_right_text)
    public void setmRightText(){
        startActivity(new Intent(this, FirstLevelRecommendationListActivity.class));
    }
    /**
     * These getters are the way outside code, such as the presenter built in createPresenter,
     * reaches the bound views.
     */
    public ImageView getmLeftImage() {
        return mLeftImage;
    }

    public TextView getmRightText() {
        return mRightText;
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public Button getmBuCupy() {
        return mBuCupy;
    }

    public TextView getmInvitationCode() {
        return mInvitationCode;
    }

    public LinearLayout getmTvAddressBook() {
        return mTvAddressBook;
    }

    public LinearLayout getmTvSharing() {
        return mTvSharing;
    }

    public LinearLayout getmTvCopyLink() {
        return mTvCopyLink;
    }

    @OnClick(R.id.tv_address_book)
    public void setmTvAddressBook() {
        IntentUtils.gotoActivity(this,AddressBookActivity.class);
    }

    @OnClick(R.id.tv_sharing)
    public void setmTvSharing() {
        // Only forwards the tap; the presenter decides how the link is shared.
        mPresenter.shareTypeLink();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result passed on so it can deliver its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

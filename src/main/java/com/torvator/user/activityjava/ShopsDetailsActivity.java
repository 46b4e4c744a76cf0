/*
 * Shows one store's details screen. It takes the store item passed in the launching Intent, hands
 * view setup and data loading to ShopsDetailsPresenter, and routes each click (star, call, buy,
 * navigation, introduction, all-goods, more comments, back) either to the presenter or to another
 * activity. Views are bound by ButterKnife through the @BindView fields and exposed by public
 * getters, and the presenter is built with this activity. Loading waits on a runtime permission
 * check: initPermission either loads at once or asks for permissions, and
 * onRequestPermissionsResult then loads, with request code 321 tying the two together. storeItem,
 * set in initView, is the state read both by loading and by the comments link.
 */
package com.torvator.user.activityjava;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.BundleUtils;
import com.torvator.user.R;
import com.torvator.user.net.model.ShopPbsouResp;
import com.torvator.user.presenterjava.ShopsDetailsPresenter;
import com.torvator.user.ui.activity.NewAllCommentActivity;
import com.torvator.user.utils.FastClickUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

/**
 * The generic argument fixes mPresenter's type to ShopsDetailsPresenter, so every presenter call
 * below is checked against that class.
 */
public class ShopsDetailsActivity extends BaseActivityJava<ShopsDetailsPresenter> {
    @BindView(R.id.banner)
    XBanner banner;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.cb5)
    CheckBox cb5;

    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;
    @BindView(R.id.tv_shops_address)
    TextView tvShopsAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_one_number)
    TextView tvOneNumber;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;

    @BindView(R.id.iv_my_head)
    RoundedImageView ivMyHead;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    /**
     * The field name says rb but the bound id is rv_start_two, and that id is also one of the two
     * ids whose clicks go to onRbStarClicked.
     */
    @BindView(R.id.rv_start_two)
    CheckBox rbStar;
    @BindView(R.id.shop_goods_rv)
    RecyclerView shopGoodsRv;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.rb_buy)
    RelativeLayout RlshopBuy;

    @BindView(R.id.tv_introduction)
    TextView mIntroduction;


    /**
     * Read from the Intent extra "parameter_store_item" and null if that extra is absent; it is
     * passed as-is to the presenter and forwarded to the comments screen.
     */
    private ShopPbsouResp.Data.StoreItem storeItem;

    /**
     * Public getters let code outside this class, such as the presenter constructed with this
     * activity, reach the bound views; they return null once
     * ShopsDetailsActivity_ViewBinding.unbind has cleared the fields.
     */
    public XBanner getBanner() {
        return banner;
    }

    public TextView getTvStoreName() {
        return tvStoreName;
    }

    public CheckBox getCb1() {
        return cb1;
    }

    public CheckBox getCb2() {
        return cb2;
    }

    public CheckBox getCb3() {
        return cb3;
    }

    public CheckBox getCb4() {
        return cb4;
    }

    public CheckBox getCb5() {
        return cb5;
    }

    public CheckBox getRbStar() {
        return rbStar;
    }

    public TextView getTvStoreScore() {
        return tvStoreScore;
    }

    public TextView getTvShopsAddress() {
        return tvShopsAddress;
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public TextView getTvOneNumber() {
        return tvOneNumber;
    }

    public TextView getTvTwoNumber() {
        return tvTwoNumber;
    }

    public RoundedImageView getIvMyHead() {
        return ivMyHead;
    }

    public EditText getEdText() {
        return edText;
    }

    public TextView getTvCommentNumber() {
        return tvCommentNumber;
    }

    public RecyclerView getShopGoodsRv() {
        return shopGoodsRv;
    }

    public RecyclerView getRlvComment() {
        return rlvComment;
    }

    public ImageView getIvNavigation() {
        return ivNavigation;
    }

    public LinearLayout getLlOne() {
        return llOne;
    }

    public RelativeLayout getRlshopBuy() {
        return RlshopBuy;
    }

    public TextView getmIntroduction() {
        return mIntroduction;
    }

    @Override
    protected ShopsDetailsPresenter createPresenter() {
        // The presenter receives this activity together with mComposeSubscription.
        return new ShopsDetailsPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shops_details;
    }

    @Override
    protected void initView() {
        // The cast expects the Serializable stored under the same key that onCommentClickedMore
        // writes back out; a missing extra yields null rather than an exception.
        storeItem = (ShopPbsouResp.Data.StoreItem) getIntent().getSerializableExtra("parameter_store_item");
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // Nothing is fetched directly here, because initPermission decides whether to load now or
        // after the permission dialog returns.
        initPermission();
    }

    /**
     * Wired to two ids, rb_star and rv_start_two, so a tap on either asks the presenter to update
     * the star.
     */
    @OnClick({R.id.rb_star, R.id.rv_start_two})
    public void onRbStarClicked() {
        mPresenter.updateStarStatus();
    }

    @OnClick(R.id.rb_call)
    public void onRbCalClicked() {
		// With no phone number there is nothing to dial, so a toast is shown and the permission
		// request is skipped.
		if (mPresenter.getPhone() == null) {
			ToastUtil.showToast(this, R.string.common_msg_none);
			return;
		}

		// CALL_PHONE is requested on every press. The call itself starts only from
		// permissionGranted, and a denial only shows a toast.
		PermissionsUtil.requestPermission(
				this, new PermissionListener() {
					public void permissionGranted(@NonNull String[] permissions) {
						mPresenter.toCall();
					}

					public void permissionDenied(@NonNull String[] permissions) {
						ToastUtil.showToast(ShopsDetailsActivity.this, R.string.permissions_no);
					}
				}, Manifest.permission.CALL_PHONE);
    }

    @OnClick(R.id.rb_buy)
    public void onShopBuyClicked() {
        // A tap is ignored when FastClickUtil.isFastClick() reports true, so only taps that pass
        // the guard reach getOfflinePayBuy.
        if (!FastClickUtil.isFastClick()) {
            mPresenter.getOfflinePayBuy();
        }
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.ll_comment_more)
    public void onCommentClickedMore() {
        // The store item is forwarded under the same "parameter_store_item" key this activity read
        // it from.
        Bundle bundle = BundleUtils.INSTANCE.createWith("parameter_store_item", storeItem);
        Intent intent = new Intent(this, NewAllCommentActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iv_navigation)
    public void onNavigationClicked() {
        mPresenter.onIntentNavigationClicked();
    }


    /**
     * initPermission reads these entries by index 0 to 3, so reordering the array changes which
     * result lands in which variable.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    /**
     * 动态获取权限（Android 6.0 及以上需在运行时申请），已授权则直接加载店铺数据
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int fineLocationPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int coarseLocationPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int locationExtraPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);
            // Example: if storage is granted but fine location is not, the second test is true, so
            // the request branch runs and no data loads yet.
            if (storagePermissionResult != PackageManager.PERMISSION_GRANTED
                    || fineLocationPermissionResult != PackageManager.PERMISSION_GRANTED
                    || coarseLocationPermissionResult != PackageManager.PERMISSION_GRANTED
                    || locationExtraPermissionResult != PackageManager.PERMISSION_GRANTED) {
                // If even one of the four permissions is missing, the whole array is requested
                // together. The code 321 must match the check in onRequestPermissionsResult, or
                // the load after the dialog never happens.
                ActivityCompat.requestPermissions(this, permissions, 321);
            } else {
                mPresenter.loadData(storeItem);
            }
        } else {
            // Below API 23 there is no runtime check, so loading goes ahead unconditionally.
            mPresenter.loadData(storeItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not examined, so data loads once the dialog closes whether the user
        // granted or denied; any other request code is passed on to super only.
        if (requestCode == 321) {
            mPresenter.loadData(storeItem);
        }
    }

    @OnClick(R.id.shop_all)
    public void onShowShopAll() {
        // This uses the same fast-click guard as buy, so only a tap that passes it reaches
        // getAllShopH5.
        if (!FastClickUtil.isFastClick()) {
            mPresenter.getAllShopH5();
        }
    }

    @OnClick(R.id.tv_introduction)
    public void setmIntroduction() {
        if (!FastClickUtil.isFastClick()) {
            mPresenter.getBusinessDetails();
        }
    }
}

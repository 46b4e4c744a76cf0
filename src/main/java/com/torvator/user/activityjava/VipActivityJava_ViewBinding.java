/*
 * Binds VipActivityJava to its layout. The constructor fills twenty view fields by id and attaches
 * debounced click listeners to the back icon, the right toolbar text and the H5 area, which
 * forward to getBack, getToolbarTitle and getVIPH5. Those three views are both fields and click
 * targets. Each is found once as a plain View, cast to its field type, and kept in view7f0902dc,
 * view7f0902fc or view7f0903c8 for unbind. unbind nulls every field, detaches the three listeners,
 * and may be called only once per binding.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipActivityJava_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, so a null here means the bindings are gone.
     */
    private VipActivityJava target;

    private View view7f0902dc;

    private View view7f0902fc;

    private View view7f0903c8;

    /**
     * Looks views up under the window's decor view, so setContentView must have run first.
     */
    public VipActivityJava_ViewBinding(VipActivityJava target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipActivityJava_ViewBinding(final VipActivityJava target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing id reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_left_image, "field 'mToolbarClose' and method 'getBack'");
        // castView throws if the found view is not an ImageView, rather than putting the wrong
        // type in the field.
        target.mToolbarClose = Utils.castView(view, R.id.iv_left_image, "field 'mToolbarClose'", ImageView.class);
        // Kept so that unbind can remove this listener later.
        view7f0902dc = view;
        // The debounced listener ignores a click that arrives right after one it just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBack();
            }
        });
        // This field has no click handler, so one typed lookup is enough.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right_text, "field 'mRightText' and method 'getToolbarTitle'");
        target.mRightText = Utils.castView(view, R.id.iv_right_text, "field 'mRightText'", TextView.class);
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getToolbarTitle();
            }
        });
        view = Utils.findRequiredView(source, R.id.li_vip_h5, "field 'mLiVipH5' and method 'getVIPH5'");
        target.mLiVipH5 = Utils.castView(view, R.id.li_vip_h5, "field 'mLiVipH5'", LinearLayout.class);
        view7f0903c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVIPH5();
            }
        });
        // The remaining views are display-only. Any missing id throws here, before the activity
        // can use a partly bound screen.
        target.mVipRv = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'mVipRv'", RecyclerView.class);
        target.mBackGround = Utils.findRequiredViewAsType(source, R.id.im_background, "field 'mBackGround'", ImageView.class);
        target.mHeadPortrait = Utils.findRequiredViewAsType(source, R.id.im_head_portrait, "field 'mHeadPortrait'", CircleImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_saving, "field 'mTvMoney'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mImgHierarchy = Utils.findRequiredViewAsType(source, R.id.img_hierarchy, "field 'mImgHierarchy'", ImageView.class);
        target.mRv_Equity1 = Utils.findRequiredViewAsType(source, R.id.Rv_Equity1, "field 'mRv_Equity1'", RelativeLayout.class);
        target.mRv_Equity2 = Utils.findRequiredViewAsType(source, R.id.Rv_Equity2, "field 'mRv_Equity2'", LinearLayout.class);
        target.m7DaysVip = Utils.findRequiredViewAsType(source, R.id.img_7DaysVip, "field 'm7DaysVip'", ImageView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.bu_renew, "field 'mButton'", Button.class);
        target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
        target.mVIPRights = Utils.findRequiredViewAsType(source, R.id.VIP_rights, "field 'mVIPRights'", TextView.class);
        target.mVipMenu = Utils.findRequiredViewAsType(source, R.id.vip_menu, "field 'mVipMenu'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mBuElseVip = Utils.findRequiredViewAsType(source, R.id.bu_elseVip, "field 'mBuElseVip'", Button.class);
    }

    @Override
    public void unbind() {
        VipActivityJava target = this.target;
        // Guards against a second unbind, which would otherwise hit the view fields it already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released along with the layout. The getters return
        // null afterwards.
        target.mToolbarClose = null;
        target.mToolbarTitle = null;
        target.mRightText = null;
        target.mLiVipH5 = null;
        target.mVipRv = null;
        target.mBackGround = null;
        target.mHeadPortrait = null;
        target.mTvMoney = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mImgHierarchy = null;
        target.mRv_Equity1 = null;
        target.mRv_Equity2 = null;
        target.m7DaysVip = null;
        target.mButton = null;
        target.mTvAward = null;
        target.mVIPRights = null;
        target.mVipMenu = null;
        target.mTvGrade = null;
        target.mBuElseVip = null;

        // Each listener holds the activity as target, so it is detached before the view reference
        // is dropped.
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
    }
}

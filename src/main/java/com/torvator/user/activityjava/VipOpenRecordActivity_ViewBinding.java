/*
 * Binds the open-record screen's views into the activity's fields and wires the back arrow to the
 * activity's getBack, then undoes all of it in unbind. The source view is searched for each id,
 * and a missing or wrongly typed view fails at once with the quoted field name in the message. The
 * activity's fields hold views only after this constructor runs, so anything reading them, such as
 * the presenter's initView, must come after binding; after unbind they are null again.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class VipOpenRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this also serves as the "already unbound" check.
     */
    private VipOpenRecordActivity target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to the activity.
     */
    private View ivLeftImageView;

    public VipOpenRecordActivity_ViewBinding(VipOpenRecordActivity target) {
        // Uses the window's decor view as the root so every id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public VipOpenRecordActivity_ViewBinding(final VipOpenRecordActivity target, View source) {
        this.target = target;

        View view;
        // The same view backs both the field and the click method, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_left_image, "field 'mToolbarClose' and method 'getBack'");
        target.mToolbarClose = Utils.castView(view, R.id.iv_left_image, "field 'mToolbarClose'", ImageView.class);
        ivLeftImageView = view;
        // The debouncing listener drops rapid repeat taps so getBack is not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBack();
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.TvVip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip1, "field 'TvVip1'", TextView.class);
        target.TvVip2 = Utils.findRequiredViewAsType(source, R.id.tv_vip2, "field 'TvVip2'", TextView.class);
        target.TvVip3 = Utils.findRequiredViewAsType(source, R.id.tv_vip3, "field 'TvVip3'", TextView.class);
        target.TvVip4 = Utils.findRequiredViewAsType(source, R.id.tv_vip4, "field 'TvVip4'", TextView.class);
        target.TvVip5 = Utils.findRequiredViewAsType(source, R.id.tv_vip5, "field 'TvVip5'", TextView.class);
        target.TvVip6 = Utils.findRequiredViewAsType(source, R.id.tv_vip6, "field 'TvVip6'", TextView.class);
        target.TvVip7 = Utils.findRequiredViewAsType(source, R.id.tv_vip7, "field 'TvVip7'", TextView.class);
        target.TvVip8 = Utils.findRequiredViewAsType(source, R.id.tv_vip8, "field 'TvVip8'", TextView.class);
        target.TvVip9 = Utils.findRequiredViewAsType(source, R.id.tv_vip9, "field 'TvVip9'", TextView.class);
        target.TvVip10 = Utils.findRequiredViewAsType(source, R.id.tv_vip10, "field 'TvVip10'", TextView.class);
        target.TvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'TvName1'", TextView.class);
        target.mLinear2 = Utils.findRequiredViewAsType(source, R.id.linear_vip2, "field 'mLinear2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VipOpenRecordActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarClose = null;
        target.mToolbarTitle = null;
        target.TvVip1 = null;
        target.TvVip2 = null;
        target.TvVip3 = null;
        target.TvVip4 = null;
        target.TvVip5 = null;
        target.TvVip6 = null;
        target.TvVip7 = null;
        target.TvVip8 = null;
        target.TvVip9 = null;
        target.TvVip10 = null;
        target.TvName1 = null;
        target.mLinear2 = null;

        // Detaching the listener drops the activity reference captured by the anonymous listener.
        ivLeftImageView.setOnClickListener(null);
        ivLeftImageView = null;
    }
}

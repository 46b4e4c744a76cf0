/*
 * Connects a ThreeLevelRecommendationListActivity to its layout. The constructor looks up ten
 * required views by resource id and stores them in the activity's fields. It also attaches
 * debounced click listeners to three other views, which call the activity's finish, screen and
 * search handlers. Those three views are kept in fields only so unbind can detach their listeners.
 * Bindings must exist before the activity touches any bound field; after unbind the fields are
 * null and a second call throws.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreeLevelRecommendationListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and uses that null as the sign that
     * bindings were already cleared.
     */
    private ThreeLevelRecommendationListActivity target;

    private View view2131296988;
    private View view2131296765;
    private View view2131297685;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public ThreeLevelRecommendationListActivity_ViewBinding(ThreeLevelRecommendationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThreeLevelRecommendationListActivity_ViewBinding(final ThreeLevelRecommendationListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, quoting the given description, if the id is absent from the layout
        // or the view is not of the requested class, so layout edits must keep these ids and
        // types.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvUserNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_user_number_one, "field 'tvUserNumberOne'", TextView.class);
        target.tvUserNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_number_two, "field 'tvUserNumberTwo'", TextView.class);
        target.tvMerchantNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_merchant_number_one, "field 'tvMerchantNumberOne'", TextView.class);
        target.tvMerchantNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_number_two, "field 'tvMerchantNumberTwo'", TextView.class);
        target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.ivHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_head_two, "field 'ivHeadTwo'", CircleImageView.class);
        target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
        // The local view is reused for each clickable control; its reference is copied to a field
        // before the listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
        view2131296988 = view;
        // The debouncing listener ignores further taps until the current one has been dispatched,
        // so one quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.first_level_title_screen, "method 'onScreenClicked'");
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScreenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_rl, "method 'onSearchClicked'");
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ThreeLevelRecommendationListActivity target = this.target;
        // Reading and clearing target first makes any later unbind stop here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.tvUserNumberOne = null;
        target.tvUserNumberTwo = null;
        target.tvMerchantNumberOne = null;
        target.tvMerchantNumberTwo = null;
        target.rvRecyclerview = null;
        target.refreshlayout = null;
        target.ivHead = null;
        target.ivHeadTwo = null;
        target.searchEd = null;

        // Detaching each listener releases the anonymous class that captured target, so the views
        // no longer reach the activity.
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
    }
}

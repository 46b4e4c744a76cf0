/*
 * Connects TwoLevelRecommendationListActivity to its layout. The constructor looks up nine views
 * by id, assigns them to the activity's fields, and attaches click listeners that call
 * onFinishClicked, onScreenClicked and onSearchClicked. The three clicked views are kept in fields
 * so unbind can detach their listeners. unbind clears every field the constructor set and may run
 * only once per instance. Every lookup is required, so the activity's views must exist before
 * construction.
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

public class TwoLevelRecommendationListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind call is detected.
     */
    private TwoLevelRecommendationListActivity target;

    /**
     * Holds the back button so its listener can be removed in unbind.
     */
    private View view7f0902dc;

    private View view7f0901fd;

    private View view7f090595;

    public TwoLevelRecommendationListActivity_ViewBinding(TwoLevelRecommendationListActivity target) {
        // Uses the window's decor view as the root for every id lookup, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TwoLevelRecommendationListActivity_ViewBinding(final TwoLevelRecommendationListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvUserNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_user_number_one, "field 'tvUserNumberOne'", TextView.class);
        target.tvUserNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_number_two, "field 'tvUserNumberTwo'", TextView.class);
        target.tvMerchantNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_merchant_number_one, "field 'tvMerchantNumberOne'", TextView.class);
        target.tvMerchantNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_number_two, "field 'tvMerchantNumberTwo'", TextView.class);
        target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
        view7f0902dc = view;
        // DebouncingOnClickListener drops a click that follows too soon after one it already
        // handled, so a double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
        // This is the filter trigger. It routes to onScreenClicked, which opens the filter dialog.
        view = Utils.findRequiredView(source, R.id.first_level_title_screen, "method 'onScreenClicked'");
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScreenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_rl, "method 'onSearchClicked'");
        view7f090595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TwoLevelRecommendationListActivity target = this.target;
        // A second call fails fast here instead of dereferencing the nulls left by the first call.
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
        target.searchEd = null;

        // Removing the listeners drops the anonymous classes, each of which holds the activity as
        // target.
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
        view7f090595.setOnClickListener(null);
        view7f090595 = null;
    }
}

/*
 * Binds TopUpBonusPointsActivity's list and refresh layout by id and sends taps on the back icon
 * to onFinishClicked through a debounced listener; unbind nulls both fields, removes the listener
 * and throws if run twice.
 */
package com.torvator.user.activityjava;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopUpBonusPointsActivity_ViewBinding implements Unbinder {
    private TopUpBonusPointsActivity target;

    private View view2131296988;

    public TopUpBonusPointsActivity_ViewBinding(TopUpBonusPointsActivity target) {
        // The decor view is the lookup root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public TopUpBonusPointsActivity_ViewBinding(final TopUpBonusPointsActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if the id is missing or the view is not of the
        // requested class.
        target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TopUpBonusPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerview = null;
        target.refreshlayout = null;

        // Detaching the listener releases the reference that the anonymous class holds to the
        // activity.
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
    }
}

/*
 * Binds SelectPayParticularsActivity's views and click handlers to its layout, and releases them
 * in unbind. The back icon and the confirm button are looked up once, cast into their fields and
 * given listeners that both call getBack; every other view is a plain typed lookup. unbind clears
 * every field set here and removes both listeners, so the activity keeps none of the bound view
 * references afterwards.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class SelectPayParticularsActivity_ViewBinding implements Unbinder {
    private SelectPayParticularsActivity target;

    private View view2131296953;
    private View view2131296478;

    public SelectPayParticularsActivity_ViewBinding(SelectPayParticularsActivity target) {
        // Uses the window's decor view as the search root, so every id bound below must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPayParticularsActivity_ViewBinding(final SelectPayParticularsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // it when the view is not the requested type. Both messages name the field, so a layout
        // mismatch surfaces at binding time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'getBack'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296953 = view;
        // The anonymous listener reaches the activity through the final parameter; ButterKnife's
        // DebouncingOnClickListener suppresses rapid repeat taps before getBack runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBack();
            }
        });
        // Same handler as the back icon, so confirming and going back behave identically.
        view = Utils.findRequiredView(source, R.id.bu_notarize, "field 'mButton' and method 'getBack'");
        target.mButton = Utils.castView(view, R.id.bu_notarize, "field 'mButton'", Button.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBack();
            }
        });
        // Rows 1 to 8 are looked up as name/data pairs, followed by the four layouts. All are
        // required, so a layout missing any of them fails binding.
        target.TvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'TvName1'", TextView.class);
        target.TvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'TvData1'", TextView.class);
        target.TvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'TvName2'", TextView.class);
        target.TvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'TvData2'", TextView.class);
        target.TvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'TvName3'", TextView.class);
        target.TvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'TvData3'", TextView.class);
        target.TvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'TvName4'", TextView.class);
        target.TvData4 = Utils.findRequiredViewAsType(source, R.id.tv_data4, "field 'TvData4'", TextView.class);
        target.TvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'TvName5'", TextView.class);
        target.TvData5 = Utils.findRequiredViewAsType(source, R.id.tv_data5, "field 'TvData5'", TextView.class);
        target.TvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'TvName6'", TextView.class);
        target.TvData6 = Utils.findRequiredViewAsType(source, R.id.tv_data6, "field 'TvData6'", TextView.class);
        target.TvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'TvName7'", TextView.class);
        target.TvData7 = Utils.findRequiredViewAsType(source, R.id.tv_data7, "field 'TvData7'", TextView.class);
        target.TvName8 = Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'TvName8'", TextView.class);
        target.TvData8 = Utils.findRequiredViewAsType(source, R.id.tv_data8, "field 'TvData8'", TextView.class);
        target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", LinearLayout.class);
        target.mLinearWith = Utils.findRequiredViewAsType(source, R.id.linear_with, "field 'mLinearWith'", LinearLayout.class);
        target.mLinearRed = Utils.findRequiredViewAsType(source, R.id.linear_red, "field 'mLinearRed'", LinearLayout.class);
        target.mLinearClose = Utils.findRequiredViewAsType(source, R.id.linear_close, "field 'mLinearClose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectPayParticularsActivity target = this.target;
        // target is nulled before any teardown, so a second unbind throws instead of running the
        // teardown again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mButton = null;
        target.TvName1 = null;
        target.TvData1 = null;
        target.TvName2 = null;
        target.TvData2 = null;
        target.TvName3 = null;
        target.TvData3 = null;
        target.TvName4 = null;
        target.TvData4 = null;
        target.TvName5 = null;
        target.TvData5 = null;
        target.TvName6 = null;
        target.TvData6 = null;
        target.TvName7 = null;
        target.TvData7 = null;
        target.TvName8 = null;
        target.TvData8 = null;
        target.mLine2 = null;
        target.mLinearWith = null;
        target.mLinearRed = null;
        target.mLinearClose = null;

        // Removing the listeners detaches these views from the anonymous listeners, which hold the
        // activity; the fields are then cleared so the binding drops the views too.
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
    }
}

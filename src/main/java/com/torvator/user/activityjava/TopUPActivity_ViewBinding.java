/*
 * Binds the seventeen views TopUPActivity declares to the views of its layout by id, and routes
 * the close icon's taps to setmClose through a debounced listener. The getters return null until
 * the constructor has run. unbind reverses every step: it nulls all seventeen fields, detaches the
 * one listener and rejects a second call.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class TopUPActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; that null is what makes a repeated unbind throw.
     */
    private TopUPActivity target;

    /**
     * Kept only so unbind can detach the close listener.
     */
    private View view2131296893;

    public TopUPActivity_ViewBinding(TopUPActivity target) {
        // Resolves views under the decor view, which holds them only once the content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public TopUPActivity_ViewBinding(final TopUPActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name, so each of these ids must stay in the layout with the stated type.
        target.mRelative = Utils.findRequiredViewAsType(source, R.id.relative_all, "field 'mRelative'", RelativeLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image_membership, "field 'mImage'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mCard'", TextView.class);
        target.mMoneyFifty = Utils.findRequiredViewAsType(source, R.id.tv_money_fifty, "field 'mMoneyFifty'", TextView.class);
        target.mMoneyOneHundred = Utils.findRequiredViewAsType(source, R.id.tv_money_one_hundred, "field 'mMoneyOneHundred'", TextView.class);
        target.mMoneyTwoHundred = Utils.findRequiredViewAsType(source, R.id.tv_money_two_hundred, "field 'mMoneyTwoHundred'", TextView.class);
        target.mMoneyFiveHundred = Utils.findRequiredViewAsType(source, R.id.tv_money_five_hundred, "field 'mMoneyFiveHundred'", TextView.class);
        target.mMoneyEightHundred = Utils.findRequiredViewAsType(source, R.id.tv_money_eight_hundred, "field 'mMoneyEightHundred'", TextView.class);
        target.mEdMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'mEdMoney'", EditText.class);
        target.mMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'mMoneyAll'", TextView.class);
        // The view with id linear_all is cast to RelativeLayout, so in the layout it must be a
        // RelativeLayout or a subclass of it.
        target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'mLinearAll'", RelativeLayout.class);
        target.mBuTopUp = Utils.findRequiredViewAsType(source, R.id.bu_top_up, "field 'mBuTopUp'", Button.class);
        target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'mTvMoney1'", TextView.class);
        target.mTvXy = Utils.findRequiredViewAsType(source, R.id.tv_Xy, "field 'mTvXy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close_card, "method 'setmClose'");
        view2131296893 = view;
        // Further taps are ignored until the current one has been dispatched, so a quick double
        // tap calls setmClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setmClose();
            }
        });
    }

    @Override
    public void unbind() {
        TopUPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelative = null;
        target.mImage = null;
        target.mName = null;
        target.mTime = null;
        target.mMoney = null;
        target.mCard = null;
        target.mMoneyFifty = null;
        target.mMoneyOneHundred = null;
        target.mMoneyTwoHundred = null;
        target.mMoneyFiveHundred = null;
        target.mMoneyEightHundred = null;
        target.mEdMoney = null;
        target.mMoneyAll = null;
        target.mLinearAll = null;
        target.mBuTopUp = null;
        target.mTvMoney1 = null;
        target.mTvXy = null;

        // Runs after the fields are cleared; detaching the listener stops the icon from keeping
        // the activity reachable.
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
    }
}

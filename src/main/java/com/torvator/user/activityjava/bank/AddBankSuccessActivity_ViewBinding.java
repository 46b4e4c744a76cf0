/*
 * Wires AddBankSuccessActivity's return icon and confirm button to its onClick through debouncing
 * listeners, and holds both views so that unbind can detach them; no activity fields are bound.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class AddBankSuccessActivity_ViewBinding implements Unbinder {

    private AddBankSuccessActivity target;

    private View view2131297356;
    private View view2131296474;

    public AddBankSuccessActivity_ViewBinding(AddBankSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankSuccessActivity_ViewBinding(final AddBankSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the given
        // root.
        view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onClick'");
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClick'");
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException because the first call nulled target; since
        // no activity fields were bound, there is nothing on the activity to clear.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners releases their captured references to the activity.
        view2131297356.setOnClickListener(null);
        view2131297356 = null;

        view2131296474.setOnClickListener(null);
        view2131296474 = null;
    }
}

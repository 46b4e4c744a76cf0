/*
 * Binds IdCardCompleteActivity's click targets. The constructor finds the back icon and confirm
 * button under a root view, keeps them, and gives each a debounced listener that calls
 * onFinishclicked. unbind removes both listeners and drops every reference, and can run only once.
 */
package com.torvator.user.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class IdCardCompleteActivity_ViewBinding implements Unbinder {
    private IdCardCompleteActivity target;

    private View ivLeftImage;
    private View payYes;

    public IdCardCompleteActivity_ViewBinding(IdCardCompleteActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public IdCardCompleteActivity_ViewBinding(final IdCardCompleteActivity target, View source) {
        this.target = target;
        
        View view;

        // findRequiredView throws if the id is absent, using the quoted description in the error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishclicked'");
        this.ivLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishclicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_yes, "method 'onFinishclicked'");
        this.payYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishclicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because target is already cleared by the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ivLeftImage.setOnClickListener(null);
        this.ivLeftImage = null;
        payYes.setOnClickListener(null);
        this.payYes = null;
    }
}

/*
 * Binds AddBankVerifySMSActivity's phone label, countdown view, code input, clear icon, confirm
 * button and progress bar to its fields. It also attaches debouncing listeners to five clickable
 * views, and each one forwards to onClick. The back icon and the help icon are held only here,
 * with no field on the activity. unbind may run once; it nulls the activity's six view fields and
 * removes every listener.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.CountDownTextView;

public class AddBankVerifySMSActivity_ViewBinding implements Unbinder {

    /**
     * This is null after unbind, which is how a repeated unbind is detected.
     */
    private AddBankVerifySMSActivity target;
    /**
     * These are the views given a click listener, held so that unbind can remove each listener.
     */
    private View view2131297016;
    private View view2131296558;
    private View view2131296966;
    private View view2131298031;
    private View view2131296453;


    public AddBankVerifySMSActivity_ViewBinding(AddBankVerifySMSActivity target) {
        // Lookups go through the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankVerifySMSActivity_ViewBinding(final AddBankVerifySMSActivity target, View source) {
        this.target = target;
        View view;
        // A missing id, or a view of another class, makes Utils throw IllegalStateException naming
        // the quoted field.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.code_send_tv, "field 'codeSendTv' and method 'onClick'");
        // codeSendTv is both a field and a click target, so the view is found once, cast to
        // CountDownTextView for the field and kept untyped for unbind.
        target.codeSendTv = Utils.castView(view, R.id.code_send_tv,"field 'codeSendTv'", CountDownTextView.class);
        view2131296558 = view;
        // The listener forwards the clicked view, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onClick'");
        target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete,"field 'ivEdDelete'", ImageView.class);
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.codePhoneEd = Utils.findRequiredViewAsType(source, R.id.code_phone_ed,"field 'codePhoneEd'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm,"field 'btnConfirm'", Button.class);
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb,"field 'viewPb'", ProgressBar.class);

        // iv_return and yes_help are bound only for their clicks; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yes_help, "method 'onClick'");
        view2131298031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankVerifySMSActivity target = this.target;
        // Copying target into a local and then clearing the field makes any later call reach this
        // exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these assignments the activity's getters return null, and its onDestroy skips the
        // countdown call.
        target.tvPhone = null;
        target.codeSendTv = null;
        target.ivEdDelete = null;
        target.codePhoneEd = null;
        target.btnConfirm = null;
        target.viewPb = null;
        // Removing the listeners drops their captured references to the activity.
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131298031.setOnClickListener(null);
        view2131298031 = null;
    }
}

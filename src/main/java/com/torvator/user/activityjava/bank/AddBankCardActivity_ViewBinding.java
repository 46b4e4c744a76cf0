/*
 * Connects AddBankCardActivity to its layout. The constructor finds each bound view under a root
 * view and stores it in the activity's fields, then attaches a debouncing click listener to each
 * clickable view that forwards to the activity's onClick. Each clicked view is also kept in a
 * private field here so that unbind can later detach its listener. The constructor must run after
 * the activity's content view is set. unbind may run only once, and it clears both the activity's
 * fields and this object's references.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.ContentWithSpaceEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and cleared by unbind; a null value marks the bindings as
     * already released.
     */
    private AddBankCardActivity target;

    /**
     * Each of these nine fields holds a view that was given a click listener, kept only so that
     * unbind can remove it. Four of them are the agreement text, the back icon and the two help
     * icons, and the activity has no field for any of those.
     */
    private View view2131298143;
    private View view2131296425;
    private View view2131296988;
    private View view2131296427;
    private View view2131297005;
    private View view2131296474;
    private View view2131296998;
    private View view2131297001;
    private View view2131296982;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // When no root is given, lookups search the activity window's decor view, so the layout
        // must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it in order to call onClick.
     */
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // the id is missing from the layout or the view is not of the given class.
        target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", ContentWithSpaceEditText.class);
        // A view that is both a field and a click target is found untyped first. The same view is
        // then cast for the field and stored as-is for unbind.
        view = Utils.findRequiredView(source, R.id.iv_number_delete, "field 'ivNumberDelete' and method 'onClick'");
        target.ivNumberDelete = Utils.castView(view, R.id.iv_number_delete, "field 'ivNumberDelete'", ImageView.class);
        view2131297001 = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread
        // re-enables it, then calls doClick. Here doClick passes the clicked view to onClick, so
        // the switch can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_name_delete, "field 'ivNameDelete' and method 'onClick'");
        target.ivNameDelete = Utils.castView(view, R.id.iv_name_delete, "field 'ivNameDelete'", ImageView.class);
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankIdCard = Utils.findRequiredViewAsType(source, R.id.bank_id_card, "field 'bankIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_id_card_delete, "field 'ivIdCardDelete' and method 'onClick'");
        target.ivIdCardDelete = Utils.castView(view, R.id.iv_id_card_delete, "field 'ivIdCardDelete'", ImageView.class);
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bank_phone, "field 'bankPhone'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'ivPhoneDelete' and method 'onClick'");
        target.ivPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'ivPhoneDelete'", ImageView.class);
        view2131297005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        // viewName and viewIdCard are plain View fields, so they need no cast.
        target.viewName = Utils.findRequiredView(source, R.id.view_name, "field 'viewName'");
        target.rlIdCard = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rlIdCard'", RelativeLayout.class);
        target.viewIdCard = Utils.findRequiredView(source, R.id.view_id_card, "field 'viewIdCard'");
        view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onClick'");
        target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This view is bound only for its click and gets no field on the activity; the reference
        // held here is used only when unbinding.
        view = Utils.findRequiredView(source, R.id.tv_pay_agreement, "method 'onClick'");
        view2131298143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onClick'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bank_number_help_iv, "method 'onClick'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bank_phone_help_iv, "method 'onClick'");
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is cleared before anything else, so a
        // second call stops at the null check.
        AddBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released while the activity object
        // lives on; from here on the getters return null.
        target.bankNumber = null;
        target.ivNumberDelete = null;
        target.bankName = null;
        target.ivNameDelete = null;
        target.bankIdCard = null;
        target.ivIdCardDelete = null;
        target.bankPhone = null;
        target.ivPhoneDelete = null;
        target.rlName = null;
        target.viewName = null;
        target.rlIdCard = null;
        target.viewIdCard = null;
        target.btnYes = null;

        // Removing each listener also drops that listener's captured reference to the activity.
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
        view2131296982.setOnClickListener(null);
        view2131296982 = null;
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131298143.setOnClickListener(null);
        view2131298143 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
    }

}

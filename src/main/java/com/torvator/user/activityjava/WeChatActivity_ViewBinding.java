/*
 * Connects WeChatActivity's fields and click handlers to its layout through ButterKnife. The
 * constructor looks up each view by id, assigns the six bound fields and attaches a debouncing
 * listener for each of the four handlers. unbind reverses all of it. The clicked views are kept in
 * their own fields so unbind can detach their listeners after the activity's fields are cleared.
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

public class WeChatActivity_ViewBinding implements Unbinder {
    private WeChatActivity target;

    private View viewLlTime;
    private View viewIvLeftImage;
    private View viewRlSave;
    private View viewPayYes;

    public WeChatActivity_ViewBinding(WeChatActivity target) {
        // Without an explicit root view, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has the wrong type, and the
        // description string names the field in that error.
        target.tvBtNumber = Utils.findRequiredViewAsType(source, R.id.tv_bt_number, "field 'tvBtNumber'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // ll_time is both a field and a click target, so one lookup serves both: it is cast to
        // LinearLayout for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        viewLlTime = view;
        // The debouncing listener drops repeat clicks in quick succession, so a fast double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlTimeClicked();
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llQ = Utils.findRequiredViewAsType(source, R.id.ll_q, "field 'llQ'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
        viewIvLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_save, "method 'onSaveClicked'");
        viewRlSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_yes, "method 'onPayYesClicked'");
        viewPayYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayYesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WeChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtNumber = null;
        target.ivQrCode = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvMoney = null;
        target.llQ = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewIvLeftImage.setOnClickListener(null);
        viewIvLeftImage = null;
        viewRlSave.setOnClickListener(null);
        viewRlSave = null;
        viewPayYes.setOnClickListener(null);
        viewPayYes = null;
    }
}

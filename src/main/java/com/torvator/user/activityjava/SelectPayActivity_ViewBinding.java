/*
 * Connects SelectPayActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The one-argument constructor searches under the activity window's decor
 * view; the two-argument form takes any root view. Each clickable view is kept in a field so
 * unbind can detach its listener.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class SelectPayActivity_ViewBinding implements Unbinder {
    private SelectPayActivity target;

    private View view2131296953;
    private View view2131296453;

    public SelectPayActivity_ViewBinding(SelectPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectPayActivity_ViewBinding(final SelectPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout mismatch fails at binding rather than later through a null field.
        target.selectPayLv = Utils.findRequiredViewAsType(source, R.id.select_pay_lv, "field 'selectPayLv'", RecyclerView.class);
        target.payWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onFinish'");
        view2131296953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_yes, "method 'onYesClicked'");
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectPayActivity target = this.target;
        // Reading target and then clearing it first makes any second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectPayLv = null;
        target.payWebView = null;

        view2131296953.setOnClickListener(null);
        view2131296953 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
    }
}

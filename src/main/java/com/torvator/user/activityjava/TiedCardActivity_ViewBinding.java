/*
 * Binds TiedCardActivity's four form views from its layout and wires the close icon to setClose
 * through a debounced listener; unbind nulls those fields, detaches the listener and throws if
 * called a second time.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class TiedCardActivity_ViewBinding implements Unbinder {
    private TiedCardActivity target;

    private View view2131296893;

    public TiedCardActivity_ViewBinding(TiedCardActivity target) {
        // Looks views up under the window's decor view, so the content view must have been set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public TiedCardActivity_ViewBinding(final TiedCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, when the id is missing or the view is not
        // of the given type.
        target.mEdID = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'mEdID'", EditText.class);
        target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", EditText.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.bu_yes, "field 'mButton'", Button.class);
        view = Utils.findRequiredView(source, R.id.img_close_card, "method 'setClose'");
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClose();
            }
        });
    }

    @Override
    public void unbind() {
        TiedCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdID = null;
        target.mEdPwd = null;
        target.mTvError = null;
        target.mButton = null;

        // Removing the listener drops the icon's reference back to the activity through the
        // anonymous class.
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
    }
}

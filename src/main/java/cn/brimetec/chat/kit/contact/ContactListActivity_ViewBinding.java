package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

/**
 * Binds the header title and three click targets of a ContactListActivity, and releases them in
 * unbind().
 */
public class ContactListActivity_ViewBinding implements Unbinder {
    private ContactListActivity target;

    private View view7f090202;
    private View view7f09048c;
    private View view7f090031;

    public ContactListActivity_ViewBinding(ContactListActivity target) {
        // Views are looked up from the window's decor view, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'mTvTitle'", TextView.class);
        // All three views share one handler, and Click receives the tapped view to tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.closeIm, "method 'Click'");
        view7f090202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.NewFriend, "method 'Click'");
        view7f09048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.AddFriend, "method 'Click'");
        view7f090031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactListActivity target = this.target;
        // unbind() is allowed only once per binding, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        // Clearing each listener drops the view's reference to the activity captured by the
        // listener.
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
        view7f09048c.setOnClickListener(null);
        view7f09048c = null;
        view7f090031.setOnClickListener(null);
        view7f090031 = null;
    }
}

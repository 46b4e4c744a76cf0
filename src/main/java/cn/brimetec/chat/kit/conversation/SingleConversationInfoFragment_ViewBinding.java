/*
 * Binds the single conversation info fragment's member list and two switches to views in its
 * inflated layout, and routes clicks on three option rows to the fragment's clearMessage,
 * searchGroupMessage and fileRecord methods, using ButterKnife. The constructor does every lookup
 * and listener setup, and unbind undoes it once. The clickable rows are held only in this object's
 * fields, since the fragment has no fields for them.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

import com.kyleduo.switchbutton.SwitchButton;

public class SingleConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private SingleConversationInfoFragment target;

    private View view10ab;
    private View view109e;
    private View view109b;

    /**
     * Throws IllegalStateException at the first id missing from source or view of the wrong type,
     * leaving later bindings unset.
     */
    public SingleConversationInfoFragment_ViewBinding(final SingleConversationInfoFragment target, View source) {
        this.target = target;

        View view;
        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        // Each listener debounces, so a double tap on a row calls its fragment method once.
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        view109e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        // A search click runs searchGroupMessage, the same method name the group fragment binds
        // for this id.
        view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        view10ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGroupMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "method 'fileRecord'");
        view109b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fileRecord();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated unbind throws IllegalStateException.
        SingleConversationInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;

        // Detaching each listener drops its captured reference to the fragment before the view is
        // released.
        view109e.setOnClickListener(null);
        view109e = null;
        view10ab.setOnClickListener(null);
        view10ab = null;
        view109b.setOnClickListener(null);
        view109b = null;
    }
}

/*
 * Binds the group conversation info fragment's view fields to views in its inflated layout and
 * wires clicks on ten of those views to fragment methods, using ButterKnife. The constructor does
 * every lookup and listener setup in one pass, so the layout passed as source must hold every id
 * listed here. unbind reverses that work and may run only once. The ten clickable views are also
 * kept in this object's own fields so that unbind can still reach them after it has nulled the
 * fragment's fields; three of them never had a fragment field at all.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.kyleduo.switchbutton.SwitchButton;

public class GroupConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Receives the bindings and doubles as the bound flag: it is non-null from construction until
     * unbind runs.
     */
    private GroupConversationInfoFragment target;

    /**
     * Each of these holds one clickable view only so its listener can be removed in unbind. Each
     * is set in the constructor and nulled in unbind.
     */
    private View view1092;
    private View view110b;
    private View view109a;
    private View view10a6;
    private View view10a3;
    private View view10a7;
    private View view10ac;
    private View view109e;
    private View view109b;
    private View view10ab;

    /**
     * Lookups run top to bottom. findRequiredView throws IllegalStateException, with the quoted
     * description in its message, at the first id missing from source. castView throws the same
     * exception when a view has the wrong type. In either case the later fields and listeners are
     * never set.
     */
    public GroupConversationInfoFragment_ViewBinding(final GroupConversationInfoFragment target, View source) {
        this.target = target;

        // This local is reused for each view that needs both a field and a listener, or a listener
        // alone.
        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentNestedScrollView, "field 'contentNestedScrollView'", NestedScrollView.class);
        target.groupLinearLayout_0 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_0, "field 'groupLinearLayout_0'", LinearLayout.class);
        // A view that is both a field and a click target goes through four steps: it is found
        // untyped, cast into the fragment field, kept for unbind, and given its listener.
        view = Utils.findRequiredView(source, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView' and method 'updateGroupName'");
        target.groupNameOptionItemView = Utils.castView(view, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView'", OptionItemView.class);
        view1092 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // handling an earlier one, and it shares that state across all such listeners. So a fast
        // double tap here calls updateGroupName once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateGroupName();
            }
        });
        view = Utils.findRequiredView(source, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView' and method 'showGroupQRCode'");
        target.groupQRCodeOptionItemView = Utils.castView(view, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView'", OptionItemView.class);
        view110b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGroupQRCode();
            }
        });
        // The fragment field name differs from the layout id; the lookup uses
        // R.id.groupNoticeLinearLayout.
        view = Utils.findRequiredView(source, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout' and method 'updateGroupNotice'");
        target.noticeLinearLayout = Utils.castView(view, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout'", LinearLayout.class);
        view109a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateGroupNotice();
            }
        });
        target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.groupNoticeTextView, "field 'noticeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView' and method 'manageGroup'");
        target.groupManageOptionItemView = Utils.castView(view, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView'", OptionItemView.class);
        view10a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageGroup();
            }
        });
        // The divider is kept as a plain View, so no cast is done and any view type with this id
        // is accepted.
        target.groupManageDividerLine = Utils.findRequiredView(source, R.id.groupManageDividerLine, "field 'groupManageDividerLine'");
        view = Utils.findRequiredView(source, R.id.showAllMemberButton, "field 'showAllGroupMemberButton' and method 'showAllGroupMember'");
        target.showAllGroupMemberButton = Utils.castView(view, R.id.showAllMemberButton, "field 'showAllGroupMemberButton'", Button.class);
        view10a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllGroupMember();
            }
        });
        target.groupLinearLayout_1 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_1, "field 'groupLinearLayout_1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView' and method 'updateMyGroupAlias'");
        target.myGroupNickNameOptionItemView = Utils.castView(view, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView'", OptionItemView.class);
        view10a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateMyGroupAlias();
            }
        });
        target.showGroupMemberNickNameSwitchButton = Utils.findRequiredViewAsType(source, R.id.showGroupMemberAliasSwitchButton, "field 'showGroupMemberNickNameSwitchButton'", SwitchButton.class);
        // The quit view only has to be a TextView, so any TextView subclass in the layout, a
        // Button included, passes the cast.
        view = Utils.findRequiredView(source, R.id.quitButton, "field 'quitGroupButton' and method 'quitGroup'");
        target.quitGroupButton = Utils.castView(view, R.id.quitButton, "field 'quitGroupButton'", TextView.class);
        view10ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quitGroup();
            }
        });
        target.markGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.markGroupLinearLayout, "field 'markGroupLinearLayout'", LinearLayout.class);
        target.markGroupSwitchButton = Utils.findRequiredViewAsType(source, R.id.markGroupSwitchButton, "field 'markGroupSwitchButton'", SwitchButton.class);
        // The fragment field spelling memberReclerView must match the fragment's declaration, even
        // though the id is memberRecyclerView.
        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchButton.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchButton.class);
        // The next three views only get click handlers. The fragment has no field for them, so the
        // fields of this object are the only reference to them kept for unbind.
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        view109e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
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
        // target is read into a local and the field is nulled before any clearing happens. A
        // second call therefore finds null and throws instead of touching views again.
        GroupConversationInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor, so the fragment keeps no views from a
        // layout that has been torn down.
        target.progressBar = null;
        target.contentNestedScrollView = null;
        target.groupLinearLayout_0 = null;
        target.groupNameOptionItemView = null;
        target.groupQRCodeOptionItemView = null;
        target.noticeLinearLayout = null;
        target.noticeTextView = null;
        target.groupManageOptionItemView = null;
        target.groupManageDividerLine = null;
        target.showAllGroupMemberButton = null;
        target.groupLinearLayout_1 = null;
        target.myGroupNickNameOptionItemView = null;
        target.showGroupMemberNickNameSwitchButton = null;
        target.quitGroupButton = null;
        target.markGroupLinearLayout = null;
        target.markGroupSwitchButton = null;
        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;

        // Each listener is an anonymous class that captured the fragment, so removing it stops the
        // view from keeping the fragment reachable. The view reference is then dropped.
        view1092.setOnClickListener(null);
        view1092 = null;
        view110b.setOnClickListener(null);
        view110b = null;
        view109a.setOnClickListener(null);
        view109a = null;
        view10a6.setOnClickListener(null);
        view10a6 = null;
        view10a3.setOnClickListener(null);
        view10a3 = null;
        view10a7.setOnClickListener(null);
        view10a7 = null;
        view10ac.setOnClickListener(null);
        view10ac = null;
        view109e.setOnClickListener(null);
        view109e = null;
        view10ab.setOnClickListener(null);
        view10ab = null;
        view109b.setOnClickListener(null);
        view109b = null;
    }
}

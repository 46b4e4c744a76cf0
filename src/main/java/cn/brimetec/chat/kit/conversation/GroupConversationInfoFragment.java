/*
 * Builds the group settings screen from a Conversation passed in the fragment arguments. Each time
 * the fragment resumes it reads the group info, my own membership and the member list from
 * gChatManager, so changes made in the screens it launches show up on return. Member cells show
 * the alias when one is set and the display name otherwise, and a tap opens that member's profile.
 * Pin, mute, clearing, searching and file records are passed to ConversationInfoActions. The alias
 * switch is stored per group in shared preferences. Quitting removes the conversation and closes
 * the hosting activity.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.group.SetGroupAnnouncementActivity;
import cn.brimetec.chat.kit.group.SetGroupNameActivity;
import cn.brimetec.chat.kit.group.manage.GroupManageActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.user.SetNameActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Settings of a group chat: members (the first MAX_SHOWN until "all members"), name, QR code,
 * notice, management (owner and managers only), my alias in the group, whether chat shows group
 * aliases, pin, mute, the message actions, and quitting.
 */
public class GroupConversationInfoFragment extends Fragment {
    /**
     * Number of members shown before the user asks for all of them; with 25 members the grid shows
     * 20 plus the show-all button.
     */
    private static final int MAX_SHOWN = 20;
    ProgressBar progressBar;
    NestedScrollView contentNestedScrollView;
    LinearLayout groupLinearLayout_0;
    TextView noticeTextView;
    LinearLayout groupLinearLayout_1;
    SwitchButton showGroupMemberNickNameSwitchButton;
    LinearLayout markGroupLinearLayout;
    SwitchButton markGroupSwitchButton;
    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    OptionItemView groupNameOptionItemView;
    OptionItemView groupQRCodeOptionItemView;
    LinearLayout noticeLinearLayout;
    OptionItemView groupManageOptionItemView;
    Button showAllGroupMemberButton;
    OptionItemView myGroupNickNameOptionItemView;
    TextView quitGroupButton;
    View groupManageDividerLine;
    private Conversation conversation;
    private GroupInfo groupInfo;
    /**
     * Created in onCreateView and refilled by every load.
     */
    private TextListAdapter<GroupMember> memberAdapter;
    /**
     * Once set it stays true for this fragment instance, so later resumes keep listing every
     * member.
     */
    private boolean showAll;

    /**
     * The conversation travels in the arguments bundle under the key that onCreateView reads back.
     */
    public static GroupConversationInfoFragment newInstance(Conversation conversation) {
        GroupConversationInfoFragment fragment = new GroupConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_group_fragment, container, false);
        ButterKnife.bind(this, view);
        // Must be read before the listeners below, which use the field when they fire.
        conversation = getArguments().getParcelable("conversation");
        memberAdapter = new TextListAdapter<>(this::memberName, false);
        memberAdapter.setOnItemClickListener(member -> startActivity(new Intent(getContext(), UserInfoActivity.class)
                .putExtra("userInfo", ChatManagerHolder.gChatManager.getUserInfo(member.memberId, conversation.target, false))));
        // Five member cells per row.
        memberReclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        memberReclerView.setAdapter(memberAdapter);
        // This row is always hidden.
        markGroupLinearLayout.setVisibility(View.GONE);
        ConversationInfoActions.bindSwitches(conversation, stickTopSwitchButton, silentSwitchButton);
        showGroupMemberNickNameSwitchButton.setChecked(ConversationFragment.showGroupAlias(getContext(), conversation.target));
        showGroupMemberNickNameSwitchButton.setOnCheckedChangeListener((button, checked) -> getContext()
                .getSharedPreferences("wfc_kit", Context.MODE_PRIVATE).edit().putBoolean("show_alias_" + conversation.target, checked).apply());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up values changed in launched screens such as the name
        // and notice editors.
        load();
    }

    private void load() {
        // Local lookup with refresh false; the result can be null.
        groupInfo = ChatManagerHolder.gChatManager.getGroupInfo(conversation.target, false);
        progressBar.setVisibility(View.GONE);
        contentNestedScrollView.setVisibility(View.VISIBLE);
        // The progress bar is hidden and the content shown even when no group is found, in which
        // case the rows keep their layout defaults.
        if (groupInfo == null) return;
        groupNameOptionItemView.setDesc(groupInfo.name);
        noticeTextView.setText(groupInfo.notice);
        GroupMember me = ChatManagerHolder.gChatManager.getGroupMember(groupInfo.target, ChatManagerHolder.gChatManager.getUserId());
        // Owner and Manager both count as managers; a member record that is not found counts as
        // neither.
        boolean manager = me != null && (me.type == GroupMember.GroupMemberType.Owner || me.type == GroupMember.GroupMemberType.Manager);
        groupManageOptionItemView.setVisibility(manager ? View.VISIBLE : View.GONE);
        groupManageDividerLine.setVisibility(manager ? View.VISIBLE : View.GONE);
        // With no member record the alias row shows empty text.
        myGroupNickNameOptionItemView.setDesc(me == null ? "" : me.alias);
        List<GroupMember> members = ChatManagerHolder.gChatManager.getGroupMembers(groupInfo.target, false);
        // The button shows only while the list is cut short: not yet expanded and more than
        // MAX_SHOWN members.
        showAllGroupMemberButton.setVisibility(!showAll && members.size() > MAX_SHOWN ? View.VISIBLE : View.GONE);
        // Math.min keeps the end of the range valid, e.g. 7 members gives subList(0, 7), the whole
        // list.
        memberAdapter.setItems(showAll ? members : members.subList(0, Math.min(MAX_SHOWN, members.size())));
    }

    private CharSequence memberName(GroupMember member) {
        // A non-empty alias wins over the user's display name.
        return member.alias.isEmpty() ? ChatManagerHolder.gChatManager.getUserDisplayName(member.memberId) : member.alias;
    }

    void updateGroupName() {
        startActivity(new Intent(getContext(), SetGroupNameActivity.class).putExtra("groupInfo", groupInfo));
    }

    void showGroupQRCode() {
        startActivity(QRCodeActivity.buildQRCodeIntent(getContext(), getString(R.string.group_qrcode), groupInfo.portrait, "wildfirechat://group/" + groupInfo.target));
    }

    void updateGroupNotice() {
        startActivity(new Intent(getContext(), SetGroupAnnouncementActivity.class).putExtra("groupInfo", groupInfo));
    }

    void manageGroup() {
        startActivity(new Intent(getContext(), GroupManageActivity.class).putExtra("groupInfo", groupInfo));
    }

    void showAllGroupMember() {
        // The flag is set before reloading so load takes the full list and hides the button.
        showAll = true;
        load();
    }

    void updateMyGroupAlias() {
        // Passes only the group id, unlike the other editors, which receive the whole GroupInfo.
        startActivity(new Intent(getContext(), SetNameActivity.class).putExtra("groupId", groupInfo.target));
    }

    /** Leaves the group and drops its chat; the chat screen closes when it comes back. */
    void quitGroup() {
        ChatManagerHolder.gChatManager.quitGroup(groupInfo.target, new GeneralCallback() {
            @Override
            public void onSuccess() {
                // On success the local conversation is removed before the host activity is
                // finished.
                ChatManagerHolder.gChatManager.removeConversation(conversation, true);
                getActivity().finish();
            }

            @Override
            public void onFail(int errorCode) {
                // The failure can arrive after the fragment has been detached, when getContext
                // returns null; the toast is then skipped.
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void clearMessage() {
        ConversationInfoActions.clearMessage(getContext(), conversation);
    }

    void searchGroupMessage() {
        ConversationInfoActions.searchMessage(getContext(), conversation);
    }

    void fileRecord() {
        ConversationInfoActions.fileRecord(getContext(), conversation);
    }
}

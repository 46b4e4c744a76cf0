/*
 * Reads a group id from the intent, looks the group up locally and sets up one action button:
 * enter the chat for members, join for everyone else. afterViews sets isMember, and action later
 * relies on it. When the group is not found the button is disabled and isMember stays false.
 * Joining adds only the current user, and on success the same openChat path starts the group
 * conversation and finishes this screen.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Collections;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * The group of the "groupId" extra (e.g. from its QR code). A member enters its chat; anyone else
 * joins it when its join type lets anyone join (0), then enters the chat.
 */
public class GroupInfoActivity extends WfcBaseActivity {
    TextView groupNameTextView;
    ImageView groupPortraitImageView;
    TextView mTvTitle;
    ImageView mImgFriend;
    ImageView mImgAddFriend;
    Button actionButton;
    private String groupId;
    /**
     * Set in afterViews; false until then and whenever the group is unknown.
     */
    private boolean isMember;

    @Override
    protected int contentLayout() {
        return R.layout.group_info_activity;
    }

    @Override
    protected void afterViews() {
        groupId = getIntent().getStringExtra("groupId");
        mTvTitle.setText(R.string.group_info);
        mImgFriend.setVisibility(View.GONE);
        mImgAddFriend.setVisibility(View.GONE);
        // The header's close view finishes the activity.
        findViewById(R.id.closeIm).setOnClickListener(v -> finish());
        GroupInfo groupInfo = ChatManagerHolder.gChatManager.getGroupInfo(groupId, false);
        if (groupInfo == null) {
            groupNameTextView.setText(R.string.group_not_exist);
            actionButton.setEnabled(false);
            return;
        }
        groupNameTextView.setText(groupInfo.name);
        Glide.with(this).load(groupInfo.portrait).into(groupPortraitImageView);
        // Membership means the current user has a member record in the local group data.
        isMember = ChatManagerHolder.gChatManager.getGroupMember(groupId, ChatManagerHolder.gChatManager.getUserId()) != null;
        actionButton.setText(isMember ? R.string.enter_group_chat : R.string.join_group);
        // Members can always press; others can only when joinType is 0. Example: joinType 1 with
        // no membership gives a disabled join button.
        actionButton.setEnabled(isMember || groupInfo.joinType == 0);
    }

    void action() {
        if (isMember) {
            openChat();
            return;
        }
        // Adds the current user as the only new member; openChat runs only on success.
        ChatManagerHolder.gChatManager.addGroupMembers(groupId, Collections.singletonList(ChatManagerHolder.gChatManager.getUserId()), new GeneralCallback() {
            @Override
            public void onSuccess() {
                openChat();
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }

    private void openChat() {
        // Builds a Group conversation from the id, then finishes so that Back does not return to
        // this screen.
        startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId)));
        finish();
    }
}

/*
 * Shows one chat. afterViews reads the "conversation" extra, wires the title-bar icons and places
 * a ConversationFragment for that conversation. onResume, which also runs when returning from the
 * settings screen, re-checks group membership and refreshes the title, so a change made in
 * settings shows on return.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.Conversation;

/**
 * Hosts the chat of the "conversation" extra; the NewFriend icon opens its settings. A group chat
 * closes once the connected user is no longer a member.
 */
public class ConversationActivity extends WfcBaseActivity {
    private Conversation conversation;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        conversation = getIntent().getParcelableExtra("conversation");
        ImageView mClose = findViewById(R.id.closeIm);
        ImageView mNewFriend = findViewById(R.id.NewFriend);
        findViewById(R.id.AddFriend).setVisibility(View.GONE);
        mClose.setOnClickListener(v -> finish());
        mNewFriend.setOnClickListener(v -> startActivity(new Intent(this, ConversationInfoActivity.class).putExtra("conversation", conversation)));
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, ConversationFragment.newInstance(conversation)).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conversation.type == Conversation.ConversationType.Group
                && ChatManagerHolder.gChatManager.getGroupMember(conversation.target, ChatManagerHolder.gChatManager.getUserId()) == null) {
            finish();
            return;
        }
        TextView mTitle = findViewById(R.id.tvMessage);
        mTitle.setText(ConversationInfoActions.title(conversation));
    }
}

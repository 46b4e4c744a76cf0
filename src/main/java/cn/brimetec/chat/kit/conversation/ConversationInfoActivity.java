/*
 * Hosts the settings of the chat in the "conversation" extra, with the title bar's two right icons
 * hidden. The fragment is chosen by conversation type. Groups and channels get their own
 * fragments, and every other type, single chats included, falls through to
 * SingleConversationInfoFragment.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.Conversation;

/**
 * Settings of the "conversation" extra: the single, group or channel settings fragment.
 */
public class ConversationInfoActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        findViewById(R.id.NewFriend).setVisibility(View.GONE);
        findViewById(R.id.AddFriend).setVisibility(View.GONE);
        findViewById(R.id.closeIm).setOnClickListener(v -> finish());
        ((android.widget.TextView) findViewById(R.id.tvMessage)).setText(R.string.conversation_info);
        Fragment fragment;
        if (conversation.type == Conversation.ConversationType.Group) {
            fragment = GroupConversationInfoFragment.newInstance(conversation);
        } else if (conversation.type == Conversation.ConversationType.Channel) {
            fragment = ChannelConversationInfoFragment.newInstance(conversation);
        } else {
            fragment = SingleConversationInfoFragment.newInstance(conversation);
        }
        // replace() swaps out any fragment already in the container, such as one restored after
        // the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commit();
    }
}

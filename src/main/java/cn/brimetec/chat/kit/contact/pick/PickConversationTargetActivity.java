/*
 * Hosts a PickUserFragment, passes the "filterUserList" extra through as its argument, and turns
 * the picked friends into a result or a chat when Click() sees a tap other than close. When
 * another activity started this one for a result, the ids are returned. Otherwise one id opens a
 * single chat, while two or more first create a group and open it once the client reports the new
 * group id.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.GeneralCallback2;

/**
 * Picks friends (minus the "filterUserList" extra) for a chat. Done returns the picked ids as the
 * "pickedUserIds" result when started for a result; otherwise one pick opens the chat with that
 * user, several create a group with them and open its chat.
 */
public class PickConversationTargetActivity extends WfcBaseActivity {
    TextView mTvTitle;
    ImageView mImgFriend;
    ImageView mImgAddFriend;
    TextView confirmTv;
    private PickUserFragment pickUserFragment;

    @Override
    protected int contentLayout() {
        return R.layout.pick_conversation_target_activity;
    }

    @Override
    protected void afterViews() {
        mTvTitle.setText(R.string.pick_contacts);
        mImgFriend.setVisibility(View.GONE);
        mImgAddFriend.setVisibility(View.GONE);
        pickUserFragment = new PickUserFragment();
        Bundle args = new Bundle();
        // A missing extra puts null under the key, which BaseUserListFragment treats the same as
        // no filter.
        args.putStringArrayList("filterUserList", getIntent().getStringArrayListExtra("filterUserList"));
        pickUserFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, pickUserFragment).commit();
    }

    void Click(View view) {
        if (view.getId() == R.id.closeIm) {
            finish();
            return;
        }
        List<UserInfo> picked = pickUserFragment.pickedUsers();
        // With nothing ticked the tap does nothing and the screen stays open.
        if (picked.isEmpty()) return;
        ArrayList<String> ids = new ArrayList<>();
        // The group name starts with the connected user's name and appends each picked display
        // name after a '、', e.g. me, Ann and Bo give "me、Ann、Bo".
        StringBuilder names = new StringBuilder(ChatManagerHolder.gChatManager.getUserDisplayName(ChatManagerHolder.gChatManager.getUserId()));
        for (UserInfo info : picked) {
            ids.add(info.uid);
            names.append('、').append(info.displayName);
        }
        // getCallingActivity() is non-null only when this screen was started for a result, so that
        // case wins even for a single pick.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("pickedUserIds", ids));
            finish();
        } else if (ids.size() == 1) {
            openConversation(new Conversation(Conversation.ConversationType.Single, ids.get(0)));
        } else {
            // The screen stays open until onSuccess, where openConversation finishes it; on
            // failure only a toast is shown and the picks remain.
            ChatManagerHolder.gChatManager.createGroup(names.toString(), null, ids, new GeneralCallback2() {
                @Override
                public void onSuccess(String groupId) {
                    openConversation(new Conversation(Conversation.ConversationType.Group, groupId));
                }

                @Override
                public void onFail(int errorCode) {
                    Toast.makeText(PickConversationTargetActivity.this, R.string.operation_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void openConversation(Conversation conversation) {
        startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation", conversation));
        // Finishing removes the picker from the back stack, so going back from the chat returns to
        // whatever started the picker.
        finish();
    }
}

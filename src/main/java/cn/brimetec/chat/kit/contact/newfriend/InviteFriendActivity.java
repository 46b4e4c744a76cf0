/*
 * Reads the target user from the "userInfo" extra and reuses the title bar with the NewFriend icon
 * hidden. Close finishes the screen and AddFriend calls invite(). invite() sends the request with
 * the intro field's current text and finishes only on success. A failure shows a toast and keeps
 * the screen open, so the same text can be sent again.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Sends a friend request to the "userInfo" extra with the typed introduction; the AddFriend icon
 * sends it.
 */
public class InviteFriendActivity extends WfcBaseActivity {
    TextView introTextView;
    ImageView mClose;
    TextView mTitle;
    ImageView mNewFriend;
    ImageView mAddFriend;
    private UserInfo userInfo;

    @Override
    protected int contentLayout() {
        return R.layout.invite_friend_activity;
    }

    @Override
    protected void afterViews() {
        // Must be set before any tap on AddFriend, since invite() reads userInfo.uid.
        userInfo = getIntent().getParcelableExtra("userInfo");
        mTitle.setText(R.string.invite_friend);
        mNewFriend.setVisibility(View.GONE);
        mClose.setOnClickListener(v -> finish());
        mAddFriend.setOnClickListener(v -> invite());
    }

    void clear() {
        introTextView.setText("");
    }

    private void invite() {
        // The text is read at tap time, so edits made up to that moment are sent.
        ChatManagerHolder.gChatManager.sendFriendRequest(userInfo.uid, introTextView.getText().toString(), new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(InviteFriendActivity.this, R.string.friend_request_sent, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(InviteFriendActivity.this, R.string.operation_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

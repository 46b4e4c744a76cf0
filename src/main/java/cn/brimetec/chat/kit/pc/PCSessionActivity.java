/*
 * Shows the signed-in PC client passed in the intent and acts on it through the shared chat
 * manager. afterViews() reads the client first, so kickOffPC() and mutePhone() rely on it having
 * run. Both send their result through done(), which runs the follow-up on success and shows a
 * toast on failure. The mute icon's selected state mirrors the server setting.
 */
package cn.brimetec.chat.kit.pc;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * The PC client (extra "pcOnlineInfo") signed in with this account: log out signs it out through
 * the IM client, mute keeps the phone silent while a PC is signed in; the file helper opens the
 * chat with the file transfer account.
 */
public class PCSessionActivity extends WfcBaseActivity {
    static final String FILE_HELPER = "wfc_file_transfer";
    TextView descTextView;
    Button kickOffPCButton;
    ImageView muteImageView;
    private PCOnlineInfo pc;

    @Override
    protected int contentLayout() {
        return R.layout.pc_session_activity;
    }

    @Override
    protected void afterViews() {
        pc = getIntent().getParcelableExtra("pcOnlineInfo");
        // The "pcOnlineInfo" extra is required, because it is read without a null check.
        descTextView.setText(getString(R.string.pc_logged_in, pc.clientName));
        muteImageView.setSelected(ChatManagerHolder.gChatManager.isMuteNotificationWhenPcOnline());
    }

    void kickOffPC() {
        ChatManagerHolder.gChatManager.kickoffPCClient(pc.clientId, done(this::finish));
    }

    void mutePhone() {
        // The new value is the inverse of what the icon shows. The icon only flips once the server
        // accepts it, so a failure leaves it as it was.
        boolean mute = !muteImageView.isSelected();
        ChatManagerHolder.gChatManager.muteNotificationWhenPcOnline(mute, done(() -> muteImageView.setSelected(mute)));
    }

    private GeneralCallback done(Runnable then) {
        return new GeneralCallback() {
            @Override
            public void onSuccess() {
                then.run();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(PCSessionActivity.this, R.string.operation_failed, Toast.LENGTH_SHORT).show();
            }
        };
    }

    void fileHelper() {
        startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation", new Conversation(Conversation.ConversationType.Single, FILE_HELPER)));
    }
}

package cn.brimetec.chat.kit.pc;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

/**
 * The computer signed in with this account. The IM stand-in has no desktop client, so logging it
 * out closes the screen and "mute phone" is a state of the screen; the file helper opens the chat
 * with the file transfer account.
 */
public class PCSessionActivity extends WfcBaseActivity {
    static final String FILE_HELPER = "wfc_file_transfer";
    TextView descTextView;
    Button kickOffPCButton;
    ImageView muteImageView;

    @Override
    protected int contentLayout() {
        return R.layout.pc_session_activity;
    }

    @Override
    protected void afterViews() {
        descTextView.setText(R.string.pc_logged_in);
    }

    void kickOffPC() {
        finish();
    }

    void mutePhone() {
        muteImageView.setSelected(!muteImageView.isSelected());
    }

    void fileHelper() {
        startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation", new Conversation(Conversation.ConversationType.Single, FILE_HELPER)));
    }
}

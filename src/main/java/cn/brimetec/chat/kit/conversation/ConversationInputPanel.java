/*
 * Keeps the input bar's child views in step with each other and with the chat manager.
 * setupConversation loads the stored draft and decides whether input is allowed at all. Each text
 * change swaps the send and extension buttons and writes the draft back. sendMessage puts any
 * quoted text in front of the typed text and hands a TextMessageContent to gChatManager. The emoji
 * and extension panes never show together, since each toggle calls collapse before showing its own
 * pane. setupConversation must run before sending, because sendMessage passes the conversation
 * field on as it is.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lqr.emoji.EmotionLayout;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.TextMessageContent;

/**
 * The chat's input bar: text (kept as the conversation's draft) with a quoted message above it,
 * the emoji and extension panes, the voice/text switch, and send. In a muted group only the owner
 * and managers can type; a muted member never can.
 */
public class ConversationInputPanel extends FrameLayout {
    LinearLayout inputContainerLinearLayout;
    TextView disableInputTipTextView;
    Button audioButton;
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    EmotionLayout emotionLayout;
    KeyboardHeightFrameLayout extContainerFrameLayout;
    ViewPagerFixed extViewPager;
    RelativeLayout refRelativeLayout;
    EditText refEditText;
    ImageView audioImageView;
    EditText editText;
    ImageView emotionImageView;
    ImageView extImageView;
    Button sendButton;
    /**
     * Null until setupConversation runs; afterInputTextChanged skips saving the draft while it is
     * null.
     */
    private Conversation conversation;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so this FrameLayout becomes the parent of the layout's
        // views.
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        ButterKnife.bind(this);
        emotionLayout.attachEditText(editText);
        // The bar starts in text mode with no quote, no send button and both panes hidden; send
        // only appears once onInputTextChanged sees text.
        audioButton.setVisibility(GONE);
        refRelativeLayout.setVisibility(GONE);
        sendButton.setVisibility(GONE);
        collapse();
    }

    public void setupConversation(Conversation conversation) {
        this.conversation = conversation;
        // Restores the draft stored for this conversation in the chat manager.
        editText.setText(ChatManagerHolder.gChatManager.getConversation(conversation).draft);
        boolean disabled = false;
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo group = ChatManagerHolder.gChatManager.getGroupInfo(conversation.target, false);
            GroupMember me = ChatManagerHolder.gChatManager.getGroupMember(conversation.target, ChatManagerHolder.gChatManager.getUserId());
            boolean manager = me != null && (me.type == GroupMember.GroupMemberType.Owner || me.type == GroupMember.GroupMemberType.Manager);
            disabled = me != null && me.type == GroupMember.GroupMemberType.Muted || group != null && group.mute == 1 && !manager;
        }
        // The whole input row is hidden rather than greyed out, and the tip text takes its place.
        inputContainerLinearLayout.setVisibility(disabled ? GONE : VISIBLE);
        disableInputTipTextView.setVisibility(disabled ? VISIBLE : GONE);
    }

    void quoteMessage(CharSequence text) {
        refEditText.setText(text);
        refRelativeLayout.setVisibility(VISIBLE);
    }

    void collapse() {
        emotionContainerFrameLayout.setVisibility(GONE);
        extContainerFrameLayout.setVisibility(GONE);
    }

    /** Switches between typing and the hold-to-talk button. */
    void showRecordPanel() {
        // The current visibility of audioButton says which mode is active: if it is hidden the bar
        // switches to voice, otherwise it goes back to text.
        boolean voice = audioButton.getVisibility() != VISIBLE;
        audioButton.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        // Any open pane is closed in both directions.
        collapse();
    }

    void onInputTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even spaces only, shows send and hides the extension button;
        // sendMessage trims it, so spaces alone send nothing.
        sendButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
        extImageView.setVisibility(s.length() > 0 ? GONE : VISIBLE);
    }

    void afterInputTextChanged(Editable editable) {
        // Saves the full, untrimmed text as the draft after every edit.
        if (conversation != null) ChatManagerHolder.gChatManager.setConversationDraft(conversation, editable.toString());
    }

    void onEmotionImageViewClick() {
        // The visibility is read before collapse, because collapse hides this pane too and a
        // second tap could then never close it.
        boolean show = emotionContainerFrameLayout.getVisibility() != VISIBLE;
        collapse();
        emotionContainerFrameLayout.setVisibility(show ? VISIBLE : GONE);
    }

    void onExtImageViewClick() {
        // Same read-then-collapse order as the emoji toggle, so a second tap closes this pane.
        boolean show = extContainerFrameLayout.getVisibility() != VISIBLE;
        collapse();
        extContainerFrameLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /** Sends the typed text (under the quoted message, if any) and empties the input. */
    void sendMessage() {
        String text = editText.getText().toString().trim();
        // An empty or whitespace-only input sends nothing and leaves the quote in place.
        if (text.isEmpty()) return;
        if (refRelativeLayout.getVisibility() == VISIBLE) {
            // Example: quote "hi" and text "ok" send 「hi」, a newline, then ok; the quote is
            // cleared once it has been folded into the text.
            text = "「" + refEditText.getText() + "」\n" + text;
            onClearRefImageButtonClick();
        }
        ChatManagerHolder.gChatManager.sendMessage(conversation, new TextMessageContent(text), null);
        // The input is emptied right after the hand-off; with a null callback there is no result
        // to wait for.
        editText.setText("");
    }

    void onClearRefImageButtonClick() {
        refEditText.setText("");
        refRelativeLayout.setVisibility(GONE);
    }
}

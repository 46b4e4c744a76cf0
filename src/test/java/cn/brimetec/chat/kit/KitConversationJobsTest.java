/*
 * Robolectric tests of the chat screen and the chat settings screen, run against the IM client
 * from the base class. The helpers say and texts both sign in as the user they are given and leave
 * that user signed in, so the tests call login again before they touch the screens. The tests
 * cover sending, quoting and unread handling; the input panes; loading older messages on
 * pull-down; and the pin, mute, search, file and clear options for single chats and channels.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationInfoActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.search.SearchPortalActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.Message;
import cn.wildfirechat.model.TextMessageContent;

/** J49 conversation: the chat screen with its input panel, and the single and channel chat settings. */
@RunWith(RobolectricTestRunner.class)
public class KitConversationJobsTest extends KitTestBase {

    private static ConversationActivity open(Conversation conversation) {
        // The chat screen takes its conversation from the "conversation" extra.
        return start(ConversationActivity.class, intent(ConversationActivity.class).putExtra("conversation", conversation));
    }

    private static void say(String from, String to, String... texts) {
        // Sends each text from the sender to a single chat with the recipient, then lets queued
        // work run so the messages are stored before the caller goes on.
        login(from);
        for (String text : texts) im.sendMessage(new Conversation(Conversation.ConversationType.Single, to), new TextMessageContent(text), null);
        idle();
    }

    /**
     * Reads, as the owner, the messages of the single chat with the other user (the call is given
     * 0 and 100) and returns each message's digest in the order the client returns them.
     */
    private static List<String> texts(String owner, String other) {
        login(owner);
        List<Message> messages = im.getMessages(new Conversation(Conversation.ConversationType.Single, other), 0, 100);
        String[] out = new String[messages.size()];
        for (int i = 0; i < out.length; i++) out[i] = messages.get(i).content.digest();
        return Arrays.asList(out);
    }

    @Test
    public void typedTextIsSentShownAndReadByTheOtherSide() {
        String alice = user("alice"), bob = user("bob");
        befriend(alice, bob);
        say(bob, alice, "hello", "are you there");
        login(alice);
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, bob);
        ConversationActivity chat = open(withBob);
        View list = chat.findViewById(R.id.msgRecyclerView);
        assertEquals(bob, ((TextView) chat.findViewById(R.id.tvMessage)).getText().toString());
        // Bob's two messages are the first two rows, each shown as sender id, colon and text.
        assertEquals(Arrays.asList(bob + ": hello", bob + ": are you there"), rows(list));
        // the unread count shows on opening; the chat is then read
        assertEquals("2 unread messages", ((TextView) chat.findViewById(R.id.unreadCountTextView)).getText().toString());
        assertEquals(0, im.getConversation(withBob).unreadCount);
        // Tapping the unread banner hides its layout.
        tap(chat.findViewById(R.id.unreadCountTextView));
        assertEquals(View.GONE, chat.findViewById(R.id.unreadCountLinearLayout).getVisibility());

        // typing shows send (and keeps a draft); send puts the text in the chat and empties the box
        TextView input = chat.findViewById(R.id.editText);
        View send = chat.findViewById(R.id.sendButton);
        // The send button stays hidden until there is text; once it shows, the extension button is
        // hidden in its place and the typed text is saved as the conversation's draft.
        assertEquals(View.GONE, send.getVisibility());
        type(input, "hi Bob");
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.extImageView).getVisibility());
        assertEquals("hi Bob", im.getConversation(withBob).draft);
        tap(send);
        // With two received messages above it, the sent text is the third row.
        assertEquals(alice + ": hi Bob", rows(list).get(2));
        assertEquals("", input.getText().toString());
        // tapping a message quotes it above the next one
        tapRow(list, "are you there");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.refRelativeLayout).getVisibility());
        tap(chat.findViewById(R.id.clearRefImageButton));
        assertEquals(View.GONE, chat.findViewById(R.id.refRelativeLayout).getVisibility());
        tapRow(list, "hello");
        type(input, "yes");
        tap(send);
        // A quoted reply is sent as 「sender: quoted text」, then a newline, then the reply, and it
        // reaches Bob in the same form.
        assertEquals(alice + ": 「" + bob + ": hello」\nyes", rows(list).get(3));
        assertEquals(Arrays.asList("hello", "are you there", "hi Bob", "「" + bob + ": hello」\nyes"), texts(bob, alice));

        // the panes: emoji and extensions take turns, a touch on the messages puts them away, the mic swaps in hold-to-talk
        login(alice);
        View emoji = chat.findViewById(R.id.emotionContainerFrameLayout), ext = chat.findViewById(R.id.extContainerContainerLayout);
        tap(chat.findViewById(R.id.emotionImageView));
        assertEquals(View.VISIBLE, emoji.getVisibility());
        tap(chat.findViewById(R.id.extImageView));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(emoji.getVisibility(), ext.getVisibility()));
        // A synthetic ACTION_DOWN at y=3000, below the last row, must put away the extension pane.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 3000, 0)); // below the messages
        assertEquals(View.GONE, ext.getVisibility());
        tap(chat.findViewById(R.id.audioImageView));
        // The mic button shows the hold-to-talk button and hides the text box.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(chat.findViewById(R.id.audioButton).getVisibility(), input.getVisibility()));
    }

    @Test
    public void aLongChatLoadsOlderMessagesOnPullDown() throws Exception {
        String alice = user("alice"), bob = user("bob");
        String[] texts = new String[25];
        for (int i = 0; i < texts.length; i++) texts[i] = "m" + i;
        say(bob, alice, texts);
        login(alice);
        ConversationActivity chat = open(new Conversation(Conversation.ConversationType.Single, bob));
        View list = chat.findViewById(R.id.msgRecyclerView);
        assertEquals(20, rows(list).size());
        // Twenty rows out of m0 to m24 are the newest, m5 to m24, so the top row is m5.
        assertEquals(bob + ": m5", rows(list).get(0));
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling onRefresh
        // on it directly stands in for the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(chat.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        assertEquals(25, rows(list).size());
        assertEquals(bob + ": m0", rows(list).get(0));
    }

    @Test
    public void chatSettingsPinMuteSearchListFilesAndClear() {
        String alice = user("alice"), bob = user("bob");
        befriend(alice, bob);
        say(bob, alice, "the plan");
        login(alice);
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, bob);
        ConversationActivity chat = open(withBob);
        // The NewFriend view on the chat screen opens the chat's settings.
        tap(chat.findViewById(R.id.NewFriend));
        ConversationInfoActivity info = follow(chat, ConversationInfoActivity.class);
        idle();
        tapRow(info.findViewById(R.id.memberRecyclerView), bob);
        follow(info, UserInfoActivity.class);
        tap(info.findViewById(R.id.stickTopSwitchButton));
        tap(info.findViewById(R.id.silentSwitchButton));
        // Each switch tap must be stored at once on the conversation, with pin and mute both on.
        assertTrue(im.getConversation(withBob).isTop && im.getConversation(withBob).isSilent);

        tap(info.findViewById(R.id.searchMessageOptionItemView));
        SearchPortalActivity search = follow(info, SearchPortalActivity.class);
        type(search.findViewById(R.id.editText), "plan");
        tapRow(search.findViewById(R.id.recyclerView), bob + ": the plan");
        // Tapping a message search result opens the chat with Bob again.
        assertEquals(withBob, follow(search, ConversationActivity.class).getIntent().getParcelableExtra("conversation"));

        tap(info.findViewById(R.id.fileRecordOptionItemView));
        // File records open in a dialog that reads no_file_record when there are none; dismissing
        // it keeps later dialog lookups from finding it.
        Dialog files = ShadowDialog.getLatestDialog();
        assertTrue(text(files.getWindow().getDecorView()).contains(info.getString(R.string.no_file_record)));
        files.dismiss();
        // Clearing shows the toast and leaves the conversation with no messages.
        tap(info.findViewById(R.id.clearMessagesOptionItemView));
        assertTrue(ShadowToast.showedToast(info.getString(R.string.messages_cleared)));
        assertTrue(im.getMessages(withBob, 0, 10).isEmpty());
    }

    @Test
    public void channelSettingsShowItsNameAndQRCode() {
        login(user("alice"));
        Conversation channel = new Conversation(Conversation.ConversationType.Channel, user("news"));
        ConversationInfoActivity info = start(ConversationInfoActivity.class, intent(ConversationInfoActivity.class).putExtra("conversation", channel));
        assertTrue(text(info.findViewById(R.id.channelNameOptionItemView)).endsWith(user("news")));
        tap(info.findViewById(R.id.silentSwitchButton));
        assertTrue(im.getConversation(channel).isSilent);
        tap(info.findViewById(R.id.channelQRCodeOptionItemView));
        QRCodeActivity qr = follow(info, QRCodeActivity.class);
        assertEquals("wildfirechat://channel/" + user("news"), qr.getIntent().getStringExtra("qrCodeValue"));
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.qrCodeImageView)).getDrawable());
    }
}

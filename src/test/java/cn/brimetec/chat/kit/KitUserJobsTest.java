/*
 * Tests the chat kit's user screens end to end on the shared IM client. They cover a friend's and
 * one's own profile, setting an alias, changing one's name, the PC session screen, and creating
 * and running a conference. Each test signs users in, opens screens with start() or follow(), and
 * taps them. It then checks both what the screens show and what the client now holds, such as
 * aliases, display names and PC sessions.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import cn.brimetec.chat.kit.contact.pick.PickConversationTargetActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.pc.PCSessionActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.user.ChangeMyNameActivity;
import cn.brimetec.chat.kit.user.SetAliasActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.voip.conference.ConferenceActivity;
import cn.brimetec.chat.kit.voip.conference.CreateConferenceActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.PCOnlineInfo;

/** J49 users: profiles, alias and own name, the PC session and conferences (the call itself is a device). */
@RunWith(RobolectricTestRunner.class)
public class KitUserJobsTest extends KitTestBase {

    /**
     * The profile screen reads the user from its "userInfo" extra, taken here from the client's
     * current record.
     */
    private static UserInfoActivity profile(String uid) {
        return start(UserInfoActivity.class, intent(UserInfoActivity.class).putExtra("userInfo", im.getUserInfo(uid, false)));
    }

    /**
     * Only VISIBLE counts. INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aFriendsProfileSetsTheAliasOpensChatAndCallAndMyOwnShowsMyCode() {
        String alice = user("alice"), bob = user("bob");
        // befriend() leaves alice signed in, so bob's profile is seen as a friend's.
        befriend(alice, bob);
        UserInfoActivity his = profile(bob);
        // On a friend's profile, chat, call and alias show, while invite and the QR code stay
        // hidden.
        assertEquals(Arrays.asList(true, true, true, false, false), Arrays.asList(shown(his, R.id.chatButton), shown(his, R.id.voipChatButton),
                shown(his, R.id.aliasOptionItemView), shown(his, R.id.inviteButton), shown(his, R.id.qrCodeOptionItemView)));
        assertEquals("Account: " + bob, ((TextView) his.findViewById(R.id.accountTextView)).getText().toString());

        tap(his.findViewById(R.id.aliasOptionItemView));
        SetAliasActivity alias = follow(his, SetAliasActivity.class);
        // The confirm item is disabled while the alias field is empty.
        assertFalse(enabled(alias, R.menu.confirm, R.id.confirm));
        type(alias.findViewById(R.id.aliasEditText), "Bobby");
        assertTrue(enabled(alias, R.menu.confirm, R.id.confirm));
        // clickMenuItem only dispatches the item. idle() runs whatever the save posts before the
        // client is checked.
        shadowOf(alias).clickMenuItem(R.id.confirm);
        idle();
        assertEquals("Bobby", im.getFriendAlias(bob));
        // The profile shows the new alias only after the user returns to it. Without comeBack(),
        // the name would still read as before.
        comeBack(his);
        assertEquals("Bobby", ((TextView) his.findViewById(R.id.nameTextView)).getText().toString());

        tap(his.findViewById(R.id.chatButton));
        // The chat button opens a single chat whose target is bob's uid.
        assertEquals(new Conversation(Conversation.ConversationType.Single, bob), follow(his, ConversationActivity.class).getIntent().getParcelableExtra("conversation"));
        tap(his.findViewById(R.id.voipChatButton));
        ConferenceActivity call = follow(his, ConferenceActivity.class);
        idle();
        // The call grid shows the caller by uid and bob by the alias just set.
        assertEquals(alice + " | Bobby", text(call.findViewById(R.id.videoContainerGridLayout)));

        UserInfoActivity mine = profile(alice);
        // On one's own profile, only the QR code entry is shown. Invite and call are hidden.
        assertEquals(Arrays.asList(true, false, false), Arrays.asList(shown(mine, R.id.qrCodeOptionItemView), shown(mine, R.id.inviteButton), shown(mine, R.id.voipChatButton)));
        tap(mine.findViewById(R.id.qrCodeOptionItemView));
        assertEquals("wildfirechat://user/" + alice, follow(mine, QRCodeActivity.class).getIntent().getStringExtra("qrCodeValue"));

        ChangeMyNameActivity name = start(ChangeMyNameActivity.class, null);
        // The name field starts with the current display name, which here equals alice's uid.
        assertEquals(alice, ((TextView) name.findViewById(R.id.nameEditText)).getText().toString());
        // Emptying the field must disable confirm.
        type(name.findViewById(R.id.nameEditText), "");
        assertFalse(enabled(name, R.menu.confirm, R.id.confirm));
        type(name.findViewById(R.id.nameEditText), "Alice L");
        shadowOf(name).clickMenuItem(R.id.confirm);
        idle();
        assertEquals("Alice L", im.getUserInfo(alice, false).displayName);
        // A successful save closes the screen.
        assertTrue(name.isFinishing());
    }

    @Test
    public void pcSessionMutesOpensTheFileHelperAndLogsOut() {
        String alice = user("alice");
        login(alice);
        // Two PC sessions, so the logout can be seen to remove only the one shown.
        PCOnlineInfo mac = im.signInOnPC(alice, "Mac"), office = im.signInOnPC(alice, "Office PC");
        // The screen is opened for the "Mac" session and describes it by that name.
        PCSessionActivity pc = start(PCSessionActivity.class, intent(PCSessionActivity.class).putExtra("pcOnlineInfo", mac));
        assertEquals("Logged in on PC: Mac", ((TextView) pc.findViewById(R.id.descTextView)).getText().toString());
        // The mute toggle sets the client's mute-when-PC-online flag and selects the icon.
        tap(pc.findViewById(R.id.muteImageView));
        assertTrue(im.isMuteNotificationWhenPcOnline());
        assertTrue(pc.findViewById(R.id.muteImageView).isSelected());
        tap(pc.findViewById(R.id.fileHelperImageView));
        // The file helper entry opens a single chat. Its target is not checked here.
        Conversation helper = follow(pc, ConversationActivity.class).getIntent().getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Single, helper.type);
        tap(pc.findViewById(R.id.kickOffPCButton));
        // After kicking off "Mac", only Office's client id is left. Both sides are lists, so
        // equals compares them element by element.
        assertEquals(Arrays.asList(office.clientId), Arrays.asList(im.getPCOnlineInfos().stream().map(s -> s.clientId).toArray()));
        assertTrue(pc.isFinishing());
    }

    @Test
    public void aConferenceIsCreatedWithATitleAndRunsItsControls() {
        String alice = user("alice"), bob = user("bob");
        befriend(alice, bob);
        CreateConferenceActivity create = start(CreateConferenceActivity.class, null);
        View createButton = create.findViewById(R.id.createConferenceBtn);
        // With the title and description empty, the create button starts disabled.
        assertFalse(createButton.isEnabled());
        type(create.findViewById(R.id.conferenceTitleTextInputEditText), "Standup");
        type(create.findViewById(R.id.conferenceDescTextInputEditText), "daily");
        assertTrue(createButton.isEnabled());
        // Audio-only is switched before creating, and the focus view below still reports the video
        // off.
        tap(create.findViewById(R.id.audioOnlySwitch));
        tap(createButton);
        ConferenceActivity call = follow(create, ConferenceActivity.class);
        idle();
        // The create screen closes once the conference screen has started.
        assertTrue(create.isFinishing());
        // The title appears in tvMessage and the description in its own view.
        assertEquals("Standup", ((TextView) call.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("daily", ((TextView) call.findViewById(R.id.descTextView)).getText().toString());
        View focus = call.findViewById(R.id.focusVideoContainerFrameLayout);
        // The expected text has no " | ", so the focus view's text is one TextView with a line
        // break.
        assertEquals(alice + "\nVideo off", text(focus));
        tap(call.findViewById(R.id.videoImageView));
        tap(call.findViewById(R.id.switchCameraImageView));
        tap(call.findViewById(R.id.shareScreenImageView));
        // After video, camera switch and screen share, one line reports the back camera and
        // sharing.
        assertEquals(alice + "\nBack camera · Sharing screen", text(focus));
        tap(call.findViewById(R.id.muteImageView));
        assertTrue(call.findViewById(R.id.muteImageView).isSelected());
        // The pattern accepts only 00:00 through 00:09.
        assertTrue(((TextView) call.findViewById(R.id.durationTextView)).getText().toString().matches("00:0\\d"));

        // adding people: the friends picker comes back with the picked, who join the grid
        tap(call.findViewById(R.id.addParticipantImageView));
        // The add button starts the picker for a result. The recorded request is used to start it
        // and to route its answer back.
        ShadowActivity.IntentForResult asked = shadowOf(call).getNextStartedActivityForResult();
        PickConversationTargetActivity pick = start(PickConversationTargetActivity.class, asked.intent);
        // Makes the picker see the conference screen as its caller, as it would on a device.
        shadowOf(pick).setCallingActivity(new ComponentName(call, ConferenceActivity.class));
        // bob's uid appears in his row, which is matched by that text.
        tapRow(pick.findViewById(R.id.usersRecyclerView), bob);
        tap(pick.findViewById(R.id.tvComplete));
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        // Delivers the picker's result code and intent to the conference screen under the request
        // it made.
        shadowOf(call).receiveResult(asked.intent, shadowOf(pick).getResultCode(), result);
        idle();
        // Picked users join the grid after the caller, shown by uid since bob has no alias in this
        // test.
        assertEquals(alice + " | " + bob, text(call.findViewById(R.id.videoContainerGridLayout)));
        // Hanging up closes the conference screen.
        tap(call.findViewById(R.id.hangupImageView));
        assertTrue(call.isFinishing());
    }
}

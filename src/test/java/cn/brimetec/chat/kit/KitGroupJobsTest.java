/*
 * Robolectric tests of group chat screens driven against the IM client from the base class; group
 * makes a group as the signed-in user and waits for its id, settings opens the group's settings
 * screen, and chooseInDialog picks an entry in the latest list dialog. The first test covers
 * renaming, the notice, the member alias and its display switch, and a member quitting. The second
 * covers the twenty-member cap on the member grid. The third covers the join and search options,
 * managers, muting and permissions, and then checks the effects on other users, including joining
 * from the group's page.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationInfoActivity;
import cn.brimetec.chat.kit.group.GroupInfoActivity;
import cn.brimetec.chat.kit.group.SetGroupAnnouncementActivity;
import cn.brimetec.chat.kit.group.SetGroupNameActivity;
import cn.brimetec.chat.kit.group.manage.GroupManageActivity;
import cn.brimetec.chat.kit.group.manage.GroupManagerListActivity;
import cn.brimetec.chat.kit.group.manage.GroupMemberPermissionActivity;
import cn.brimetec.chat.kit.group.manage.GroupMuteOrAllowActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.user.SetNameActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.GeneralCallback2;

/** J49 groups: the group chat settings, renaming, notice, my alias, quitting, management and joining. */
@RunWith(RobolectricTestRunner.class)
public class KitGroupJobsTest extends KitTestBase {

    /** The signed-in user makes a group named "Trip" with these members. */
    private static Conversation group(String... members) {
        // A one-slot array lets the anonymous callback hand back the id; if creation fails the
        // slot stays null.
        final String[] id = new String[1];
        im.createGroup("Trip", null, Arrays.asList(members), new GeneralCallback2() {
            @Override
            public void onSuccess(String groupId) {
                id[0] = groupId;
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        // Lets the create callback run before the id is read, so the slot is filled before return.
        idle();
        return new Conversation(Conversation.ConversationType.Group, id[0]);
    }

    private static ConversationInfoActivity settings(Conversation group) {
        return start(ConversationInfoActivity.class, intent(ConversationInfoActivity.class).putExtra("conversation", group));
    }

    private static void chooseInDialog(int item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the entry at that index, passing the index as both position and id, then lets the
        // resulting change run.
        items.performItemClick(null, item, item);
        idle();
    }

    private static View fragmentView(android.app.Activity screen) {
        // Returns the root view of the fragment that the screen puts in its container frame.
        return ((ViewGroup) screen.findViewById(R.id.containerFrameLayout)).getChildAt(0);
    }

    /**
     * Covers renaming, the notice, the member alias and its display switch, and a non-manager
     * member quitting.
     */
    @Test
    public void ownerRenamesSetsTheNoticeAndAliasAndAMemberQuits() {
        String alice = user("alice"), bob = user("bob"), carol = user("carol");
        login(alice);
        Conversation trip = group(bob, carol);
        ConversationInfoActivity info = settings(trip);
        // Members are listed creator first, then in the order they were added, and the management
        // option shows for the creator.
        assertEquals(Arrays.asList(alice, bob, carol), rows(info.findViewById(R.id.memberRecyclerView)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.groupManageOptionItemView).getVisibility());

        tap(info.findViewById(R.id.groupNameOptionItemView));
        SetGroupNameActivity rename = follow(info, SetGroupNameActivity.class);
        // A name of only a space leaves confirm disabled; a real name enables it.
        type(rename.findViewById(R.id.nameEditText), " ");
        assertFalse(enabled(rename, R.menu.confirm, R.id.confirm));
        type(rename.findViewById(R.id.nameEditText), "Beach trip");
        assertTrue(enabled(rename, R.menu.confirm, R.id.confirm));
        shadowOf(rename).clickMenuItem(R.id.confirm);
        idle();
        assertTrue(rename.isFinishing());

        tap(info.findViewById(R.id.groupNoticeLinearLayout));
        SetGroupAnnouncementActivity notice = follow(info, SetGroupAnnouncementActivity.class);
        // With an empty notice, confirm starts disabled.
        assertFalse(enabled(notice, R.menu.confirm, R.id.confirm));
        type(notice.findViewById(R.id.announcementEditText), "Bring towels");
        shadowOf(notice).clickMenuItem(R.id.confirm);
        idle();

        tap(info.findViewById(R.id.myGroupNickNameOptionItemView));
        SetNameActivity alias = follow(info, SetNameActivity.class);
        type(alias.findViewById(R.id.nameEditText), "Captain");
        assertTrue(enabled(alias, R.menu.confirm, R.id.confirm));
        shadowOf(alias).clickMenuItem(R.id.confirm);
        idle();

        GroupInfo stored = im.getGroupInfo(trip.target, false);
        // All three edits must be stored: the group's name and notice and the creator's member
        // alias.
        assertEquals(Arrays.asList("Beach trip", "Bring towels", "Captain"), Arrays.asList(stored.name, stored.notice, im.getGroupMember(trip.target, alice).alias));
        // Once the screen comes back to the front, it must show the new name, notice and alias,
        // with the alias in the first member row.
        comeBack(info);
        assertTrue(text(info.findViewById(R.id.groupNameOptionItemView)).endsWith("Beach trip"));
        assertEquals("Bring towels", ((TextView) info.findViewById(R.id.groupNoticeTextView)).getText().toString());
        assertEquals("Captain", rows(info.findViewById(R.id.memberRecyclerView)).get(0));
        tap(info.findViewById(R.id.groupQRCodeOptionItemView));
        assertEquals("wildfirechat://group/" + trip.target, follow(info, QRCodeActivity.class).getIntent().getStringExtra("qrCodeValue"));

        // the chat shows group aliases until the switch turns them off
        ConversationActivity chat = start(ConversationActivity.class, intent(ConversationActivity.class).putExtra("conversation", trip));
        assertEquals("Beach trip", ((TextView) chat.findViewById(R.id.tvMessage)).getText().toString());
        type(chat.findViewById(R.id.editText), "hello all");
        tap(chat.findViewById(R.id.sendButton));
        // The first message shows the sender's group alias; after the settings switch is tapped, a
        // newly opened chat shows the plain id.
        assertEquals("Captain: hello all", rows(chat.findViewById(R.id.msgRecyclerView)).get(0));
        tap(info.findViewById(R.id.showGroupMemberAliasSwitchButton));
        ConversationActivity plain = start(ConversationActivity.class, intent(ConversationActivity.class).putExtra("conversation", trip));
        assertEquals(alice + ": hello all", rows(plain.findViewById(R.id.msgRecyclerView)).get(0));

        // Bob (no manager) quits: he leaves the group, its chat goes from his list and closes
        login(bob);
        ConversationActivity bobsChat = start(ConversationActivity.class, intent(ConversationActivity.class).putExtra("conversation", trip));
        ConversationInfoActivity his = settings(trip);
        // For a member who is not a manager, the management option is hidden.
        assertEquals(View.GONE, his.findViewById(R.id.groupManageOptionItemView).getVisibility());
        // Quitting removes Bob from the group, closes the settings, empties his conversation list,
        // and makes his open chat finish once it comes back.
        tap(his.findViewById(R.id.quitButton));
        assertNull(im.getGroupMember(trip.target, bob));
        assertTrue(his.isFinishing());
        assertTrue(im.getConversationList(null).isEmpty());
        comeBack(bobsChat);
        assertTrue(bobsChat.isFinishing());
    }

    @Test
    public void aBigGroupShowsTwentyMembersUntilAllAreAsked() {
        login(user("alice"));
        List<String> many = new ArrayList<>();
        for (int i = 0; i < 24; i++) many.add(user("m" + i));
        ConversationInfoActivity info = settings(group(many.toArray(new String[0])));
        assertEquals(20, rows(info.findViewById(R.id.memberRecyclerView)).size());
        tap(info.findViewById(R.id.showAllMemberButton));
        assertEquals(25, rows(info.findViewById(R.id.memberRecyclerView)).size());
        assertEquals(View.GONE, info.findViewById(R.id.showAllMemberButton).getVisibility());
    }

    @Test
    public void ownerSetsJoiningSearchManagersMutesAndPermissionsAndOthersJoin() {
        String alice = user("alice"), bob = user("bob"), carol = user("carol"), dave = user("dave");
        login(dave);
        login(alice);
        Conversation trip = group(bob, carol);
        ConversationInfoActivity info = settings(trip);
        tap(info.findViewById(R.id.groupManageOptionItemView));
        GroupManageActivity manage = follow(info, GroupManageActivity.class);
        idle();
        // A new group starts with anyone allowed to join.
        assertTrue(text(manage.findViewById(R.id.joinOptionItemView)).endsWith("Anyone may join"));
        tap(manage.findViewById(R.id.joinOptionItemView));
        // The dialog index becomes the stored value: entry 2 on the join option gives joinType 2,
        // shown as "Managers only", and entry 1 on the search option gives searchable 1.
        chooseInDialog(2);
        tap(manage.findViewById(R.id.searchOptionItemView));
        chooseInDialog(1);
        GroupInfo stored = im.getGroupInfo(trip.target, false);
        assertEquals(Arrays.asList(2, 1), Arrays.asList(stored.joinType, stored.searchable));
        assertTrue(text(manage.findViewById(R.id.joinOptionItemView)).endsWith("Managers only"));

        tap(manage.findViewById(R.id.managerOptionItemView));
        GroupManagerListActivity managers = follow(manage, GroupManagerListActivity.class);
        idle();
        View list = fragmentView(managers);
        // The owner's row starts checked, and tapping it leaves her owner; tapping Bob makes him a
        // manager and checks his row.
        assertTrue(((Checkable) row(list, alice)).isChecked());
        tapRow(list, alice);
        tapRow(list, bob);
        assertEquals(GroupMember.GroupMemberType.Owner, im.getGroupMember(trip.target, alice).type);
        assertEquals(GroupMember.GroupMemberType.Manager, im.getGroupMember(trip.target, bob).type);
        assertTrue(((Checkable) row(list, bob)).isChecked());

        tap(manage.findViewById(R.id.muteOptionItemView));
        GroupMuteOrAllowActivity mute = follow(manage, GroupMuteOrAllowActivity.class);
        idle();
        // Tapping Carol in the mute list marks her as muted, and the switch sets the whole group's
        // mute to 1.
        tapRow(mute.findViewById(R.id.memberRecyclerView), carol);
        assertEquals(GroupMember.GroupMemberType.Muted, im.getGroupMember(trip.target, carol).type);
        tap(mute.findViewById(R.id.muteSwitchButton));
        assertEquals(1, im.getGroupInfo(trip.target, false).mute);

        tap(manage.findViewById(R.id.permissionOptionItemView));
        GroupMemberPermissionActivity permission = follow(manage, GroupMemberPermissionActivity.class);
        idle();
        // Tapping the permission fragment's root sets privateChat to 1.
        tap(fragmentView(permission));
        assertEquals(1, im.getGroupInfo(trip.target, false).privateChat);

        // in the muted group a muted member can't type, a manager can
        login(carol);
        ConversationActivity carols = start(ConversationActivity.class, intent(ConversationActivity.class).putExtra("conversation", trip));
        // In the muted group, the muted member gets the disabled-input tip instead of the input,
        // while the manager keeps the input.
        assertEquals(View.GONE, carols.findViewById(R.id.inputContainerLinearLayout).getVisibility());
        assertEquals(View.VISIBLE, carols.findViewById(R.id.disableInputTipTextView).getVisibility());
        login(bob);
        ConversationActivity bobs = start(ConversationActivity.class, intent(ConversationActivity.class).putExtra("conversation", trip));
        assertEquals(View.VISIBLE, bobs.findViewById(R.id.inputContainerLinearLayout).getVisibility());

        // joining from the group's page: closed to Dave while managers only, open when anyone may join
        login(dave);
        GroupInfoActivity page = start(GroupInfoActivity.class, intent(GroupInfoActivity.class).putExtra("groupId", trip.target));
        assertEquals("Trip", ((TextView) page.findViewById(R.id.groupNameTextView)).getText().toString());
        // While only managers may let people join, the join button on the group page is disabled
        // for Dave.
        assertFalse(page.findViewById(R.id.actionButton).isEnabled());
        login(alice);
        // The management screen Alice opened is still running, so choosing entry 0 on it reopens
        // joining to anyone.
        tap(manage.findViewById(R.id.joinOptionItemView));
        chooseInDialog(0);
        login(dave);
        page = start(GroupInfoActivity.class, intent(GroupInfoActivity.class).putExtra("groupId", trip.target));
        assertEquals(page.getString(R.string.join_group), ((TextView) page.findViewById(R.id.actionButton)).getText().toString());
        // Joining opens the group chat; reopening the page then offers to enter the chat instead
        // of joining.
        tap(page.findViewById(R.id.actionButton));
        assertEquals(trip, follow(page, ConversationActivity.class).getIntent().getParcelableExtra("conversation"));
        page = start(GroupInfoActivity.class, intent(GroupInfoActivity.class).putExtra("groupId", trip.target));
        assertEquals(page.getString(R.string.enter_group_chat), ((TextView) page.findViewById(R.id.actionButton)).getText().toString());
    }
}

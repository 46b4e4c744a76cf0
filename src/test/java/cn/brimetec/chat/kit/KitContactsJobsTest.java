/*
 * Robolectric tests that drive the contact screens against the server and IM client that the base
 * class sets up, switching users with login between steps. One test registers a user over the
 * server, finds him by phone and sends a friend request, which he accepts from his contacts; it
 * also checks where the add and new-friend buttons lead and how the address book filter works. The
 * other test picks friends in the conversation-target picker, through the list and through search,
 * and checks that two picks make a group chat while one pick opens a single chat.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import cn.brimetec.chat.kit.contact.ContactListActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.contact.pick.PickConversationTargetActivity;
import cn.brimetec.chat.kit.contact.viewholder.MaillistActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.search.SearchPortalActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupMember;

/** J49 contacts: search, friend requests, the contact lists and picking chat partners. */
@RunWith(RobolectricTestRunner.class)
public class KitContactsJobsTest extends KitTestBase {

    @Test
    public void aFoundUserGetsARequestAndAcceptsItFromTheContacts() {
        // Bob has an account (his IM id is its user id), Alice searches his phone
        String alice = user("alice"), phone = "13740000001";
        // Asks the server for an SMS code for the phone, so that server.lastCode can hand it to
        // the registration call; the imUid in the registration reply is the IM id used from here
        // on.
        call("sms/pbsend", "", "mobile", phone, "type", "10");
        String bob = data(call("user/pbregister", "", "mobile", phone, "smscode", server.lastCode(phone), "password", "pass1234", "mobileprefix", "86")).get("imUid").getAsString();
        login(alice);
        // Alice finds Bob and sends him a request with an introduction
        SearchUserActivity search = start(SearchUserActivity.class, null);
        View results = search.findViewById(R.id.recyclerView);
        type(search.findViewById(R.id.editText), phone);
        // Searching by phone gives exactly one row, whose text is user0001 rather than Bob's IM
        // id, so the later row taps use that text.
        assertEquals(Collections.singletonList("user0001"), rows(results));
        // Cancel must clear both the box and the results, which is why the phone is typed a second
        // time before the row is tapped.
        tap(search.findViewById(R.id.search_cancel));
        assertEquals("", ((TextView) search.findViewById(R.id.editText)).getText().toString());
        assertTrue(rows(results).isEmpty());
        type(search.findViewById(R.id.editText), phone);
        tapRow(results, "user0001");
        UserInfoActivity profile = follow(search, UserInfoActivity.class);
        // Lets pending work settle before the invite button is tapped.
        idle();
        tap(profile.findViewById(R.id.inviteButton));
        InviteFriendActivity invite = follow(profile, InviteFriendActivity.class);
        type(invite.findViewById(R.id.introTextView), "typo");
        // The clear button must empty the introduction, so only the retyped text is sent with the
        // request.
        tap(invite.findViewById(R.id.clearImageButton));
        assertEquals("", ((TextView) invite.findViewById(R.id.introTextView)).getText().toString());
        type(invite.findViewById(R.id.introTextView), "I am Alice");
        tap(invite.findViewById(R.id.AddFriend));
        // Sending a request shows the confirmation toast and closes the invite screen.
        assertTrue(ShadowToast.showedToast(invite.getString(R.string.friend_request_sent)));
        assertTrue(invite.isFinishing());

        // Bob opens his contacts, then the requests, and accepts
        login(bob);
        ContactListActivity contacts = start(ContactListActivity.class, null);
        assertEquals(contacts.getString(R.string.address_book), ((TextView) contacts.findViewById(R.id.tvMessage)).getText().toString());
        tap(contacts.findViewById(R.id.NewFriend));
        FriendRequestListActivity requests = follow(contacts, FriendRequestListActivity.class);
        // The request list sits in a fragment, whose root is the first child of the container
        // frame.
        View list = ((android.view.ViewGroup) requests.findViewById(R.id.containerFrameLayout)).getChildAt(0);
        View request = row(list, "I am Alice");
        // The request row's text begins with the sender's id, followed by the introduction.
        assertTrue(text(request).startsWith(alice));
        // By the time the list is showing, the IM client reports no unread friend requests.
        assertEquals(0, im.getUnreadFriendRequestStatus());
        tap(request.findViewById(R.id.acceptButton));
        // Once accepted, the row reads sender, introduction and the accepted label, joined by " |
        // ".
        assertEquals(alice + " | I am Alice | " + requests.getString(R.string.friend_request_accepted), text(row(list, alice)));
        assertTrue(im.isMyFriend(alice));
        // The menu's add item and the contacts screen's AddFriend button must both lead to user
        // search; the contacts screen is still running behind the request list, so its button can
        // be tapped here.
        shadowOf(requests).clickMenuItem(R.id.add);
        follow(requests, SearchUserActivity.class);
        tap(contacts.findViewById(R.id.AddFriend));
        follow(contacts, SearchUserActivity.class);

        // Alice is now in Bob's address book (unless filtered out); a row opens her profile
        MaillistActivity book = start(MaillistActivity.class, null);
        tapRow(book.findViewById(R.id.usersRecyclerView), alice);
        UserInfoActivity her = follow(book, UserInfoActivity.class);
        idle();
        assertEquals(View.VISIBLE, her.findViewById(R.id.chatButton).getVisibility());
        // In the address book the NewFriend button opens the search portal, unlike the contacts
        // screen, where it opens the request list.
        tap(book.findViewById(R.id.NewFriend));
        follow(book, SearchPortalActivity.class);
        tap(book.findViewById(R.id.AddFriend));
        follow(book, SearchUserActivity.class);
        // Passing Alice's id in FILTER_USER_LIST hides her, and because she is Bob's only friend
        // the list ends up empty.
        MaillistActivity filtered = start(MaillistActivity.class, intent(MaillistActivity.class)
                .putStringArrayListExtra(MaillistActivity.FILTER_USER_LIST, new ArrayList<>(Collections.singletonList(alice))));
        assertTrue(rows(filtered.findViewById(R.id.usersRecyclerView)).isEmpty());
    }

    /**
     * Covers picking friends from the list and from search, unticking, group creation from two
     * picks and a single chat from one pick.
     */
    @Test
    public void pickedFriendsMakeAGroupChatAndOneMakesASingleChat() {
        String alice = user("alice"), bob = user("bob"), carol = user("carol");
        befriend(alice, bob);
        befriend(alice, carol);
        PickConversationTargetActivity pick = start(PickConversationTargetActivity.class, null);
        View users = pick.findViewById(R.id.usersRecyclerView);
        // The picker lists Bob and Carol in that order.
        assertEquals(Arrays.asList(bob, carol), rows(users));
        TextView searchBox = pick.findViewById(R.id.searchEditText);
        searchBox.requestFocus();
        // Focusing the search box hides the hint view.
        assertEquals(View.GONE, pick.findViewById(R.id.hint_view).getVisibility());
        // searching: a match is picked from the results, no match shows the tip that closes the search
        View searchFrame = pick.findViewById(R.id.searchFrameLayout);
        type(searchBox, "carol");
        assertEquals(View.VISIBLE, searchFrame.getVisibility());
        View found = searchFrame.findViewById(R.id.usersRecyclerView);
        assertEquals(Collections.singletonList(carol), rows(found));
        // A tapped search result is picked and closes the search frame, so Carol is the only entry
        // in the picked strip.
        tapRow(found, carol);
        assertEquals(View.GONE, searchFrame.getVisibility());
        assertEquals(Collections.singletonList(carol), rows(pick.findViewById(R.id.pickedUserRecyclerView)));
        type(searchBox, "nobody");
        TextView tip = searchFrame.findViewById(R.id.tipTextView);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Tapping the no-match tip empties the box and closes the search frame.
        tap(tip);
        assertEquals("", searchBox.getText().toString());
        assertEquals(View.GONE, searchFrame.getVisibility());
        // a row ticks on tap; done makes the group of the picked and opens its chat
        tapRow(users, bob);
        comeBack(pick); // the list reloads and keeps the ticks: bob's row unticks
        // Bob was ticked before the reload and stays ticked, so this tap unticks him; the next tap
        // ticks him again, which gives two picks.
        tapRow(users, bob);
        assertEquals(Collections.singletonList(carol), rows(pick.findViewById(R.id.pickedUserRecyclerView)));
        tapRow(users, bob);
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) pick.findViewById(R.id.pickedUserRecyclerView)).getAdapter().getItemCount());
        tap(pick.findViewById(R.id.tvComplete));
        ConversationActivity chat = follow(pick, ConversationActivity.class);
        Conversation group = chat.getIntent().getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Group, group.type);
        // The group holds the two picked friends plus the user who made it, three members in all,
        // and that user is its owner.
        assertEquals(3, im.getGroupMembers(group.target, false).size());
        assertEquals(GroupMember.GroupMemberType.Owner, im.getGroupMember(group.target, alice).type);

        // one pick opens the single chat; a picked row tapped again is unticked
        PickConversationTargetActivity again = start(PickConversationTargetActivity.class, null);
        // With nothing picked, done does nothing and the picker stays open.
        tap(again.findViewById(R.id.tvComplete));
        assertFalse(again.isFinishing());
        tapRow(again.findViewById(R.id.usersRecyclerView), carol);
        // Tapping Carol in the picked strip unticks her, so only Bob remains and done opens a
        // single chat with him.
        tapRow(again.findViewById(R.id.pickedUserRecyclerView), carol);
        tapRow(again.findViewById(R.id.usersRecyclerView), bob);
        tap(again.findViewById(R.id.tvComplete));
        Conversation single = follow(again, ConversationActivity.class).getIntent().getParcelableExtra("conversation");
        assertEquals(new Conversation(Conversation.ConversationType.Single, bob), single);
    }
}

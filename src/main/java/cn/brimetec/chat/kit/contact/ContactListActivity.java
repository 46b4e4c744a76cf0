/*
 * Shows the contacts screen by placing a ContactListFragment with no arguments into the container,
 * so the list opens profiles rather than ticking rows and nothing is filtered out. Click() routes
 * the title-bar icons: close finishes, and the other two start the friend-request and user-search
 * screens.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;

/**
 * Contacts: the friends list under the title bar; NewFriend opens the friend requests, AddFriend
 * the user search.
 */
public class ContactListActivity extends WfcBaseActivity {
    TextView mTvTitle;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        mTvTitle.setText(R.string.address_book);
        // replace() swaps out any fragment already in the container, such as one restored after
        // the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, new ContactListFragment()).commit();
    }

    void Click(View view) {
        int id = view.getId();
        if (id == R.id.closeIm) {
            finish();
        } else if (id == R.id.NewFriend) {
            startActivity(new Intent(this, FriendRequestListActivity.class));
        } else if (id == R.id.AddFriend) {
            startActivity(new Intent(this, SearchUserActivity.class));
        }
    }
}

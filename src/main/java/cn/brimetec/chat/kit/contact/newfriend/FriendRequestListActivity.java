package cn.brimetec.chat.kit.contact.newfriend;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.utils.ButtonUtils;

/**
 * Friend request screen. It reuses the shared header but hides the new-friend and add-friend
 * icons.
 */
public class FriendRequestListActivity extends WfcBaseActivity {
    private ImageView mClose;

    @Override
    protected void afterViews() {
        mClose=findViewById(R.id.closeIm);
        TextView title=findViewById(R.id.tvMessage);
        ImageView newfriend=findViewById(R.id.NewFriend);
        ImageView addfriend=findViewById(R.id.AddFriend);
        newfriend.setVisibility(View.GONE);
        addfriend.setVisibility(View.GONE);
        title.setText(R.string.friends_request);

        // The request list lives in FriendRequestListFragment, placed into the container of
        // fragment_container_activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, new FriendRequestListFragment()).commit();

        OnClick();
    }

    private void OnClick() {
        mClose.setOnClickListener(v -> {
            // finish() runs only when ButtonUtils.isFastDoubleClick returns false for this button
            // id.
            if(!ButtonUtils.isFastDoubleClick(R.id.closeIm)){
                finish();
            }
        });
    }

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected int menu() {
        return R.menu.contact_friend_request;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The "add" item opens user search, and any other item falls through to the base class.
        if (item.getItemId() == R.id.add) {
            addContact();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void addContact() {
        startActivity(new Intent(this, SearchUserActivity.class));
    }
}

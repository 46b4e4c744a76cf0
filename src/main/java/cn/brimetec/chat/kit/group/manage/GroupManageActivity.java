/*
 * Hosts GroupManageFragment for the group passed in the intent, inside a shared container layout
 * whose header shows the group-management title and a close icon that finishes the activity.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupInfo;

public class GroupManageActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        //1  初始化 View
        ImageView mClose = findViewById(R.id.closeIm);
        ImageView mAddFriend = findViewById(R.id.AddFriend);
        ImageView mNewFriend = findViewById(R.id.NewFriend);
        TextView mTvMessage = findViewById(R.id.tvMessage);
        // 2 title
        mTvMessage.setText(R.string.group_management);
        // Hides the shared header's two friend icons, leaving only the title and the close icon
        // visible.
        mAddFriend.setVisibility(View.GONE);
        mNewFriend.setVisibility(View.GONE);
        // 3 group info
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        // Whatever Parcelable is under the "groupInfo" key, or null if there is none, goes to the
        // fragment unchecked. replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, GroupManageFragment.newInstance(groupInfo)).commit();
        // 4 close
        mClose.setOnClickListener(view -> finish());
    }
}

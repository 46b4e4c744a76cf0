/*
 * Shows GroupMemberPermissionFragment for the group read from the intent's "groupInfo" extra. It
 * uses the same container layout as the other manage screens, with a members-authority title, the
 * friend icons hidden, and a close icon that finishes the activity.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupInfo;

public class GroupMemberPermissionActivity extends WfcBaseActivity {
    /**
     * Only the close icon is a field, because ItemOnClick needs it after afterViews has looked it
     * up.
     */
    private ImageView mClose;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        //1 初始化 View
        mClose = findViewById(R.id.closeIm);
        ImageView mNewFriend = findViewById(R.id.NewFriend);
        ImageView mAddFriend = findViewById(R.id.AddFriend);
        TextView mTvMessage = findViewById(R.id.tvMessage);
        // 2 隐藏 newFriend、AddFriend
        mNewFriend.setVisibility(View.GONE);
        mAddFriend.setVisibility(View.GONE);
        // 3 title
        mTvMessage.setText(R.string.members_authority);
        // 4_1 groupInfo
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        // 4_2 GroupMemberPermissionFragment
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, GroupMemberPermissionFragment.newInstance(groupInfo)).commit();
        // 5 -close
        ItemOnClick();
    }

    /**
     * Relies on afterViews having set mClose first. Calling it earlier would dereference a null
     * field.
     */
    private void ItemOnClick() {
        mClose.setOnClickListener(view -> finish());
    }
}

/*
 * Shows GroupManagerListFragment for the group from the intent's "groupInfo" extra inside the
 * shared container layout. The header gets the group-management title and hidden friend icons, and
 * its close icon finishes the activity.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupInfo;

public class GroupManagerListActivity extends WfcBaseActivity {
    /**
     * Header views from the shared layout. They are kept as fields so OnClick can reach the close
     * icon after afterViews has assigned them.
     */
    private ImageView mCloseIm;
    private TextView mTvMessage;
    private ImageView mNewFriend;
    private ImageView mAddFriend;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        //1  初始化 View
        mCloseIm = findViewById(R.id.closeIm);
        mTvMessage = findViewById(R.id.tvMessage);
        mNewFriend = findViewById(R.id.NewFriend);
        mAddFriend = findViewById(R.id.AddFriend);
        // 1- 隐藏 new add
        mNewFriend.setVisibility(View.GONE);
        mAddFriend.setVisibility(View.GONE);
        // 2 - title
        mTvMessage.setText(R.string.group_management);
        // 3 - group info
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, GroupManagerListFragment.newInstance(groupInfo)).commit();
        // Must follow the findViewById calls above, because OnClick dereferences mCloseIm.
        OnClick();
    }

    private void OnClick() {
        mCloseIm.setOnClickListener(view -> finish());
    }
}

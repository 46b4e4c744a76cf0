/*
 * Wraps the profile fragment in the shared container layout. It titles the bar, hides the two
 * friend icons, makes the close icon finish the screen, and passes the "userInfo" extra to the
 * fragment unchanged.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.UserInfo;

/**
 * Hosts the profile of the "userInfo" extra.
 */
public class UserInfoActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        ((TextView) findViewById(R.id.tvMessage)).setText(R.string.user_info);
        findViewById(R.id.NewFriend).setVisibility(View.GONE);
        findViewById(R.id.AddFriend).setVisibility(View.GONE);
        findViewById(R.id.closeIm).setOnClickListener(v -> finish());
        // replace() keeps a single profile fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, UserInfoFragment.newInstance(userInfo)).commit();
    }
}

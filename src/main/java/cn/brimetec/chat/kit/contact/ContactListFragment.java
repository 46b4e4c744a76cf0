package cn.brimetec.chat.kit.contact;

import android.content.Intent;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;

/**
 * The friends list. Arguments: "pick" (rows tick instead of opening the profile) and
 * "filterUserList" (user ids left out).
 */
public class ContactListFragment extends BaseUserListFragment {

    @Override
    protected int contentLayout() {
        return R.layout.user_list_fragment;
    }

    @Override
    protected boolean pickable() {
        return getArguments() != null && getArguments().getBoolean("pick");
    }

    @Override
    protected void onUserClick(UserInfo userInfo) {
        if (pickable()) {
            togglePicked(userInfo);
        } else {
            startActivity(new Intent(getContext(), UserInfoActivity.class).putExtra("userInfo", userInfo));
        }
    }
}

package cn.brimetec.chat.kit.user;

import androidx.lifecycle.ViewModel;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.model.UserInfo;

/**
 * The IM user data for screens: the signed-in IM user and any user's info.
 */
public class UserViewModel extends ViewModel {
    public String getUserId() {
        return ChatManagerHolder.gChatManager.getUserId();
    }

    public UserInfo getUserInfo(String userId, boolean refresh) {
        return ChatManagerHolder.gChatManager.getUserInfo(userId, refresh);
    }
}

/*
 * Adapts the client's user search to SearchableModule. search() forwards the keyword to the client
 * and hands the found users to the results consumer. title() labels each result with its display
 * name, and onClick() opens the profile with the user in the "userInfo" extra.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.search.SearchableModule;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.SearchUserCallback;

/**
 * Finds users by id, name or mobile; a result opens the user's profile.
 */
public class UserSearchModule extends SearchableModule<UserInfo> {

    @Override
    public void search(String keyword, final Consumer<List<UserInfo>> results) {
        ChatManagerHolder.gChatManager.searchUser(keyword, new SearchUserCallback() {
            @Override
            public void onSuccess(List<UserInfo> userInfos) {
                results.accept(userInfos);
            }

            @Override
            public void onFail(int errorCode) {
                // A failure is reported as an empty result, so the caller sees the same outcome as
                // a search with no matches.
                results.accept(new ArrayList<>());
            }
        });
    }

    @Override
    public CharSequence title(UserInfo item) {
        return item.displayName;
    }

    @Override
    public void onClick(Activity activity, UserInfo item) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("userInfo", item));
    }
}

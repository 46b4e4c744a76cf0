// Stand-in for the Wildfire IM client's user search callback (the IM server cannot run here).
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.UserInfo;

public interface SearchUserCallback {
    void onSuccess(List<UserInfo> userInfos);

    void onFail(int errorCode);
}

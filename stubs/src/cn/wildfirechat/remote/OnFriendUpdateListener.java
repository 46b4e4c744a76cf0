// Stand-in for the Wildfire IM client's friend list and friend request listener (the IM server cannot run here).
package cn.wildfirechat.remote;

import java.util.List;

public interface OnFriendUpdateListener {
    void onFriendListUpdate(List<String> updateFriendList);

    void onFriendRequestUpdate(List<String> newRequests);
}

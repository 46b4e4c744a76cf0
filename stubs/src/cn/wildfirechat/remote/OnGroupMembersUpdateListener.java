// Stand-in for the Wildfire IM client's group member listener (the IM server cannot run here).
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.GroupMember;

public interface OnGroupMembersUpdateListener {
    void onGroupMembersUpdate(String groupId, List<GroupMember> groupMembers);
}

// Stand-in for the Wildfire IM client's group member (the IM server cannot run here).
package cn.wildfirechat.model;

public class GroupMember {
    public enum GroupMemberType { Normal, Manager, Owner, Muted }

    public String groupId;
    public String memberId;
    public String alias = "";
    public GroupMemberType type = GroupMemberType.Normal;
    public long updateDt;

    public GroupMember(String groupId, String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
        this.updateDt = System.currentTimeMillis();
    }
}

// Stand-in for the Wildfire IM client's group-profile field selector (the IM server cannot run here).
package cn.wildfirechat.model;

public enum ModifyGroupInfoType {
    Modify_Group_Name, Modify_Group_Portrait, Modify_Group_Notice, Modify_Group_Mute,
    Modify_Group_JoinType, Modify_Group_PrivateChat, Modify_Group_Searchable
}

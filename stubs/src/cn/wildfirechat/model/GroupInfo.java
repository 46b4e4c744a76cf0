// Stand-in for the Wildfire IM client's group profile (the IM server cannot run here).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfo implements Parcelable {
    public String target;
    public String name;
    public String portrait;
    public String owner;
    public String notice = "";
    public int memberCount;
    /** 1: only the owner and managers may speak. */
    public int mute;
    /** 0: anyone may join, 1: members may invite, 2: only the owner and managers may add. */
    public int joinType;
    /** 1: members may not start private chats with each other. */
    public int privateChat;
    /** 1: the group can be found by search. */
    public int searchable;

    public GroupInfo(String target) {
        this.target = target;
    }

    protected GroupInfo(Parcel in) {
        target = in.readString();
        name = in.readString();
        portrait = in.readString();
        owner = in.readString();
        notice = in.readString();
        memberCount = in.readInt();
        mute = in.readInt();
        joinType = in.readInt();
        privateChat = in.readInt();
        searchable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(target);
        dest.writeString(name);
        dest.writeString(portrait);
        dest.writeString(owner);
        dest.writeString(notice);
        dest.writeInt(memberCount);
        dest.writeInt(mute);
        dest.writeInt(joinType);
        dest.writeInt(privateChat);
        dest.writeInt(searchable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}

// Stand-in for the Wildfire IM client's user profile (the IM server cannot run here).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public String mobile;
    /** The connected user's alias for this user ("" when none). */
    public String friendAlias = "";
    /** This user's alias in the group it was fetched for ("" when none). */
    public String groupAlias = "";

    public UserInfo(String uid) {
        this.uid = uid;
        this.name = uid;
        this.displayName = uid;
    }

    protected UserInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        displayName = in.readString();
        portrait = in.readString();
        mobile = in.readString();
        friendAlias = in.readString();
        groupAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(mobile);
        dest.writeString(friendAlias);
        dest.writeString(groupAlias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /** One user is one uid, however fresh the copy. */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserInfo && uid.equals(((UserInfo) o).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}

// Stand-in for the Wildfire IM client's record of a PC client signed in with the user's account
// (the IM server cannot run here).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PCOnlineInfo implements Parcelable {
    public String clientId;
    public String clientName;

    public PCOnlineInfo(String clientId, String clientName) {
        this.clientId = clientId;
        this.clientName = clientName;
    }

    protected PCOnlineInfo(Parcel in) {
        clientId = in.readString();
        clientName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(clientName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PCOnlineInfo> CREATOR = new Creator<PCOnlineInfo>() {
        @Override
        public PCOnlineInfo createFromParcel(Parcel in) {
            return new PCOnlineInfo(in);
        }

        @Override
        public PCOnlineInfo[] newArray(int size) {
            return new PCOnlineInfo[size];
        }
    };
}

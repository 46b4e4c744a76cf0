// Stand-in for the Wildfire IM client's friend request (the IM server cannot run here).
package cn.wildfirechat.model;

public class FriendRequest {
    public static final int DIRECTION_SEND = 0;
    public static final int DIRECTION_RECEIVE = 1;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_REJECTED = 2;

    public int direction;
    /** The other user: the receiver of a sent request, the sender of a received one. */
    public String target;
    public String reason;
    public int status = STATUS_PENDING;
    /** 0 unread, 1 read. */
    public int readStatus;
    public long timestamp;

    public FriendRequest(int direction, String target, String reason) {
        this.direction = direction;
        this.target = target;
        this.reason = reason;
        this.timestamp = System.currentTimeMillis();
    }
}

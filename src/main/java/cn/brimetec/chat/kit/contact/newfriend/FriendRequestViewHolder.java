/*
 * Binds one received friend request to a row and lets it be accepted. onBind stores the request,
 * looks up the sender for the portrait and display name, and chooses between the accept button and
 * the status text by the request's status. accept() asks the client to accept. On success it marks
 * the stored request accepted and rebinds, so the row switches to the accepted text; on failure it
 * shows a failure message in the status text.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * One received friend request: the sender, the reason, and the accept button while it is pending,
 * else its outcome.
 */
public class FriendRequestViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView introTextView;
    TextView acceptStatusTextView;
    Button acceptButton;
    /**
     * Set by onBind and read by accept(), so a recycled holder acts on whichever request it was
     * bound to last.
     */
    private FriendRequest friendRequest;

    public FriendRequestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(FriendRequest request) {
        friendRequest = request;
        UserInfo user = ChatManagerHolder.gChatManager.getUserInfo(request.target, false);
        Glide.with(itemView).load(user.portrait).into(portraitImageView);
        nameTextView.setText(ChatManagerHolder.gChatManager.getUserDisplayName(request.target));
        introTextView.setText(request.reason);
        boolean pending = request.status == FriendRequest.STATUS_PENDING;
        acceptButton.setVisibility(pending ? View.VISIBLE : View.GONE);
        acceptStatusTextView.setVisibility(pending ? View.GONE : View.VISIBLE);
        // For a pending request this text is set but hidden. Any status that is neither pending
        // nor accepted reads as rejected.
        acceptStatusTextView.setText(request.status == FriendRequest.STATUS_ACCEPTED ? R.string.friend_request_accepted : R.string.friend_request_rejected);
    }

    /** Accepts the request: both users become friends and the row shows it accepted. */
    void accept() {
        ChatManagerHolder.gChatManager.handleFriendRequest(friendRequest.target, true, new GeneralCallback() {
            @Override
            public void onSuccess() {
                // The status is changed on the same FriendRequest object held in the list's
                // backing list, so later rebinds of this row also show it accepted until the list
                // is reloaded.
                friendRequest.status = FriendRequest.STATUS_ACCEPTED;
                onBind(friendRequest);
            }

            @Override
            public void onFail(int errorCode) {
                // The accept button stays visible, so the user can try again.
                acceptStatusTextView.setVisibility(View.VISIBLE);
                acceptStatusTextView.setText(R.string.operation_failed);
            }
        });
    }
}

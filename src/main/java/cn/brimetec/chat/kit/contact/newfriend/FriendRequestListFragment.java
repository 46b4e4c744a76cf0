/*
 * Lists received friend requests in a RecyclerView built in code, backed by the requests list that
 * the anonymous adapter reads by position. onCreateView registers this fragment as a friend-update
 * listener and loads; onDestroyView unregisters it, so the listener lives as long as the view
 * does. Each load replaces the list with the client's current requests and clears their unread
 * status, and a friend-request update repeats the load.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.remote.OnFriendUpdateListener;

/**
 * The friend requests the connected user received, newest first; opening it marks them read, and
 * a new request reloads the list.
 */
public class FriendRequestListFragment extends Fragment implements OnFriendUpdateListener {
    /**
     * Cleared and refilled in place by load(). The adapter keeps no copy, so every change here
     * must be followed by notifyDataSetChanged().
     */
    private final List<FriendRequest> requests = new ArrayList<>();
    private final RecyclerView.Adapter<FriendRequestViewHolder> adapter = new RecyclerView.Adapter<FriendRequestViewHolder>() {
        @Override
        public FriendRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FriendRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_request_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FriendRequestViewHolder holder, int position) {
            holder.onBind(requests.get(position));
        }

        @Override
        public int getItemCount() {
            return requests.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        ChatManagerHolder.gChatManager.addFriendUpdateListener(this);
        load();
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManagerHolder.gChatManager.removeFriendUpdateListener(this);
    }

    private void load() {
        requests.clear();
        // The list is rebuilt from scratch on each load, so entries from earlier loads cannot pile
        // up.
        requests.addAll(ChatManagerHolder.gChatManager.getFriendRequest(true));
        // Opening the list counts as reading it, so the unread state is cleared on every load,
        // including reloads triggered by new requests.
        ChatManagerHolder.gChatManager.clearUnreadFriendRequestStatus();
        adapter.notifyDataSetChanged();
    }

    /**
     * Friend-list changes need no reload here; only request updates do.
     */
    @Override
    public void onFriendListUpdate(List<String> updateFriendList) {
    }

    @Override
    public void onFriendRequestUpdate(List<String> newRequests) {
        load();
    }
}

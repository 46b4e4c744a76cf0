/*
 * Builds a list of the connected user's friends that subclasses tailor through contentLayout(),
 * pickable(), onUserClick() and afterViews(). onCreate reads the id filter from the arguments.
 * onCreateView inflates the subclass layout, binds it and wires one TextListAdapter labelled by
 * label(). onResume refills that adapter from the friend list each time the fragment comes back,
 * so friends added elsewhere appear on return. Ticked rows live in the adapter's checked()
 * collection, which togglePicked() edits and pickedUsers() copies out.
 */
package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.model.UserInfo;

/**
 * A list of the connected user's friends (minus the "filterUserList" argument's ids) in usersRecyclerView; with
 * pickable() the rows tick on tap and pickedUsers() returns the ticked ones.
 */
public abstract class BaseUserListFragment extends Fragment {
    RecyclerView usersRecyclerView;
    protected cn.brimetec.chat.kit.widget.TextListAdapter<UserInfo> userListAdapter;
    /**
     * Starts empty so the contains() test in onResume works when no filter argument was given.
     */
    protected List<String> filterUserIds = new ArrayList<>();

    protected abstract int contentLayout();

    protected boolean pickable() {
        return false;
    }

    protected void onUserClick(UserInfo userInfo) {
    }

    protected void afterViews(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle or a missing key yields null, which leaves the empty default
        // in place.
        List<String> filter = getArguments() == null ? null : getArguments().getStringArrayList("filterUserList");
        if (filter != null) filterUserIds = filter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        // Binding must come before the adapter setup because usersRecyclerView is only assigned by
        // the binding. afterViews() runs last, so subclasses see bound views and a ready adapter.
        ButterKnife.bind(this, view);
        userListAdapter = new cn.brimetec.chat.kit.widget.TextListAdapter<>(this::label, pickable());
        userListAdapter.setOnItemClickListener(this::onUserClick);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        usersRecyclerView.setAdapter(userListAdapter);
        afterViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<UserInfo> users = new ArrayList<>();
        // Reloaded on every resume. A friend whose uid is in filterUserIds is skipped, e.g. with
        // filter [u1] and friends u1, u2 only u2 is listed.
        for (UserInfo info : ChatManagerHolder.gChatManager.getMyFriendListInfo(false)) {
            if (!filterUserIds.contains(info.uid)) users.add(info);
        }
        userListAdapter.setItems(users);
    }

    public CharSequence label(UserInfo info) {
        // An empty alias falls back to the display name; any non-empty alias wins.
        return info.friendAlias.isEmpty() ? info.displayName : info.friendAlias;
    }

    /** Ticking a row again unticks it. */
    protected void togglePicked(UserInfo info) {
        // remove() returning false means the user was not ticked, so it is added instead; the full
        // refresh then redraws every row.
        if (!userListAdapter.checked().remove(info)) userListAdapter.checked().add(info);
        userListAdapter.notifyDataSetChanged();
    }

    public List<UserInfo> pickedUsers() {
        // Returns a copy, so callers can keep or change the list without touching the adapter's
        // ticked set.
        return new ArrayList<>(userListAdapter.checked());
    }
}

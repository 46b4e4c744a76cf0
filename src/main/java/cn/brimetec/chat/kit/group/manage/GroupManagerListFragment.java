/*
 * Lists the group's members through MemberLists, marking the owner and managers, in a RecyclerView
 * built in code rather than inflated from a layout. A tap flips a member between manager and plain
 * member through setGroupManager. A successful change reloads the list so the marks follow it.
 * Taps on the owner do nothing.
 */
package cn.brimetec.chat.kit.group.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * The group's members, the owner and managers ticked; tapping another member makes them a
 * manager or no longer one.
 */
public class GroupManagerListFragment extends Fragment {
    private GroupInfo groupInfo;
    private TextListAdapter<GroupMember> adapter;

    /**
     * The group is passed in the arguments bundle under the key that onCreateView reads back.
     */
    public static GroupManagerListFragment newInstance(GroupInfo groupInfo) {
        GroupManagerListFragment fragment = new GroupManagerListFragment();
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        groupInfo = getArguments().getParcelable("groupInfo");
        adapter = new TextListAdapter<>(MemberLists::name, true);
        adapter.setOnItemClickListener(this::toggleManager);
        // This RecyclerView is created here and returned as the fragment's whole view.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        load();
        return recyclerView;
    }

    private void load() {
        // The predicate decides which rows are marked: the owner and the managers.
        MemberLists.load(adapter, groupInfo.target, member -> member.type == GroupMember.GroupMemberType.Owner || member.type == GroupMember.GroupMemberType.Manager);
    }

    private void toggleManager(GroupMember member) {
        // The owner's role cannot be changed here.
        if (member.type == GroupMember.GroupMemberType.Owner) return;
        // set is true for any member who is not a manager, e.g. tapping a muted member requests
        // making them a manager; tapping a manager removes the role.
        boolean set = member.type != GroupMember.GroupMemberType.Manager;
        ChatManagerHolder.gChatManager.setGroupManager(groupInfo.target, set, Collections.singletonList(member.memberId), new GeneralCallback() {
            @Override
            public void onSuccess() {
                // Reloading reads the updated roles so the marks follow the change; nothing
                // changes on failure.
                load();
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }
}

/*
 * Loads the group by the intent extra's id from the local lookup. It then sets up the header, a
 * group-wide mute switch and a member list with muted members marked. The switch writes "1" or "0"
 * as the group's mute value with no callback. Tapping a member calls muteGroupMember to flip that
 * member's state and reloads the list on success.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.Collections;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Mute settings of the "groupInfo" extra's group: the switch mutes everyone but the owner and
 * managers; tapping a member mutes or allows that member (muted ones are ticked).
 */
public class GroupMuteOrAllowActivity extends WfcBaseActivity {
    SwitchButton switchButton;
    private GroupInfo groupInfo;
    private TextListAdapter<GroupMember> adapter;

    @Override
    protected int contentLayout() {
        return R.layout.group_mute_or_allow_activity;
    }

    @Override
    protected void afterViews() {
        GroupInfo args = getIntent().getParcelableExtra("groupInfo");
        // The looked-up copy supplies the current mute state, not the copy in the extra.
        groupInfo = ChatManagerHolder.gChatManager.getGroupInfo(args.target, false);
        ((TextView) findViewById(R.id.tvMessage)).setText(R.string.group_mute);
        // The header's friend icons are hidden on this screen.
        findViewById(R.id.NewFriend).setVisibility(View.GONE);
        findViewById(R.id.AddFriend).setVisibility(View.GONE);
        findViewById(R.id.closeIm).setOnClickListener(v -> finish());
        // mute == 1 means muted, matching the "1" or "0" written by the listener below.
        switchButton.setChecked(groupInfo.mute == 1);
        switchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManagerHolder.gChatManager.modifyGroupInfo(groupInfo.target, ModifyGroupInfoType.Modify_Group_Mute, checked ? "1" : "0", null));
        adapter = new TextListAdapter<>(MemberLists::name, true);
        adapter.setOnItemClickListener(this::toggleMute);
        RecyclerView recyclerView = findViewById(R.id.memberRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        // The predicate marks the members whose type is Muted.
        MemberLists.load(adapter, groupInfo.target, member -> member.type == GroupMember.GroupMemberType.Muted);
    }

    private void toggleMute(GroupMember member) {
        // Any member not muted, owner or manager included, gets a mute request; a muted member is
        // unmuted.
        boolean mute = member.type != GroupMember.GroupMemberType.Muted;
        ChatManagerHolder.gChatManager.muteGroupMember(groupInfo.target, mute, Collections.singletonList(member.memberId), new GeneralCallback() {
            @Override
            public void onSuccess() {
                // Reloading makes the mark match the member's new state; nothing changes on
                // failure.
                load();
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }
}

/*
 * Shows the group's join type and searchability as labels taken from string arrays, indexed by the
 * stored values, and lets the user change either one through a single-choice dialog. The chosen
 * position is sent to modifyGroupInfo as a string. On success, show reloads the group from the
 * local lookup, so the labels and the next dialog's preselected item match the new value. The
 * managers, mute and member-permission rows open activities with the current groupInfo.
 */
package cn.brimetec.chat.kit.group.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Group management: who may join, whether the group can be found by search, and the managers,
 * mute and member-permission screens.
 */
public class GroupManageFragment extends Fragment {
    OptionItemView joinOptionItemView;
    OptionItemView searchOptionItemView;
    /**
     * Replaced on each show by the locally looked-up copy, so later dialogs and launched screens
     * get fresh values.
     */
    private GroupInfo groupInfo;

    public static GroupManageFragment newInstance(GroupInfo groupInfo) {
        GroupManageFragment fragment = new GroupManageFragment();
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_manage_fragment, container, false);
        ButterKnife.bind(this, view);
        // Only the target of this argument is used, because show replaces it right away.
        groupInfo = getArguments().getParcelable("groupInfo");
        show();
        return view;
    }

    private void show() {
        groupInfo = ChatManagerHolder.gChatManager.getGroupInfo(groupInfo.target, false);
        // The stored joinType is the index into group_join_types, e.g. joinType 2 shows the
        // array's third entry.
        joinOptionItemView.setDesc(getResources().getStringArray(R.array.group_join_types)[groupInfo.joinType]);
        searchOptionItemView.setDesc(getResources().getStringArray(R.array.group_search_types)[groupInfo.searchable]);
    }

    /**
     * Shared picker: titleRes and itemsRes choose the dialog's content, checked preselects the
     * current value, and type names the group field that the chosen index updates.
     */
    private void choose(int titleRes, int itemsRes, int checked, final ModifyGroupInfoType type) {
        new AlertDialog.Builder(getContext()).setTitle(titleRes).setSingleChoiceItems(itemsRes, checked, (dialog, which) -> {
            // The dialog is dismissed before the request, so it is gone whatever the result.
            dialog.dismiss();
            // The tapped position is the new value, e.g. tapping the second item sends "1".
            ChatManagerHolder.gChatManager.modifyGroupInfo(groupInfo.target, type, String.valueOf(which), new GeneralCallback() {
                @Override
                public void onSuccess() {
                    show();
                }

                @Override
                public void onFail(int errorCode) {
                    // The failure can arrive after the fragment has been detached; the toast is
                    // then skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }).show();
    }

    void showJoinTypeSetting() {
        // The current joinType is preselected in the dialog.
        choose(R.string.group_join_type, R.array.group_join_types, groupInfo.joinType, ModifyGroupInfoType.Modify_Group_JoinType);
    }

    void showSearchSetting() {
        // The current searchable value is preselected in the dialog.
        choose(R.string.group_search_setting, R.array.group_search_types, groupInfo.searchable, ModifyGroupInfoType.Modify_Group_Searchable);
    }

    void showGroupManagerSetting() {
        startActivity(new Intent(getContext(), GroupManagerListActivity.class).putExtra("groupInfo", groupInfo));
    }

    void showGroupMuteSetting() {
        startActivity(new Intent(getContext(), GroupMuteOrAllowActivity.class).putExtra("groupInfo", groupInfo));
    }

    void showMemberPermissionSetting() {
        startActivity(new Intent(getContext(), GroupMemberPermissionActivity.class).putExtra("groupInfo", groupInfo));
    }
}

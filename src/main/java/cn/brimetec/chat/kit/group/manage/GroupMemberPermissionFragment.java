/*
 * Builds a single Switch as the fragment's whole view, checked when the group's privateChat value
 * is 0. Toggling sends the matching encoding, "0" when checked and "1" when not, as a private-chat
 * change. If the change fails, the switch is put back to its earlier state with its listener
 * detached meanwhile, so the reset does not send another request.
 */
package cn.brimetec.chat.kit.group.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Member permissions: whether members may start private chats with each other.
 */
public class GroupMemberPermissionFragment extends Fragment {

    public static GroupMemberPermissionFragment newInstance(GroupInfo groupInfo) {
        GroupMemberPermissionFragment fragment = new GroupMemberPermissionFragment();
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GroupInfo args = getArguments().getParcelable("groupInfo");
        // Reads the group by the argument's id from the local lookup instead of using the passed
        // copy.
        final GroupInfo groupInfo = ChatManagerHolder.gChatManager.getGroupInfo(args.target, false);
        Switch privateChat = new Switch(inflater.getContext());
        privateChat.setText(R.string.allow_private_chat);
        // Here 0 means private chat is allowed, so 0 shows the switch checked.
        privateChat.setChecked(groupInfo.privateChat == 0);
        privateChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Kept so the inner callback can reattach this listener, since inside that
                // callback this refers to the callback itself.
                CompoundButton.OnCheckedChangeListener listener = this;
                ChatManagerHolder.gChatManager.modifyGroupInfo(groupInfo.target, ModifyGroupInfoType.Modify_Group_PrivateChat, checked ? "0" : "1", new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(int errorCode) {
                        button.setOnCheckedChangeListener(null);
                        // Restores the previous state: a failed switch to on returns it to off.
                        button.setChecked(!checked);
                        button.setOnCheckedChangeListener(listener);
                    }
                });
            }
        });
        return privateChat;
    }
}

/*
 * Prefills the editor with the group's current name. Confirm stays enabled only while the trimmed
 * text is non-empty, and this is re-checked through invalidateOptionsMenu on each text change.
 * Confirm submits the trimmed name as a name change and finishes on success; a failure leaves the
 * screen open with the text intact.
 */
package cn.brimetec.chat.kit.group;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Renames the "groupInfo" extra's group; the confirm item is enabled while the name is not empty.
 */
public class SetGroupNameActivity extends WfcBaseActivity {
    EditText nameEditText;
    private GroupInfo groupInfo;

    @Override
    protected int contentLayout() {
        return R.layout.set_name_activity;
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterViews() {
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        nameEditText.setText(groupInfo.name);
    }

    void onTextChanged() {
        // Makes the system call onPrepareOptionsMenu again with the new text.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only emptiness is checked, so the unchanged name can be submitted; a text of only spaces
        // counts as empty.
        menu.findItem(R.id.confirm).setEnabled(nameEditText.getText().toString().trim().length() > 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            // The name is trimmed, e.g. " Team " is saved as "Team".
            ChatManagerHolder.gChatManager.modifyGroupInfo(groupInfo.target, ModifyGroupInfoType.Modify_Group_Name, nameEditText.getText().toString().trim(), new GeneralCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onFail(int errorCode) {
                }
            });
            // Returning true marks confirm as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

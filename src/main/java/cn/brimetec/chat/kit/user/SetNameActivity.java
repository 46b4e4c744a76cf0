/*
 * Edits the signed-in user's alias within one group, given by the "groupId" extra. currentAlias()
 * looks up the user's own membership. It is used both to fill the box and, each time the menu is
 * prepared, as the value the trimmed input must differ from before confirm is enabled. Confirming
 * sends the trimmed text to the group and closes on success.
 */
package cn.brimetec.chat.kit.user;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Sets the connected user's alias (name shown) in the group of the "groupId" extra; the confirm
 * item is enabled once it differs from the current one.
 */
public class SetNameActivity extends WfcBaseActivity {
    EditText nameEditText;
    private String groupId;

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
        groupId = getIntent().getStringExtra("groupId");
        nameEditText.setText(currentAlias());
    }

    private String currentAlias() {
        GroupMember me = ChatManagerHolder.gChatManager.getGroupMember(groupId, ChatManagerHolder.gChatManager.getUserId());
        // A user not found in the group counts as having an empty alias, so the box starts empty
        // and any non-blank input enables confirm.
        return me == null ? "" : me.alias;
    }

    void onAliasEditTextChange() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.confirm).setEnabled(!nameEditText.getText().toString().trim().equals(currentAlias()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            // An empty trimmed text is sent too, because only equality with the current alias
            // disables confirm.
            ChatManagerHolder.gChatManager.modifyGroupAlias(groupId, nameEditText.getText().toString().trim(), new GeneralCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onFail(int errorCode) {
                    Toast.makeText(SetNameActivity.this, R.string.operation_failed, Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

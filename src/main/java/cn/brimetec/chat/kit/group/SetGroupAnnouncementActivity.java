/*
 * Loads the group from the intent extra and fills the editor with its notice. Each text change
 * invalidates the options menu, so onPrepareOptionsMenu runs again and recomputes whether confirm
 * is enabled. Confirm sends the trimmed text as the new notice and closes the screen only when the
 * change succeeds.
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
 * Sets the notice of the "groupInfo" extra's group (empty clears it); the confirm item is enabled
 * once the text differs from the current notice.
 */
public class SetGroupAnnouncementActivity extends WfcBaseActivity {
    EditText announcementEditText;
    private GroupInfo groupInfo;

    @Override
    protected int contentLayout() {
        return R.layout.set_group_announcement_activity;
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterViews() {
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        announcementEditText.setText(groupInfo.notice);
    }

    void onTextChanged() {
        // Makes the system call onPrepareOptionsMenu again with the new text.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The trimmed input is compared with the stored notice, so "hello " against the notice
        // "hello" counts as unchanged and confirm stays disabled.
        menu.findItem(R.id.confirm).setEnabled(!announcementEditText.getText().toString().trim().equals(groupInfo.notice));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            // Sends the trimmed text; if the request fails, the screen stays open with the text
            // kept.
            ChatManagerHolder.gChatManager.modifyGroupInfo(groupInfo.target, ModifyGroupInfoType.Modify_Group_Notice, announcementEditText.getText().toString().trim(), new GeneralCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onFail(int errorCode) {
                }
            });
            // Returning true marks confirm as handled, so the base class does not see it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

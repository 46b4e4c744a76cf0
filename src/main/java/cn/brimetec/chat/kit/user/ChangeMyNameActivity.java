/*
 * Edits the signed-in user's display name. afterViews() fills the box with the current name, and
 * each text change invalidates the options menu so onPrepareOptionsMenu() checks the confirm item
 * again. Confirming sends the trimmed name, then closes on success or shows a toast on failure.
 */
package cn.brimetec.chat.kit.user;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Changes the connected user's display name; the confirm item is enabled while the new name is
 * not empty.
 */
public class ChangeMyNameActivity extends WfcBaseActivity {
    EditText nameEditText;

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
        String uid = ChatManagerHolder.gChatManager.getUserId();
        nameEditText.setText(ChatManagerHolder.gChatManager.getUserInfo(uid, false).displayName);
    }

    /**
     * Only triggers the menu check; the confirm state is read fresh from the box there.
     */
    void inputNewName(CharSequence s, int start, int before, int count) {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Input of only spaces counts as empty: "  " trims to length 0 and disables confirm.
        menu.findItem(R.id.confirm).setEnabled(nameEditText.getText().toString().trim().length() > 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            // Sends the same trimmed text that enabled confirm, so surrounding spaces never reach
            // the server.
            ChatManagerHolder.gChatManager.modifyMyInfo(nameEditText.getText().toString().trim(), null, new GeneralCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onFail(int errorCode) {
                    Toast.makeText(ChangeMyNameActivity.this, R.string.operation_failed, Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Edits the alias the signed-in user keeps for another user, given by the "userId" extra. The box
 * starts with the current alias, and every edit invalidates the menu. onPrepareOptionsMenu() then
 * compares the trimmed text with the alias fetched again from the chat manager, so confirm stays
 * disabled until something changes. Confirming sends the trimmed text and closes on success.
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
 * Sets the connected user's alias for the friend of the "userId" extra (empty removes it); the
 * confirm item is enabled once the alias differs from the current one.
 */
public class SetAliasActivity extends WfcBaseActivity {
    EditText aliasEditText;
    private String userId;

    @Override
    protected int contentLayout() {
        return R.layout.set_alias_activity;
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterViews() {
        userId = getIntent().getStringExtra("userId");
        aliasEditText.setText(ChatManagerHolder.gChatManager.getFriendAlias(userId));
    }

    void onAliasEditTextChange() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The comparison is made after trimming, so adding only spaces to the current alias keeps
        // confirm disabled, while clearing a non-empty alias enables it.
        menu.findItem(R.id.confirm).setEnabled(!aliasEditText.getText().toString().trim().equals(ChatManagerHolder.gChatManager.getFriendAlias(userId)));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            // A failure keeps the screen open with a toast, so the user can try again.
            ChatManagerHolder.gChatManager.setFriendAlias(userId, aliasEditText.getText().toString().trim(), new GeneralCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onFail(int errorCode) {
                    Toast.makeText(SetAliasActivity.this, R.string.operation_failed, Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

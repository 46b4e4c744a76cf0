/*
 * Shows the address book screen. It places a non-picking ContactListFragment in a container and
 * wires three header icons to close the screen or open search screens. A caller can pass a list of
 * user ids under FILTER_USER_LIST, and afterViews forwards it unchanged into the fragment's
 * arguments. onCreate finds the header views and sets their title and icons, then installs the
 * click handlers.
 */
package cn.brimetec.chat.kit.contact.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.ContactListFragment;
import cn.brimetec.chat.kit.contact.newfriend.SearchUserActivity;
import cn.brimetec.chat.kit.search.SearchPortalActivity;
import cn.brimetec.chat.kit.utils.ButtonUtils;

import java.util.ArrayList;

public class MaillistActivity extends WfcBaseActivity {
    /**
     * The same key is used to read the intent extra and to write the fragment argument, so both
     * sides must agree on it.
     */
    public static String FILTER_USER_LIST = "filterUserList";

     private TextView mTvTitle;
    private ImageView mClose,mAddFriend,mNewFriend;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The header lookups below depend on the layout from contentLayout already being set,
        // which is why they come after super.onCreate.
        super.onCreate(savedInstanceState);
        mTvTitle=findViewById(R.id.tvMessage);
        mClose=findViewById(R.id.closeIm);
        mAddFriend=findViewById(R.id.AddFriend);
        mNewFriend=findViewById(R.id.NewFriend);
        mTvTitle.setText(getResources().getString(R.string.address_book));
        // The view named mNewFriend shows the search icon and opens SearchPortalActivity;
        // mAddFriend shows the add-person icon and opens SearchUserActivity.
        mNewFriend.setImageResource(R.mipmap.search);
        mAddFriend.setImageResource(R.mipmap.addperson);
        OnClick();
    }

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        Intent intent = getIntent();
        // This is null when the caller sends no list, and it is then stored as a null argument.
        ArrayList<String> userIds = intent.getStringArrayListExtra(FILTER_USER_LIST);
        ContactListFragment contactFragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        // With pick set to false, the contact list opens in browse mode rather than selection
        // mode.
        bundle.putBoolean("pick", false);
        bundle.putStringArrayList(FILTER_USER_LIST, userIds);
        contactFragment.setArguments(bundle);

        // replace swaps out any fragment already in containerFrameLayout, so the screen never
        // stacks two contact lists.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, contactFragment).commit();
    }

    /**
     * Each handler passes its own view id to isFastDoubleClick, so the double-tap check is made
     * per button.
     */
    private void OnClick(){

        mClose.setOnClickListener((view)->{
            if (!ButtonUtils.isFastDoubleClick(R.id.closeIm)){
                finish();
            }
        });
        mAddFriend.setOnClickListener((view)->{
            if (!ButtonUtils.isFastDoubleClick(R.id.AddFriend)){
                startActivity(new Intent(this, SearchUserActivity.class));
            }
        });
        mNewFriend.setOnClickListener((view)->{//搜索
            if (!ButtonUtils.isFastDoubleClick(R.id.NewFriend)){
                startActivity(new Intent(this, SearchPortalActivity.class));
            }
        });

    }
}

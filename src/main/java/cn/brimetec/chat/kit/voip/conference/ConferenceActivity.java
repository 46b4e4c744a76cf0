/*
 * Wraps the conference fragment in the shared container layout. It titles the bar with the "title"
 * extra and hides the close icon and both friend icons. The other extras go to the fragment:
 * missing booleans default to false, and a missing "userId" becomes null, meaning no user is
 * called directly.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts the conference screen; extras "title", "desc", "audioOnly", "audience" (joined muted) and
 * "userId" (a user called directly).
 */
public class ConferenceActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        ((TextView) findViewById(R.id.tvMessage)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.closeIm).setVisibility(View.GONE);
        findViewById(R.id.NewFriend).setVisibility(View.GONE);
        findViewById(R.id.AddFriend).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout,
                ConferenceVideoFragment.newInstance(getIntent().getStringExtra("desc"), getIntent().getBooleanExtra("audioOnly", false), getIntent().getBooleanExtra("audience", false), getIntent().getStringExtra("userId"))).commit();
    }
}

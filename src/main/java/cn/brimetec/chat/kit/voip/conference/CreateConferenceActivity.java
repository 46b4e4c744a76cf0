/*
 * Collects conference settings and hands them to ConferenceActivity as extras. Text-change
 * handlers keep trimmed copies of the title and description. The title handler also enables the
 * create button, which afterViews() starts disabled.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.Editable;
import android.widget.Button;
import android.widget.Switch;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

/**
 * Starts a conference with a title (required), a description, audio only or with video, and
 * whether joiners start as audience.
 */
public class CreateConferenceActivity extends WfcBaseActivity {
    Switch audioOnlySwitch;
    Switch audienceSwitch;
    FixedTextInputEditText titleEditText;
    FixedTextInputEditText descEditText;
    Button createButton;
    private String title = "";
    private String desc = "";

    @Override
    protected int contentLayout() {
        return R.layout.create_conference_activity;
    }

    @Override
    protected void afterViews() {
        createButton.setEnabled(false);
    }

    void conferenceTitleChannelName(Editable editable) {
        title = editable.toString().trim();
        // A title of only spaces trims to empty and keeps create disabled.
        createButton.setEnabled(!title.isEmpty());
    }

    void conferenceDescChannelName(Editable editable) {
        desc = editable.toString().trim();
    }

    void onClickCreateBtn() {
        startActivity(new Intent(this, ConferenceActivity.class)
                .putExtra("title", title)
                .putExtra("desc", desc)
                .putExtra("audioOnly", audioOnlySwitch.isChecked())
                .putExtra("audience", audienceSwitch.isChecked()));
        // Finishing right after the start means leaving the conference does not land back on this
        // form.
        finish();
    }
}

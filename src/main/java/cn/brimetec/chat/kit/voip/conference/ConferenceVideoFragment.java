/*
 * Runs a conference screen driven only by local state. onCreateView() turns the arguments into the
 * starting toggle states, adds the signed-in user and an optional called user as participants,
 * draws the focus area, and starts a once-a-second timer that onDestroyView() stops. Each toggle
 * flips a selected state or a flag and, where it affects the focus area, redraws it through
 * showFocus(). The participants list backs both the grid and the list sent to the picker, and its
 * first entry, the signed-in user, names the focus area.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.Locale;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.pick.PickConversationTargetActivity;

/**
 * The conference screen, with its description. Audio and video are devices the IM stand-in does not carry, so the
 * controls keep their state on screen: mute, video, camera side and screen sharing; the duration
 * counts up, added participants appear in the grid, hang-up ends the screen.
 */
public class ConferenceVideoFragment extends Fragment {
    private static final int REQUEST_PICK = 1;
    LinearLayout rootLinearLayout;
    TextView durationTextView;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView muteImageView;
    ImageView videoImageView;
    private final ArrayList<String> participants = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the fragment object is created, so the duration counts from construction, not from
     * when the view appears.
     */
    private final long startTime = System.currentTimeMillis();
    private TextView focusTextView;
    private boolean frontCamera = true;
    private boolean sharingScreen;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Minutes are not wrapped into hours: 3725 seconds shows as 62:05.
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            durationTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // Posts itself again, so it keeps running until removeCallbacks() in onDestroyView().
            handler.postDelayed(this, 1000);
        }
    };

    public static ConferenceVideoFragment newInstance(String desc, boolean audioOnly, boolean audience, String userId) {
        ConferenceVideoFragment fragment = new ConferenceVideoFragment();
        Bundle args = new Bundle();
        args.putString("desc", desc);
        args.putBoolean("audioOnly", audioOnly);
        args.putBoolean("audience", audience);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_video_fragment, container, false);
        ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.descTextView)).setText(getArguments().getString("desc"));
        // Video is on unless the call is audio only, and audience members start muted.
        videoImageView.setSelected(!getArguments().getBoolean("audioOnly"));
        muteImageView.setSelected(getArguments().getBoolean("audience"));
        focusTextView = new TextView(getContext());
        focusVideoContainerFrameLayout.addView(focusTextView);
        // Added first, so participants.get(0) in showFocus() is always the signed-in user.
        addParticipant(ChatManagerHolder.gChatManager.getUserId());
        if (getArguments().getString("userId") != null) addParticipant(getArguments().getString("userId"));
        showFocus();
        handler.post(tick);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tick);
    }

    private void addParticipant(String uid) {
        // Duplicates are ignored, for example someone picked who is already present, or a called
        // user who is also the signed-in user.
        if (participants.contains(uid)) return;
        participants.add(uid);
        TextView tile = new TextView(getContext());
        tile.setText(ChatManagerHolder.gChatManager.getUserDisplayName(uid));
        participantGridView.addView(tile);
    }

    private void showFocus() {
        // Video off takes priority over the camera side, and sharing is appended either way. For
        // example, video on with the back camera while sharing gives the back-camera text, a dot,
        // then the sharing text.
        String state = getString(!videoImageView.isSelected() ? R.string.conference_video_off
                : frontCamera ? R.string.conference_camera_front : R.string.conference_camera_back);
        if (sharingScreen) state += " · " + getString(R.string.conference_sharing_screen);
        focusTextView.setText(ChatManagerHolder.gChatManager.getUserDisplayName(participants.get(0)) + "\n" + state);
    }

    void mute() {
        // Mute changes only the icon, not the focus area, so nothing is redrawn.
        muteImageView.setSelected(!muteImageView.isSelected());
    }

    void video() {
        videoImageView.setSelected(!videoImageView.isSelected());
        showFocus();
    }

    void minimize() {
        getActivity().moveTaskToBack(true);
    }

    /** Picks friends to add; they appear in the grid. */
    void addParticipant() {
        // Passes the current participants under "filterUserList"; the picked ids come back under
        // "pickedUserIds" in onActivityResult().
        startActivityForResult(new Intent(getContext(), PickConversationTargetActivity.class).putStringArrayListExtra("filterUserList", participants), REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            // Runs only for an OK result of this request, so a cancelled pick, whose data may be
            // null, is never read.
            for (String uid : data.getStringArrayListExtra("pickedUserIds")) addParticipant(uid);
        }
    }

    void switchCamera() {
        frontCamera = !frontCamera;
        showFocus();
    }

    void hangup() {
        getActivity().finish();
    }

    void shareScreen() {
        sharingScreen = !sharingScreen;
        showFocus();
    }
}

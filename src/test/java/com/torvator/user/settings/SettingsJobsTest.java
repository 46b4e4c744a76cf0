/*
 * Drives the settings screens under Robolectric against the test server: WeChat and Alipay
 * binding, device lock, sound switches and language, version info, help search and feedback. Each
 * test calls loggedIn(), which registers a new phone number, sets the payment password 123456
 * through the API and copies the sound flags into UserInfoObject; calling it again mid-test
 * switches to a second user. Screens are opened from Mine and Settings by fromSettings() or
 * openFromMine() and driven by taps, and results are checked on screen and through the server, for
 * example user/pbinfo or server.feedback(). Binding toggles go through toggle(), which finds the
 * password and question dialogs with latestFragmentDialog().
 */
package com.torvator.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.EncryptionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.ui.activity.DeviceLockActivity;
import com.torvator.user.ui.activity.HelpActivity;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.ui.activity.OpinionBackActivity;
import com.torvator.user.ui.activity.SettingActivity;
import com.torvator.user.ui.activity.SettingCommonActivity;
import com.torvator.user.ui.activity.SettingSafetyActivity;
import com.torvator.user.ui.activity.UserSetLanguageActivity;
import com.torvator.user.ui.activity.VersionInfoActivity;
import com.torvator.user.ui.activity.WithoutCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** J14–J17: third-party binding and the safety screens, sounds and language, version info, help and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestBase {
    /**
     * Pre-incremented, so the first user is 13930000001; static, so numbers keep rising across
     * tests.
     */
    private static int phones;

    /** Registers a user with the payment password 123456 and keeps the session as the app's login does. */
    private static void loggedIn() throws Exception {
        String phone = "1393000" + String.format("%04d", ++phones);
        JsonObject d = registerAndLogIn(phone);
        // The payment password is sent as its MD5 hash; the test requires response code 10000
        // here.
        assertEquals("10000", call("user/pbpay", d.get("token").getAsString(), "password", EncryptionUtils.md5("123456"), "hdtype", "2").get("code").getAsString());
        // Copied by hand because this user logged in through the API, not through the app's login
        // screen.
        UserInfoObject.INSTANCE.setIssound(d.get("issound").getAsString());
        UserInfoObject.INSTANCE.setIsmoney(d.get("ismoney").getAsString());
    }

    private static Dialog latestFragmentDialog(FragmentActivity a) {
        // Settles first so a dialog opened by the last tap is attached before the fragments are
        // searched.
        settle();
        // Returns the first DialogFragment in the manager's order whose dialog is showing, or null
        // when none is.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                return ((DialogFragment) f).getDialog();
        return null;
    }

    /** Mine, its settings, then the given row there; the screen it opens. */
    private static <T extends android.app.Activity> T fromSettings(int row, Class<T> screen) {
        // iv_set on Mine opens settings; row is a view id on the settings screen.
        SettingActivity setting = openFromMine(R.id.iv_set, SettingActivity.class);
        tap(setting.findViewById(row));
        return follow(setting, screen);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row, types the payment password and answers the unbind question when one comes. */
    private static void toggle(SettingSafetyActivity safety, int row, String password) {
        tap(safety.findViewById(row));
        // Tapping a binding row first asks for the payment password in a fragment dialog.
        Dialog pay = latestFragmentDialog(safety);
        ((EditText) pay.findViewById(R.id.ed_password)).setText(password);
        settle();
        Dialog ask = latestFragmentDialog(safety);
        // When the showing dialog has a tv_yes button, taken as the unbind question, it is
        // accepted; otherwise nothing more is tapped.
        if (ask != null && ask.findViewById(R.id.tv_yes) != null) { tap(ask.findViewById(R.id.tv_yes)); }
        settle();
    }

    @Test
    public void weChatAndAlipayBindAndUnbindWithTheLabelsFollowingTheServer() throws Exception {
        loggedIn();
        SettingSafetyActivity safety = fromSettings(R.id.tv_setting_safety, SettingSafetyActivity.class);
        settle();
        // binding_we_chat_text_8 is the unbound label and text_7 the bound one, for both rows.
        String unbound = safety.getString(R.string.binding_we_chat_text_8), bound = safety.getString(R.string.binding_we_chat_text_7);
        assertEquals(unbound, text(safety, R.id.tv_set_wx_binding_type));
        assertEquals(unbound, text(safety, R.id.tv_set_zfb_binding_type));

        toggle(safety, R.id.rl_set_wx_binding, "123456");
        assertEquals(bound, text(safety, R.id.tv_set_wx_binding_type));
        toggle(safety, R.id.rl_set_zfb_binding, "123456");
        assertEquals(bound, text(safety, R.id.tv_set_zfb_binding_type));
        show("safety", safety.getWindow().getDecorView());

        toggle(safety, R.id.rl_set_wx_binding, "123456");
        assertEquals(unbound, text(safety, R.id.tv_set_wx_binding_type));
        assertEquals(bound, text(safety, R.id.tv_set_zfb_binding_type));
        // the server holds it: a new screen reads the same state
        SettingSafetyActivity again = Robolectric.buildActivity(SettingSafetyActivity.class).setup().get();
        settle();
        assertEquals(unbound, text(again, R.id.tv_set_wx_binding_type));
        assertEquals(bound, text(again, R.id.tv_set_zfb_binding_type));

        // a wrong payment password shows the server's message and changes nothing
        toggle(again, R.id.rl_set_zfb_binding, "654321");
        // The toast text is the server's message as sent.
        assertEquals("wrong payment password", ShadowToast.getTextOfLatestToast());
        assertEquals(bound, text(again, R.id.tv_set_zfb_binding_type));

        // the same WeChat id on another account: the "already bound" dialog, nothing changes
        toggle(again, R.id.rl_set_wx_binding, "123456");
        // A second loggedIn() replaces the session with a new user.
        loggedIn();
        SettingSafetyActivity other = Robolectric.buildActivity(SettingSafetyActivity.class).setup().get();
        settle();
        toggle(other, R.id.rl_set_wx_binding, "123456");
        // The second user's attempt ends in the dialog with tv_got_it, and the label stays
        // unbound.
        assertNotNull(latestFragmentDialog(other).findViewById(R.id.tv_got_it));
        assertEquals(unbound, text(other, R.id.tv_set_wx_binding_type));

        // device lock and password-free screens open from their rows
        tap(other.findViewById(R.id.ll_device_lock));
        DeviceLockActivity lock = follow(other, DeviceLockActivity.class);
        CheckBox cb = lock.findViewById(R.id.cb_device_lock);
        cb.setChecked(true);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.rv_recyclerview).getVisibility());
        // Unchecking asks for confirmation; only after tv_confirm_action is the list hidden, as
        // INVISIBLE rather than GONE.
        cb.setChecked(false);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_action));
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.rv_recyclerview).getVisibility());
        tap(other.findViewById(R.id.tv_without_password));
        follow(other, WithoutCodeActivity.class);
    }

    @Test
    public void soundSwitchesReachTheServerAndTheLanguageChangesLocaleAndHeader() throws Exception {
        loggedIn();
        SettingCommonActivity common = fromSettings(R.id.tv_setting_common, SettingCommonActivity.class);
        CheckBox msg = common.findViewById(R.id.cb_msg_sound), money = common.findViewById(R.id.cb_money_sound);
        // The checkbox starts from the issound flag copied in loggedIn(), with "1" meaning on.
        assertEquals("1".equals(UserInfoObject.INSTANCE.getIssound()), msg.isChecked());
        msg.setChecked(!msg.isChecked());
        money.setChecked(!money.isChecked());
        settle();
        // user/pbinfo returns its data as a JSON string, parsed again; the server must now hold
        // the flipped flags as "1" or "0".
        JsonObject info = new Gson().fromJson(call("user/pbinfo", UserInfoObject.INSTANCE.getUserToken()).get("data").getAsString(), JsonObject.class);
        assertEquals(msg.isChecked() ? "1" : "0", info.get("issound").getAsString());
        assertEquals(money.isChecked() ? "1" : "0", info.get("ismoney").getAsString());
        // The local issound copy must follow the server's.
        assertEquals(info.get("issound").getAsString(), UserInfoObject.INSTANCE.getIssound());

        tap(common.findViewById(R.id.ll_language));
        UserSetLanguageActivity lang = follow(common, UserSetLanguageActivity.class);
        settle();
        show("language", lang.getWindow().getDecorView());
        // Switches to Malay, then back to English, so the app ends in English.
        for (String name : new String[]{"Bahasa Melayu", "English"}) {
            // Saving finishes the screen, so the second round builds a new one.
            if (lang.isFinishing()) lang = Robolectric.buildActivity(UserSetLanguageActivity.class).setup().get();
            settle();
            RecyclerView rows = lang.findViewById(R.id.rv_recyclerview);
            // Zero specs are UNSPECIFIED; measure and layout make the view holders exist so one
            // can be found by adapter position.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            tap(rows.findViewHolderForAdapterPosition(lang.adapter.getData().indexOf(name)).itemView);
            assertEquals(name, lang.adapter.getSelectText());
            tap(lang.findViewById(R.id.iv_right_text));
            // Two seconds of idle time let delayed work after saving run before the finish and
            // restart are checked.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(lang.isFinishing());
            Intent restart = shadowOf(lang).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // The config call and a new VersionInfoActivity make the app talk to the server again;
            // NET_LAN and the last language received must then be en-us for English or en-my for
            // Malay.
            call("sys/pbconf", "");
            Robolectric.buildActivity(VersionInfoActivity.class).setup();
            settle();
            String want = name.equals("English") ? "en-us" : "en-my";
            assertEquals(want, YbConstants.INSTANCE.getNET_LAN());
            assertEquals(want, server.lastLanguage);
            // The application's locale follows: en or ms.
            assertEquals(name.equals("English") ? "en" : "ms", lang.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void versionInfoOffersTheServersNewerVersionTheServicePhoneAndAgreements() throws Exception {
        loggedIn();
        VersionInfoActivity v = fromSettings(R.id.tv_version, VersionInfoActivity.class);
        settle();
        show("version", v.getWindow().getDecorView());
        TextView upgrade = v.findViewById(R.id.tv_upgrade);
        // The test server offers a newer version, so the upgrade button is enabled and shows
        // VersionInfo_update.
        assertTrue(upgrade.isEnabled());
        assertEquals(v.getString(R.string.VersionInfo_update), upgrade.getText().toString());
        tap(upgrade);
        Dialog d = ShadowDialog.getLatestDialog();
        show("upgrade", d.getWindow().getDecorView());
        // Confirming starts an ACTION_VIEW intent for the server's download page.
        tap(d.findViewById(R.id.tv_confirm_action));
        Intent page = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.url() + "/yps/page/download", page.getDataString());

        // Area code 60 picks the service phone; the screen is built anew after setting it so the
        // number shown reflects it.
        UserInfoObject.INSTANCE.setAddressCodeTwo("60");
        v = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        settle();
        assertEquals("+60 3 2000 0000", text(v, R.id.tv_call));
        tap(v.findViewById(R.id.tv_iv));
        settle();
        Intent privacy = shadowOf(v).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The extras are turned into a string and searched for the page path; the same string is
        // the failure message.
        assertTrue(String.valueOf(privacy.getExtras()), String.valueOf(privacy.getExtras()).contains("/yps/page/privacy"));
        tap(v.findViewById(R.id.tv_iv_two));
        settle();
        assertTrue(String.valueOf(shadowOf(v).getNextStartedActivity().getExtras()).contains("/yps/page/merchant-register"));
    }

    @Test
    public void helpListsTheServersQuestionsAndSearchesThemLocally() throws Exception {
        loggedIn();
        HelpActivity help = openFromMine("帮助中心", HelpActivity.class);
        settle();
        // The server supplies two questions.
        assertEquals(2, help.helpAdapter.getData().size());
        EditText search = help.findViewById(R.id.tv_search);
        search.setText("password");
        // The search runs on the Enter key's ACTION_UP: "password" matches one question, an
        // unmatched phrase none, and an empty query restores both.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, help.helpAdapter.getData().size());
        assertEquals("I forgot my password.", help.helpAdapter.getData().get(0).getQuestion());
        search.setText("nothing like it");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(0, help.helpAdapter.getData().size());
        search.setText("");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, help.helpAdapter.getData().size());
    }

    @Test
    public void feedbackNeedsAnOptionAndTenToFiftyCharactersAndTheServerStoresIt() throws Exception {
        loggedIn();
        OpinionBackActivity back = fromSettings(R.id.tv_opinion, OpinionBackActivity.class);
        settle();
        View send = back.findViewById(R.id.iv_right_text);
        EditText content = back.findViewById(R.id.et_content);
        content.setText("Too short");
        // With no option checked and a 9-character text, the toast is OpinionBackActivity_toast1.
        tap(send);
        assertEquals(back.getString(R.string.OpinionBackActivity_toast1), ShadowToast.getTextOfLatestToast());
        RecyclerView opts = back.findViewById(R.id.rv_opt_recyclerview);
        assertEquals(3, back.backOptAdapter.getData().size());
        opts.measure(0, 0);
        opts.layout(0, 0, 1000, 2000);
        ((CheckBox) opts.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        settle();
        ((CheckBox) opts.getChildAt(1).findViewById(R.id.cb_check)).setChecked(true);
        settle();
        tap(send);
        // With options checked, the same 9-character text now gets RegisterStepNameActivity_toast2
        // for being under ten.
        assertEquals(back.getString(R.string.RegisterStepNameActivity_toast2), ShadowToast.getTextOfLatestToast());
        content.setText("This text has many more than fifty characters in it, far too long.");
        tap(send);
        // Over fifty characters gets CommentActivity_text3.
        assertEquals(back.getString(R.string.CommentActivity_text3), ShadowToast.getTextOfLatestToast());
        int before = server.feedback().size();
        content.setText("Pages load slowly at night.");
        // The counter shows the length against the limit of 50: this sentence has 27 characters.
        assertEquals("27/50", text(back, R.id.tv_word_num));
        tap(send);
        settle();
        assertTrue(back.isFinishing());
        // The newest stored entry must hold the content, the type Suggestion for the two options
        // checked and the logged-in user's id.
        Map<String, Object> stored = server.feedback().get(server.feedback().size() - 1);
        assertEquals(before + 1, server.feedback().size());
        assertEquals("Pages load slowly at night.", stored.get("content"));
        assertEquals("Suggestion", stored.get("type"));
        assertEquals(UserInfoObject.INSTANCE.getUserId(), stored.get("userid"));
    }
}

/*
 * Drives the account safety screens under Robolectric against the test server. Each test registers
 * a fresh phone with register() and loads its session into UserInfoObject with login(). It then
 * walks from the settings screen into the login password, phone, payment password or security
 * question screens. Results are checked on screen (toasts, button state, whether a screen is
 * finishing) and then again through server calls, so each change is confirmed by what the server
 * reports afterwards. The static phone counter and the UserInfoObject singleton are shared by
 * every test in the class. safety() must run before anything reads the safety field.
 */
package com.torvator.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.ChangeLoginPasswordActivity;
import com.torvator.user.ui.activity.ChangePhoneActivity;
import com.torvator.user.ui.activity.SettingSafetyActivity;

import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Shadows;
import com.torvator.user.activityjava.MoneyPassThreeWordActivity;
import com.torvator.user.activityjava.MoneyPassTwoWordActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.securitypaypassword.AssetPasswordVerificationActivity;
import com.torvator.user.activityjava.securitypaypassword.MoneyNewPassTwoWordActivity;
import com.torvator.user.activityjava.securitypaypassword.MoneyNewPassWordActivity;
import com.torvator.user.net.model.SysPbconfResp;
import com.torvator.user.ui.activity.ChangeQuestionActivity;
import com.torvator.user.ui.activity.ChangeQuestionStep2Activity;
import com.torvator.user.ui.activity.SelectQuestionActivity;
import com.torvator.user.ui.activity.SetQuestionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** J10–J13: login password, phone, payment password and security question, from the safety settings. */
@RunWith(RobolectricTestRunner.class)
public class SafetyJobsTest extends AppTestBase {
    /**
     * Numbers are shared by the class's tests, so no two registrations in one run reuse a phone.
     * The first call yields 101, so the first phone is "1390000101".
     */
    private static final AtomicInteger PHONES = new AtomicInteger(100);

    /** Registers a new phone through the server's paths; returns the phone. */
    private static String register(String password) {
        // incrementAndGet runs before the number is used, so the starting value 100 itself is
        // never used.
        String phone = "1390000" + PHONES.incrementAndGet();
        // Sends the SMS first so that server.lastCode(phone) holds a code for the register call to
        // quote.
        call("sms/pbsend", null, "{\"mobile\":\"" + phone + "\",\"type\":\"10\"}");
        JsonObject env = call("user/pbregister", null, "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\""
                + server.lastCode(phone) + "\",\"password\":\"" + password + "\",\"repassword\":\"" + password + "\"}");
        // The envelope is the assertion message, so a refused registration shows the server's full
        // reply.
        assertEquals(env.toString(), "10000", env.get("code").getAsString());
        return phone;
    }

    /** Logs in through the server's login path; null when refused, else the session stored as the app's login stores it. */
    private static String login(String phone, String password) {
        // Uses the same pblogin path the app calls, with no token, since there is no session yet.
        JsonObject env = call("user/pblogin", null, "{\"loginname\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        if (!"10000".equals(env.get("code").getAsString())) return null;
        JsonObject d = data(env);
        // Fills the singleton the screens read as the logged-in session. Later server checks take
        // their token from getUserToken(), so this also switches which account those checks query.
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(d.get("loginname").getAsString());
        UserInfoObject.INSTANCE.setUserPhone(d.get("mobile").getAsString());
        UserInfoObject.INSTANCE.setUserToken(d.get("token").getAsString());
        // The token comes back in the return value, and its non-null value is what the password
        // test checks after a login succeeds.
        return d.get("token").getAsString();
    }

    /**
     * Set by safety() and then reused as the parent screen. The tests tap its rows again after a
     * child screen has been handled.
     */
    private SettingSafetyActivity safety;

    /**
     * Reaches the safety screen the way a user does: the settings icon on the mine page, then the
     * safety row. settle() lets the new screen's startup work finish before it is returned.
     */
    private SettingSafetyActivity safety() {
        com.torvator.user.ui.activity.SettingActivity setting = openFromMine(R.id.iv_set, com.torvator.user.ui.activity.SettingActivity.class);
        tap(setting.findViewById(R.id.tv_setting_safety));
        safety = follow(setting, SettingSafetyActivity.class);
        settle();
        return safety;
    }

    /**
     * Checks refusals in the order the screens validate. An empty old password shows the
     * old-password hint. An empty new password shows the new-password hint. A wrong old password
     * shows the server's message.
     */
    @Test
    public void wrongOrMissingInputIsRefused() {
        String phone = register("old123");
        // A second, already registered phone, used later to make the server refuse a duplicate.
        String other = register("pw1234");
        login(phone, "old123");
        tap(safety().findViewById(R.id.tv_setting_login_password));
        ChangeLoginPasswordActivity a = follow(safety, ChangeLoginPasswordActivity.class);
        tap(a.findViewById(R.id.btn_confirm));
        assertEquals(a.getString(R.string.activity_change_login_password__old_hint), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_old_password, "nope99");
        tap(a.findViewById(R.id.btn_confirm));
        assertEquals(a.getString(R.string.activity_change_login_password__new_hint), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_new_password, "new456");
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("old password is wrong", ShadowToast.getTextOfLatestToast());
        // After the server refuses, the confirm button must still be enabled and the screen still
        // open, so the user can retry.
        assertTrue(a.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(a.isFinishing());

        tap(safety.findViewById(R.id.tv_change_phone));
        ChangePhoneActivity p = follow(safety, ChangePhoneActivity.class);
        tap(p.findViewById(R.id.tv_send_code));
        // Tapping send with no phone shows a local hint, with no settle(), before any request is
        // made.
        assertEquals(p.getString(R.string.activity_register_step_code__hint_phone), ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_phone, other);
        tap(p.findViewById(R.id.tv_send_code));
        settle();
        assertEquals("phone already registered", ShadowToast.getTextOfLatestToast());
        // A number nobody has registered, so the code send succeeds and only the code itself can
        // be wrong.
        String next = "1390000" + PHONES.incrementAndGet();
        type(p, R.id.et_phone, next);
        tap(p.findViewById(R.id.tv_send_code));
        settle();
        // Picks a code that is certain to differ from the one sent. If the server's code is
        // "000000" it types "111111"; otherwise it types "000000".
        type(p, R.id.et_code, "000000".equals(server.lastCode(next)) ? "111111" : "000000");
        tap(p.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());
        // Confirms the failed change left the profile on the original phone.
        assertEquals(phone, data(call("yau/pbqui", UserInfoObject.INSTANCE.getUserToken(), "{}")).get("mobile").getAsString());
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * After the change, login() with the new password returns a token, and login() with the old
     * password returns null, because the server refuses it.
     */
    @Test
    public void changedLoginPasswordLogsInAndTheOldOneNoLonger() {
        String phone = register("old123");
        login(phone, "old123");
        tap(safety().findViewById(R.id.tv_setting_login_password));
        ChangeLoginPasswordActivity a = follow(safety, ChangeLoginPasswordActivity.class);
        type(a, R.id.et_old_password, "old123");
        type(a, R.id.et_new_password, "new456");
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        show("change password", a.getWindow().getDecorView());
        assertTrue(a.isFinishing());
        // Each login() call overwrites the session in UserInfoObject, so the last successful login
        // decides which account is active.
        assertTrue(login(phone, "new456") != null);
        assertEquals(null, login(phone, "old123"));
    }

    @Test
    public void changedPhoneShowsInTheProfile() {
        String phone = register("pw1234");
        login(phone, "pw1234");
        String next = "1390000" + PHONES.incrementAndGet();
        tap(safety().findViewById(R.id.tv_change_phone));
        ChangePhoneActivity a = follow(safety, ChangePhoneActivity.class);
        type(a, R.id.et_phone, next);
        tap(a.findViewById(R.id.tv_send_code));
        settle();
        type(a, R.id.et_code, server.lastCode(next));
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        show("change phone", a.getWindow().getDecorView());
        assertEquals(a.getString(R.string.common_msg_modify_succ), ShadowToast.getTextOfLatestToast());
        // Lets main-thread work scheduled up to one second ahead run before the screen is checked
        // as finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
        // Reads the profile with the current token, which the phone change must not have replaced.
        JsonObject p = data(call("yau/pbqui", UserInfoObject.INSTANCE.getUserToken(), "{}"));
        assertEquals(next, p.get("mobile").getAsString());
    }

    /**
     * Typing the six digits is enough. The PIN screens act on the text change, and settle() lets
     * the resulting step or request finish.
     */
    private static void digits(android.app.Activity a, String pin) {
        type(a, R.id.ed_password, pin);
        settle();
    }

    /**
     * Security question record of the logged-in user: secretNo is the chosen question and
     * secretValue is the answer.
     */
    private static JsonObject secret() {
        return data(call("sec/pbdetail", UserInfoObject.INSTANCE.getUserToken(), "{}"));
    }

    @Test
    public void paymentPasswordIsSetChangedAndResetByCode() {
        String phone = register("pw1234");
        login(phone, "pw1234");
        // Matches the prefix "86" the account was registered with.
        UserInfoObject.INSTANCE.setMobile_prefix("86");
        UserInfoObject.INSTANCE.setIssetpay("0");  // as the home screen stores it from user/pbinfo
        // set: a mismatched confirmation is refused and starts over
        tap(safety().findViewById(R.id.tv_change_question));
        // With issetpay "0", the row opens the first set-password screen.
        MoneyPassWordActivity first = follow(safety, MoneyPassWordActivity.class);
        digits(first, "123456");
        MoneyPassTwoWordActivity confirm = follow(first, MoneyPassTwoWordActivity.class);
        digits(confirm, "654321");
        tap(confirm.findViewById(R.id.btn_yes));
        settle();
        assertEquals(confirm.getString(R.string.toast_tv_2), ShadowToast.getTextOfLatestToast());
        // A mismatched confirmation sends the user back to a new first screen, which must be
        // followed afresh.
        first = follow(confirm, MoneyPassWordActivity.class);
        digits(first, "123456");
        confirm = follow(first, MoneyPassTwoWordActivity.class);
        digits(confirm, "123456");
        tap(confirm.findViewById(R.id.btn_yes));
        settle();
        assertTrue(confirm.isFinishing());

        // change: a wrong old password shows the server's message; the right one leads to setting a new one
        tap(safety.findViewById(R.id.tv_change_question));
        // Now the row opens the old-password check instead of the set screen.
        MoneyPassThreeWordActivity old = follow(safety, MoneyPassThreeWordActivity.class);
        // "000000" is never the password at this point, so the server's refusal toast is expected.
        digits(old, "000000");
        assertEquals("wrong payment password", ShadowToast.getTextOfLatestToast());
        tap(safety.findViewById(R.id.tv_change_question));
        old = follow(safety, MoneyPassThreeWordActivity.class);
        digits(old, "123456");
        // The right old password leads on to the set screen. The test stops there, so the password
        // stays 123456.
        follow(old, MoneyPassWordActivity.class);

        // forgot: the code sent to the phone (type 13) opens the new-password steps
        tap(safety.findViewById(R.id.tv_change_question));
        old = follow(safety, MoneyPassThreeWordActivity.class);
        tap(old.findViewById(R.id.forget_tv));
        AssetPasswordVerificationActivity verify = follow(old, AssetPasswordVerificationActivity.class);
        // Lets the verification screen send its code on opening, so server.lastCode(phone) returns
        // that code.
        settle();
        show("verify", verify.getWindow().getDecorView());
        type(verify, R.id.code_phone_ed, server.lastCode(phone));
        tap(verify.findViewById(R.id.btn_next));
        settle();
        MoneyNewPassWordActivity fresh = follow(verify, MoneyNewPassWordActivity.class);
        digits(fresh, "777777");
        MoneyNewPassTwoWordActivity again = follow(fresh, MoneyNewPassTwoWordActivity.class);
        digits(again, "777777");
        tap(again.findViewById(R.id.btn_yes));
        settle();
        assertTrue(again.isFinishing());
        // Proves the reset took effect: the new PIN 777777 now passes the old-password check.
        tap(safety.findViewById(R.id.tv_change_question));
        old = follow(safety, MoneyPassThreeWordActivity.class);
        digits(old, "777777");
        follow(old, MoneyPassWordActivity.class);
    }

    @Test
    public void securityQuestionIsSetAndChangedAfterTheRightAnswer() {
        String phone = register("pw1234");
        login(phone, "pw1234");
        // nothing in the app opens the question screens: by intent
        SetQuestionActivity set = Robolectric.buildActivity(SetQuestionActivity.class).setup().get();
        tap(set.findViewById(R.id.btn_confirm));
        // Confirming before choosing a question shows the prompt toast.
        assertEquals(set.getString(R.string.ChangeQuestionStep2Activity_text1), ShadowToast.getTextOfLatestToast());
        tap(set.findViewById(R.id.ll_select));
        // The intent the screen started for a result is reused to build the list screen, so the
        // request and result codes match.
        Intent pick = Shadows.shadowOf(set).getNextStartedActivityForResult().intent;
        SelectQuestionActivity select = Robolectric.buildActivity(SelectQuestionActivity.class, pick).setup().get();
        settle();
        RecyclerView list = select.findViewById(R.id.rv_recyclerview);
        // The server offers three questions.
        assertEquals(3, list.getAdapter().getItemCount());
        show("questions", select.getWindow().getDecorView());
        // Measuring and laying out the list gives it child rows. Without this, getChildAt returns
        // nothing to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.getChildAt(1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(select.isFinishing());
        // Hands the list screen's result back to the set screen, as the platform would when it
        // finishes.
        Shadows.shadowOf(set).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        type(set, R.id.et_answer, "Rice");
        tap(set.findViewById(R.id.btn_confirm));
        settle();
        assertTrue(set.isFinishing());
        // The server must now hold the second question for this user.
        assertEquals("q2", secret().get("secretNo").getAsString());

        // change: a wrong answer is refused, the right one opens step 2
        ChangeQuestionActivity change = Robolectric.buildActivity(ChangeQuestionActivity.class).setup().get();
        settle();
        // The change screen loads the stored question, so it shows q2's text.
        assertEquals("Your favourite food?", ((TextView) change.findViewById(R.id.tv_question)).getText().toString());
        // A wrong answer is refused without any settle(), so the toast is read as soon as the tap
        // returns.
        type(change, R.id.et_input, "Bread");
        tap(change.findViewById(R.id.btn_confirm));
        assertEquals(change.getString(R.string.ChangeQuestionActivity_toast2), ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_input, "Rice");
        tap(change.findViewById(R.id.btn_confirm));
        ChangeQuestionStep2Activity step2 = follow(change, ChangeQuestionStep2Activity.class);
        // A result built by hand stands in for the picked row. It carries key "q3" and its text,
        // so the list screen need not be opened here.
        Intent result = new Intent().putExtra("result_question", new SysPbconfResp.ConfObj());
        ((SysPbconfResp.ConfObj) result.getSerializableExtra("result_question")).setConfigKey("q3");
        ((SysPbconfResp.ConfObj) result.getSerializableExtra("result_question")).setConfigValue("Your mother's birthplace?");
        tap(step2.findViewById(R.id.ll_select));
        Shadows.shadowOf(step2).receiveResult(Shadows.shadowOf(step2).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        type(step2, R.id.et_answer, "Town");
        tap(step2.findViewById(R.id.btn_confirm));
        settle();
        assertTrue(step2.isFinishing());
        // The stored answer is now the step-2 answer, so the change went through.
        assertEquals("Town", secret().get("secretValue").getAsString());
    }
}

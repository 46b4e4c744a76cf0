/*
 * Covers the forgotten-password flows, logging out, account cancellation, and how the app reacts
 * when the server answers HTTP 406 to a dropped session, all under Robolectric against the test
 * server. register mints a fresh phone from a static counter and registers it with direct posts,
 * so each test starts from its own account. passwordLogin fills in and confirms the Java login
 * screen, then returns it for follow or isFinishing checks. Taps go through press, which sleeps
 * before tapping and settling, so taps within one test sit more than half a second apart on the
 * wall clock the guard reads.
 */
package com.torvator.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.ForgetPasswordStepThreeActivity;
import com.torvator.user.activityjava.ForgetPasswordStepTwoActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.net.model.PbresetReq;
import com.torvator.user.ui.activity.ChangeLoginPasswordActivity;
import com.torvator.user.ui.activity.ForgetPasswordStepPhoneActivity;
import com.torvator.user.ui.activity.ForgetPasswordStepResetActivity;
import com.torvator.user.ui.activity.LoginActivity;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.ui.activity.SettingActivity;
import com.torvator.user.ui.activity.SettingSafetyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.client.ConnectionStatus;

/** J08 (forgot login password) and J09 (log out, HTTP 406, the Kotlin login screen). */
@RunWith(RobolectricTestRunner.class)
public class ResetAndLogoutJobsTest extends AppTestBase {
    /**
     * Shared by every test in the class and never reset, so no two register calls in one run share
     * a phone.
     */
    private static int next = 0;

    /** Registers a user through the server's own calls, as another phone would. */
    private static String register(String password) {
        // Phones run 13920000000, 13920000001 and so on, because %04d pads the counter to four
        // digits. Past 9999 the number grows to twelve digits.
        String phone = "1392000" + String.format("%04d", next++);
        // No token is sent. The type 10 send is what the registration call below consumes through
        // lastCode.
        post("sms/pbsend", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"type\":\"10\"}");
        String out = post("user/pbregister", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\""
                + server.lastCode(phone) + "\",\"password\":\"" + password + "\",\"repassword\":\"" + password + "\"}");
        // The reply body is the assertion message, so a failed registration shows the server's
        // answer.
        assertTrue(out, out.contains("\"10000\""));
        return phone;
    }

    private static String post(String path, String json) {
        // A token-less form of the AppTestBase post, for calls made before any login.
        return post(path, "", json);
    }

    /** A tap, half a second after the last (FastClickUtil reads the wall clock), and its answers. */
    private static void press(View view) {
        try {
            // 510 ms clears the half-second gap with 10 ms to spare, and every press adds this
            // delay.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, since the helpers declare no checked exceptions.
            throw new RuntimeException(e);
        }
        tap(view);
        settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in on the Java login screen; returns the screen it went to (or null when it stayed). */
    private static LoginActivityJava passwordLogin(String phone, String password) {
        // the user allows location when asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class).setup().get();
        type(login, R.id.login_activity_phone_et, phone);
        type(login, R.id.login_activity_password_et, password);
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        // Because the box was set directly, confirm skips the agreement dialog and goes straight
        // to the server.
        press(login.findViewById(R.id.btn_confirm));
        settle();
        // The login screen itself is returned whether or not it moved on, so callers can follow
        // from it or check isFinishing.
        return login;
    }

    @Test
    public void forgottenPasswordIsResetThroughTheCodeAndTheNewOneLogsIn() {
        String phone = register("old123");
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class).setup().get();
        // Opens the phone step of the reset flow. Each later step is reached with follow from the
        // one before.
        press(login.findViewById(R.id.login_activity_forget_password_tv));
        ForgetPasswordStepPhoneActivity byPhone = follow(login, ForgetPasswordStepPhoneActivity.class);
        type(byPhone, R.id.et_phone, phone);
        press(byPhone.findViewById(R.id.btn_confirm));
        settle();
        LoginCodeTwoActivity code = follow(byPhone, LoginCodeTwoActivity.class);
        show("code", code.getWindow().getDecorView());
        type(code, R.id.code_phone_ed, server.lastCode(phone));
        press(code.findViewById(R.id.btn_confirm));
        settle();
        ForgetPasswordStepTwoActivity two = follow(code, ForgetPasswordStepTwoActivity.class);
        // Step two takes the new password and step three its confirmation, both in ed_code fields.
        type(two, R.id.ed_code, "new456");
        press(two.findViewById(R.id.btn_confirm));
        ForgetPasswordStepThreeActivity three = follow(two, ForgetPasswordStepThreeActivity.class);
        type(three, R.id.ed_code, "new456");
        press(three.findViewById(R.id.btn_confirm));
        settle();
        // Success toasts login_text_43, and the flow returns to the Java login screen.
        assertTrue(ShadowToast.showedToast(three.getString(R.string.login_text_43)));
        follow(three, LoginActivityJava.class);
        assertTrue(three.isFinishing());

        // the new password logs in; the old one is refused with the server's message
        LoginActivityJava old = passwordLogin(phone, "old123");
        // The old password is refused, and the login screen stays open.
        assertTrue(ShadowToast.showedToast("wrong account or password"));
        assertFalse(old.isFinishing());
        follow(passwordLogin(phone, "new456"), MainActivity.class);
        assertTrue(UserInfoObject.INSTANCE.isLogin());
    }

    @Test
    public void resetRefusesMismatchedPasswordsAWrongCodeAndAnUnknownPhone() {
        String phone = register("old123");
        // an unregistered phone stays on the first step with a message
        ForgetPasswordStepPhoneActivity byPhone = Robolectric.buildActivity(ForgetPasswordStepPhoneActivity.class).setup().get();
        type(byPhone, R.id.et_phone, "13811110000");
        press(byPhone.findViewById(R.id.btn_confirm));
        // Only the absence of a next screen is checked, not the message shown.
        settle();
        // (the screen reads 42000 as "not registered"; the server's phone check answers a free phone 10000, as registration reads it)
        assertEquals(null, Shadows.shadowOf(byPhone).getNextStartedActivity());

        // a wrong code shows the server's message and goes no further
        type(byPhone, R.id.et_phone, phone);
        press(byPhone.findViewById(R.id.btn_confirm));
        settle();
        LoginCodeTwoActivity code = follow(byPhone, LoginCodeTwoActivity.class);
        String right = server.lastCode(phone);
        // The same wrong-code choice as in registration, so the code typed never equals the real
        // one.
        type(code, R.id.code_phone_ed, right.equals("000000") ? "111111" : "000000");
        press(code.findViewById(R.id.btn_confirm));
        settle();
        assertEquals(null, Shadows.shadowOf(code).getNextStartedActivity());
        show("wrong code", code.getWindow().getDecorView());

        // the confirmation must match the first password: nothing is sent
        type(code, R.id.code_phone_ed, right);
        // The right code, typed on the same screen, lets the flow go on.
        press(code.findViewById(R.id.btn_confirm));
        settle();
        ForgetPasswordStepTwoActivity two = follow(code, ForgetPasswordStepTwoActivity.class);
        type(two, R.id.ed_code, "new456");
        press(two.findViewById(R.id.btn_confirm));
        ForgetPasswordStepThreeActivity three = follow(two, ForgetPasswordStepThreeActivity.class);
        type(three, R.id.ed_code, "new457");
        press(three.findViewById(R.id.btn_confirm));
        settle();
        // Mismatched entries show the password-mismatch toast and keep step three open.
        assertTrue(ShadowToast.showedToast(three.getString(R.string.RegisterStepPasswordActivity_toast1)));
        assertFalse(three.isFinishing());
        // The old password still logs in, so the refused reset changed nothing on the server.
        follow(passwordLogin(phone, "old123"), MainActivity.class);
    }

    @Test
    public void kotlinResetScreenSetsThePasswordOfTheVerifiedPhone() {
        String phone = register("old123");
        // The code is sent with type 11 and verified by direct posts before the reset screen
        // opens.
        post("sms/pbsend", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"type\":\"11\"}");
        post("sms/pbverify", "{\"mobile\":\"" + phone + "\",\"smscode\":\"" + server.lastCode(phone) + "\"}");
        // The extra is a PbresetReq from its no-argument constructor. The closing login shows
        // which phone received the new password.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordStepResetActivity.class)
                .putExtra("parameter_forget_password", new PbresetReq());
        ForgetPasswordStepResetActivity reset = Robolectric.buildActivity(ForgetPasswordStepResetActivity.class, intent).setup().get();
        type(reset, R.id.et_password, "kt789");
        type(reset, R.id.et_password_again, "kt780");
        press(reset.findViewById(R.id.btn_confirm));
        settle();
        show("reset mismatch", reset.getWindow().getDecorView());
        // Mismatched entries leave the reset screen open.
        assertFalse(reset.isFinishing());
        type(reset, R.id.et_password_again, "kt789");
        press(reset.findViewById(R.id.btn_confirm));
        settle();
        show("reset", reset.getWindow().getDecorView());
        // A login with kt789 shows the reset reached this phone's account.
        follow(passwordLogin(phone, "kt789"), MainActivity.class);
    }

    @Test
    public void logoutEndsTheSessionDisconnectsChatAndOpensLogin() {
        String phone = register("pw1");
        follow(passwordLogin(phone, "pw1"), MainActivity.class);
        String token = UserInfoObject.INSTANCE.getUserToken();
        // The chat client must be connected after login, so the logout below can be shown to
        // change its status.
        assertEquals(ConnectionStatus.ConnectionStatusConnected, ChatManagerHolder.gChatManager.getConnectionStatus());

        // Reached through openFromMine with the iv_set view, as a user would open the settings.
        SettingActivity setting = openFromMine(R.id.iv_set, SettingActivity.class);
        settle();
        press(setting.findViewById(R.id.btn_logout));
        settle();
        follow(setting, LoginActivityJava.class);
        assertTrue(setting.isFinishing());
        assertFalse(UserInfoObject.INSTANCE.isLogin());
        // Logout leaves the chat client in its logout status, not merely some other unconnected
        // state.
        assertEquals(ConnectionStatus.ConnectionStatusLogout, ChatManagerHolder.gChatManager.getConnectionStatus());
        // the old session no longer works on the server
        assertEquals("HTTP 406", assertThrows(AssertionError.class, () -> post("yau/pbqac", token, "{}")).getMessage());
    }

    @Test
    public void theCancellationGuideCancelsTheAccountTheAppLogsOutAndThePhoneRegistersAgain() {
        String phone = register("pw5");
        follow(passwordLogin(phone, "pw5"), MainActivity.class);
        String token = UserInfoObject.INSTANCE.getUserToken();
        SettingSafetyActivity safety = Robolectric.buildActivity(SettingSafetyActivity.class).setup().get();
        settle();
        press(safety.findViewById(R.id.tv_change_question_two));
        // webPage reads the page that the safety screen's intent opens. It must hold a form that
        // posts the token to the cancellation endpoint on the test server.
        String page = webPage(Shadows.shadowOf(safety).getNextStartedActivity());
        assertTrue(page, page.contains("<form method=\"post\" action=\"" + server.url() + "/yps/user/pbcancellation.do\"><input type=\"hidden\" name=\"Authorization\" value=\"" + token + "\">"));
        // the page's button posts its form
        assertTrue(post("user/pbcancellation.do", null, "Authorization=" + token).contains("\"10000\""));
        // back on the safety screen the app's call gets 406 and it logs out
        Robolectric.buildActivity(SettingSafetyActivity.class).setup();
        // Settling lets the new safety screen's server call come back with 406 and the logout that
        // follows run.
        settle();
        assertFalse(UserInfoObject.INSTANCE.isLogin());
        // The cancelled phone is free again: a new code and a registration with another password
        // succeed.
        post("sms/pbsend", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"type\":\"10\"}");
        assertTrue(post("user/pbregister", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\"" + server.lastCode(phone)
                + "\",\"password\":\"pw6\",\"repassword\":\"pw6\"}").contains("\"10000\""));
    }

    @Test
    public void kotlinLoginScreenLogsInAndAnHttp406LogsOut() {
        String phone = register("pw2");
        // The Kotlin login screen is built directly. The first try uses pw1 against the account's
        // pw2.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "pw1");
        press(login.findViewById(R.id.btn_confirm));
        // The wrong password is refused with the server's text. press has already settled the
        // reply before this check.
        assertTrue(ShadowToast.showedToast("wrong account or password"));
        type(login, R.id.et_password, "pw2");
        press(login.findViewById(R.id.btn_confirm));
        follow(login, MainActivity.class);
        assertTrue(UserInfoObject.INSTANCE.isLogin());

        // the session ends elsewhere: the next call that needs it answers 406 and the app logs out
        post("user/pblogout", UserInfoObject.INSTANCE.getUserToken(), "{}");
        // Any call that needs the session now gets 406, and the password change is that call here.
        ChangeLoginPasswordActivity change = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        type(change, R.id.et_old_password, "pw2");
        type(change, R.id.et_new_password, "pw3");
        press(change.findViewById(R.id.btn_confirm));
        // The next screen is read from the application's queue of started activities, not the
        // change screen's.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivityJava.class.getName(), next.getComponent().getClassName());
        assertFalse(UserInfoObject.INSTANCE.isLogin());
    }

    @Test
    public void anHttp406FromAJavaClientCallLogsOutToo() {
        String phone = register("pw4");
        follow(passwordLogin(phone, "pw4"), MainActivity.class);
        // Ends the session on the server only. The app still holds the token until a call is
        // refused.
        post("user/pblogout", UserInfoObject.INSTANCE.getUserToken(), "{}");
        // the real-name screen asks through the Java client (yau/pbqps), which now answers 406
        Robolectric.buildActivity(com.torvator.user.activityjava.IdCardActivity.class).setup();
        // Settling lets the real-name screen's call come back with 406.
        settle();
        assertFalse(UserInfoObject.INSTANCE.isLogin());
        // The UpgradeDialog_token_over toast accompanies the logout.
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.UpgradeDialog_token_over)));
    }
}

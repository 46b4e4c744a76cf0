/*
 * Drives the password and SMS-code login screens under Robolectric against the AppTestBase test
 * server, then checks the saved session against what the server and the chat client report. Each
 * test first registers its own phone through register, which posts the server's SMS-send and
 * registration calls directly. It then builds a login screen, types into it and taps through.
 * assertLoggedIn ties the local UserInfoObject session to the server's profile reply and to the
 * chat client's user id. Before each test, permissions are granted and the double-tap guard's
 * static field is zeroed, since every test taps buttons moments after it starts.
 */
package com.torvator.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.LoginCodeActivity;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.LoginActivity;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.utils.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.brimetec.chat.kit.ChatManagerHolder;

/** J04 password login and J05 SMS-code login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    /** The double-tap guard keeps its last time across tests while each test's clock starts over. */
    @Before
    public void grantPermissionsAndResetTheTapGuard() throws Exception {
        // Granted before any screen is built, so the screens find these permissions already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        // getDeclaredField with setAccessible reaches the field whatever its access. setLong takes
        // null as its target because the field is static, so the reset holds for every later tap
        // in the JVM.
        Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Registers a user through the server's own paths: an SMS code (type 10), then user/pbregister. */
    private static void register(String phone, String password) throws Exception {
        call("sms/pbsend", "", "{\"mobile\":\"" + phone + "\",\"type\":\"10\"}");
        // The registration must answer code 10000. The smscode is whatever the server last
        // recorded for this phone, so the send on the line above has to come first.
        assertEquals("10000", call("user/pbregister", "", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\""
                + server.lastCode(phone) + "\",\"password\":\"" + password + "\"}").get("code").getAsString());
    }

    private static LoginActivityJava loginScreen(String phone) {
        // setup() runs the activity through create, start and resume before the phone number is
        // typed.
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class).setup().get();
        settle();
        ((EditText) login.findViewById(R.id.login_activity_phone_et)).setText(phone);
        return login;
    }

    /** The saved session is the phone's: the server knows its token, and IM is connected as the user. */
    private static void assertLoggedIn(String phone) throws Exception {
        assertTrue(UserInfoObject.INSTANCE.isLogin());
        assertEquals(phone, UserInfoObject.INSTANCE.getUserPhone());
        // The search text carries backslash-escaped quotes, so it matches only where the profile
        // sits as a JSON string nested inside the reply, e.g. \"mobile\":\"13800000401 in the
        // first test.
        assertTrue(post("yau/pbqui.do", UserInfoObject.INSTANCE.getUserToken(), "{}").contains("\\\"mobile\\\":\\\"" + phone));
        // Equal ids show that the chat connection was made as the same user the login saved.
        assertEquals(UserInfoObject.INSTANCE.getUserId(), ChatManagerHolder.gChatManager.getUserId());
    }

    @Test
    public void passwordLoginAfterTheAgreementSavesTheSessionAndOpensTheMainScreen() throws Exception {
        register("13800000401", "pass401");
        LoginActivityJava login = loginScreen("13800000401");
        ((EditText) login.findViewById(R.id.login_activity_password_et)).setText("pass401");
        // the agreement box is unticked: the tips dialog asks first, "yes" ticks it and logs in
        tap(login.findViewById(R.id.btn_confirm));
        // The tips dialog is taken as the first fragment, so this relies on the login screen
        // attaching no other fragment before it.
        DialogFragment tips = (DialogFragment) login.getSupportFragmentManager().getFragments().get(0);
        show("agreement", tips.getDialog().getWindow().getDecorView());
        tap(tips.getDialog().findViewById(R.id.btn_yes));
        settle();
        assertLoggedIn("13800000401");
        // The login must lead to MainActivity, and the login screen finishes behind it.
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAWrongPasswordAndANoToTheAgreement() throws Exception {
        register("13800000402", "pass402");
        LoginActivityJava login = loginScreen("");
        Button confirm = login.findViewById(R.id.btn_confirm);
        // Confirm stays disabled until both the phone and the password hold text: empty, then
        // phone only, then both.
        assertFalse(confirm.isEnabled());
        ((EditText) login.findViewById(R.id.login_activity_phone_et)).setText("13800000402");
        assertFalse(confirm.isEnabled());
        EditText password = login.findViewById(R.id.login_activity_password_et);
        password.setText("wrong");
        assertTrue(confirm.isEnabled());

        // With the agreement still unticked, the tap opens the tips dialog. Answering no must
        // neither log in nor start a screen.
        tap(confirm);
        DialogFragment tips = (DialogFragment) login.getSupportFragmentManager().getFragments().get(0);
        tap(tips.getDialog().findViewById(R.id.btn_no));
        settle();
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(UserInfoObject.INSTANCE.isLogin());

        // With the box ticked, the next confirm goes to the server at once, with no dialog.
        tap(login.findViewById(R.id.login_cb));
        tap(confirm);
        settle();
        // The toast shows the server's refusal text, and the button is enabled again for another
        // try.
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isEnabled());
        assertFalse(UserInfoObject.INSTANCE.isLogin());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginSendsAnSmsAndLogsInWithIt() throws Exception {
        register("13800000501", "pass501");
        LoginActivityJava login = loginScreen("13800000501");
        // Switches to the SMS-code flow, a separate screen reached from the password login.
        tap(login.findViewById(R.id.login_activity_phone_login_tv));
        LoginCodeActivity phone = follow(login, LoginCodeActivity.class);
        settle();
        tap(phone.findViewById(R.id.login_cb));
        // Confirm sends the SMS code for the typed phone and opens the code-entry screen.
        tap(phone.findViewById(R.id.btn_confirm));
        settle();
        LoginCodeTwoActivity code = follow(phone, LoginCodeTwoActivity.class);
        settle();
        show("code", code.getWindow().getDecorView());
        ((EditText) code.findViewById(R.id.code_phone_ed)).setText(server.lastCode("13800000501"));
        tap(code.findViewById(R.id.btn_confirm));
        settle();
        assertLoggedIn("13800000501");
        follow(code, MainActivity.class);
    }

    @Test
    public void theKotlinCodeLoginCountsDownOnceTheCodeIsSent() throws Exception {
        register("13800000503", "pass503");
        // nothing in the app opens this login screen: by intent
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        // Switches the screen to its code mode before the phone field and the send button are
        // used.
        tap(login.findViewById(R.id.tv_code_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000503");
        TextView getCode = login.findViewById(R.id.tv_get_code);
        tap(getCode);
        settle();
        // Once the code is sent, the button is disabled and shows only digits, the countdown. The
        // text itself serves as the failure message.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\d+"));
    }

    @Test
    public void codeLoginRefusesAnUnregisteredPhoneAndAWrongCode() throws Exception {
        // Built directly rather than from the login screen, so the agreement box starts unticked
        // and is ticked once below.
        LoginCodeActivity phone = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        settle();
        ((EditText) phone.findViewById(R.id.login_activity_phone_et)).setText("13800000599");
        tap(phone.findViewById(R.id.login_cb));
        tap(phone.findViewById(R.id.btn_confirm));
        settle();
        // An unregistered phone gets the register_text_2 toast, no code is recorded for it, and no
        // screen opens.
        assertEquals(phone.getString(R.string.register_text_2), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("13800000599"));
        assertNull(Shadows.shadowOf(phone).getNextStartedActivity());

        // The same screen is reused and its box is still ticked from the first attempt, so tapping
        // it again would untick it.
        register("13800000502", "pass502");
        ((EditText) phone.findViewById(R.id.login_activity_phone_et)).setText("13800000502");
        tap(phone.findViewById(R.id.btn_confirm));
        settle();
        LoginCodeTwoActivity code = follow(phone, LoginCodeTwoActivity.class);
        ((EditText) code.findViewById(R.id.code_phone_ed)).setText("12345"); // codes sent have six digits
        tap(code.findViewById(R.id.btn_confirm));
        settle();
        // The server's refusal shows as a toast, and no session is saved.
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoObject.INSTANCE.isLogin());
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
    }
}

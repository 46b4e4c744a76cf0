/*
 * Walks new phones through registration under Robolectric, both from the login screen's register
 * link and through the Kotlin and Java register screens opened directly by intent. askCode opens
 * the phone step and taps confirm. The code, password and area steps are then reached with follow
 * from each screen in turn, and the test server supplies the SMS code it sent. The area picker is
 * a dialog whose list is found by searching its view tree. Its first row is clicked on each level
 * until the dialog closes. Success is checked through the saved session, the main screen, and a
 * fresh login with the new password.
 */
package com.torvator.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.activityjava.login.RegisterStepCodeNewActivity;
import com.torvator.user.activityjava.login.RegisterStepCodeNewTwoActivity;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.common.UserInfoObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J07: register a phone with its SMS code, a password and an area, then land logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest extends AppTestBase {

    /** Each test's clock starts afresh: forget the double-tap guard's last tap from an earlier test. */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 sits far below any clock reading, yet a reading minus it, about
        // 4.6e18 more, still fits in a long. A difference taken against Long.MIN_VALUE itself
        // would not fit.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Takes the TextView base type, so it fills EditText fields found from any root view.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** From the login screen's register link to the phone screen: type the number, tick the agreement if asked, tap confirm. */
    private static RegisterStepCodeNewActivity askCode(String phone, boolean agree) {
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class).setup().get();
        tap(login.findViewById(R.id.login_activity_register_tv));
        RegisterStepCodeNewActivity a = follow(login, RegisterStepCodeNewActivity.class);
        type(a.getWindow().getDecorView(), R.id.et_phone, phone);
        ((android.widget.CheckBox) a.findViewById(R.id.login_cb)).setChecked(agree);
        // The box above is set to exactly the wanted state rather than tapped, since a tap flips
        // whatever state it had. Confirm then either opens the code step or shows a toast, and the
        // caller checks which.
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        return a;
    }

    /**
     * The picker's list is located by walking the dialog's decor view rather than by id.
     */
    private static ListView list(Dialog d) {
        ViewGroup root = (ViewGroup) d.getWindow().getDecorView();
        return find(root);
    }

    /**
     * Depth-first, with children in order: returns the view itself if it is a ListView, otherwise
     * the first ListView met below it, or null when the tree holds none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void aNewPhoneRegistersWithCodePasswordAndAreaAndIsLoggedIn() {
        String phone = "13900000071";
        RegisterStepCodeNewActivity first = askCode(phone, true);
        LoginCodeTwoActivity code = follow(first, LoginCodeTwoActivity.class);
        show("code", code.getWindow().getDecorView());
        // rl_four must be visible on the code screen when it is reached from registration.
        assertEquals(View.VISIBLE, code.findViewById(R.id.rl_four).getVisibility());
        type(code.getWindow().getDecorView(), R.id.code_phone_ed, server.lastCode(phone));
        tap(code.findViewById(R.id.btn_confirm));
        settle();

        RegisterStepCodeNewTwoActivity two = follow(code, RegisterStepCodeNewTwoActivity.class);
        type(two.getWindow().getDecorView(), R.id.ed_code, "secret77");
        // +86 asks for an area first
        tap(two.findViewById(R.id.btn_confirm));
        settle();
        // Confirm without an area is refused with please_select_area, so the picker is opened
        // next.
        assertEquals(two.getString(R.string.please_select_area), ShadowToast.getTextOfLatestToast());
        tap(two.findViewById(R.id.rl_address));
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView levels = list(picker);
        // At most four levels. Each level must list rows and its first row is picked, and the loop
        // stops early once a pick closes the dialog. The assertion after the loop needs the dialog
        // closed.
        for (int i = 0; i < 4 && picker.isShowing(); i++) {
            assertTrue(levels.getAdapter().getCount() > 0);
            levels.performItemClick(null, 0, 0);
            settle();
        }
        assertFalse(picker.isShowing());
        TextView area = two.findViewById(R.id.tv_address);
        show("register", two.getWindow().getDecorView());
        // The address text must differ from the activity_register_step_code__text8 string, showing
        // that a choice was written back.
        assertFalse(area.getText().toString().equals(two.getString(R.string.activity_register_step_code__text8)));
        tap(two.findViewById(R.id.btn_confirm));
        settle();

        follow(two, MainActivity.class);
        assertTrue(UserInfoObject.INSTANCE.isLogin());
        assertEquals(phone, UserInfoObject.INSTANCE.getUserPhone());

        // the same phone can't register twice (41000)
        RegisterStepCodeNewActivity again = askCode(phone, true);
        // Asking again with the registered phone gets the server's refusal toast and opens no code
        // screen.
        assertEquals("phone already registered", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theAgreementAWrongCodeAndARegisteredPhoneAreRefused() {
        // no ticked agreement: nothing is sent
        RegisterStepCodeNewActivity a = askCode("13900000072", false);
        // An unticked box gives the login_yes_two toast, opens nothing and sends no code for the
        // phone.
        assertEquals(a.getString(R.string.login_yes_two), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertNull(server.lastCode("13900000072"));

        // a wrong code shows the server's refusal and stays
        LoginCodeTwoActivity code = follow(askCode("13900000072", true), LoginCodeTwoActivity.class);
        // The same phone is asked again, ticked this time, so a code exists. The code typed is
        // sure to differ from the real one: 111111 when the real code is 000000, otherwise 000000.
        type(code.getWindow().getDecorView(), R.id.code_phone_ed, "000000".equals(server.lastCode("13900000072")) ? "111111" : "000000");
        tap(code.findViewById(R.id.btn_confirm));
        settle();
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
        System.out.println("wrong code: " + ShadowToast.getTextOfLatestToast());
        // Only a non-empty toast is required. Its text is printed rather than pinned.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    /** The password step: both fields typed into its two password boxes, then confirm. */
    private static com.torvator.user.ui.activity.RegisterStepPasswordActivity password(android.app.Activity from, String first, String again) {
        // follow takes the password screen started from the given activity. Each password box
        // wraps an EditText reached through getEditText.
        com.torvator.user.ui.activity.RegisterStepPasswordActivity p = follow(from, com.torvator.user.ui.activity.RegisterStepPasswordActivity.class);
        ((com.torvator.user.view.ShowPwEditTextView) p.findViewById(R.id.et_password)).getEditText().setText(first);
        ((com.torvator.user.view.ShowPwEditTextView) p.findViewById(R.id.et_password_again)).getEditText().setText(again);
        tap(p.findViewById(R.id.btn_confirm));
        settle();
        return p;
    }

    /** The Kotlin login screen takes the phone and password: true when it opens the main screen. */
    private static boolean logsIn(String phone, String password) {
        com.torvator.user.ui.activity.LoginActivity login = Robolectric.buildActivity(com.torvator.user.ui.activity.LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.et_username, phone);
        type(login.getWindow().getDecorView(), R.id.et_password, password);
        tap(login.findViewById(R.id.btn_confirm));
        settle();
        android.content.Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        // A null intent, when nothing was started, counts as not logged in.
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void theKotlinRegisterScreensByIntentRegisterThePhoneWithItsPassword() {
        String phone = "13900000073";
        com.torvator.user.ui.activity.RegisterStepCodeActivity a =
                Robolectric.buildActivity(com.torvator.user.ui.activity.RegisterStepCodeActivity.class).setup().get();
        settle();
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_phone, phone);
        tap(a.findViewById(R.id.tv_get_code));
        settle();
        type(root, R.id.et_code, server.lastCode(phone));
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        // Confirm before the protocol box is ticked gives toast1 and opens nothing.
        assertEquals(a.getString(R.string.RegisterStepCodeActivity_toast1), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        // With the protocol box ticked, the same confirm opens the password step.
        tap(a.findViewById(R.id.btn_confirm));
        settle();

        // the confirmation must match; then the phone is registered with the password
        assertFalse(password(a, "kt123", "kt124").isFinishing());
        // Mismatched entries keep the password screen open and show that screen's toast1.
        assertEquals(a.getString(R.string.RegisterStepPasswordActivity_toast1), ShadowToast.getTextOfLatestToast());
        // The phone cannot log in yet, so the mismatch registered nothing.
        assertFalse(logsIn(phone, "kt123"));
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        // Confirm is pressed again on the code screen to start a second password screen for the
        // matching round.
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        // Matching entries finish the password screen, and the phone then logs in with that
        // password.
        assertTrue(password(a, "kt123", "kt123").isFinishing());
        assertTrue(logsIn(phone, "kt123"));
    }

    @Test
    public void theJavaRegisterScreenByIntentWantsAnAreaAndRegistersWithIt() {
        String phone = "13900000074";
        com.torvator.user.activityjava.RegisterStepCodeJavaActivity a =
                Robolectric.buildActivity(com.torvator.user.activityjava.RegisterStepCodeJavaActivity.class).setup().get();
        settle();
        View root = a.getWindow().getDecorView();
        show("register java", root);
        type(root, R.id.et_phone, phone);
        tap(a.findViewById(R.id.tv_get_code));
        settle();
        // Unlike on the Kotlin screen, the protocol box is ticked before the first confirm, so the
        // only refusal is the missing area.
        type(root, R.id.et_code, server.lastCode(phone));
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        // +86 wants an area first
        assertEquals(a.getString(R.string.activity_register_step_code__text7), ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.ll_phone_address));
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The same four-level, first-row walk as above, without checking row counts.
        for (int i = 0; i < 4 && picker.isShowing(); i++) {
            list(picker).performItemClick(null, 0, 0);
            settle();
        }
        // Read before registering, so it can be compared with the address the account later
        // reports.
        String area = ((TextView) a.findViewById(R.id.tv_phone_address)).getText().toString();
        show("register java area", root);
        tap(a.findViewById(R.id.btn_confirm));
        settle();
        assertTrue(password(a, "jv123", "jv123").isFinishing());
        assertTrue(logsIn(phone, "jv123"));
        // the area chosen is the account's
        com.torvator.user.ui.activity.UserInformationActivity info =
                Robolectric.buildActivity(com.torvator.user.ui.activity.UserInformationActivity.class).setup().get();
        // UserInformationActivity is built after logsIn, so it shows the session that this login
        // saved.
        settle();
        assertEquals(area, ((TextView) info.findViewById(R.id.tv_user_addr)).getText().toString());
    }
}

/*
 * Tests for the wallet's payout accounts, run against the test server that AppTestBase provides.
 * Each test first makes a fresh user through the server's SMS, register and login calls and stores
 * that login in UserInfoObject. It then drives the screens with taps and typed text, and checks
 * both what the screens show and what the server holds afterwards. The FastClickUtil time is reset
 * before each test, and the WeChat system properties that tests set are cleared after each one.
 */
package com.torvator.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.AddZfbNumberActivity;
import com.torvator.user.activityjava.BankAddActivity;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.MyPurseActivity;
import com.torvator.user.activityjava.bank.AddBankCardActivity;
import com.torvator.user.activityjava.bank.AddBankSuccessActivity;
import com.torvator.user.activityjava.bank.AddBankVerifySMSActivity;
import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.activityjava.bank.UnBindingBankCardActivity;
import com.torvator.user.activityjava.webview.SelectPayWebViewActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.IdCardCompleteActivity;
import com.torvator.user.utils.EncryptionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/** J21–J23: payout accounts on the purse screen, the payout bank card, quick-pay bank cards. */
@RunWith(RobolectricTestRunner.class)
public class PayoutAccountsJobsTest extends AppTestBase {
    /**
     * Shared by all tests in the class, so each registered user gets a distinct phone; the first
     * call to user makes 1380000501, the next 1380000502.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(500);

    /**
     * Runs before every test so that the first tap in a test is not dropped by FastClickUtil's
     * repeat-tap check.
     */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Puts the last tap far in the past; halving Long.MIN_VALUE keeps a difference such as now
        // minus this value from overflowing, which the bare minimum would cause.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void clearSignInIds() {
        // The tests below set these two properties; clearing them keeps a WeChat name or "not
        // installed" flag from reaching the next test.
        System.clearProperty("torvator.wechat.name");
        System.clearProperty("torvator.wechat.installed");
    }

    /** A new user, logged in as the login screen stores it, with the payment password set as J12 sets it. */
    static String user(AtomicInteger phones, String pin) {
        // The counter makes every phone new, so registration never meets an existing account.
        String phone = "1380000" + phones.incrementAndGet();
        call("sms/pbsend", null, "{\"mobile\":\"" + phone + "\",\"type\":\"10\"}");
        // The SMS code comes from the test server's record for this phone, which the pbsend call
        // just above fills.
        call("user/pbregister", null, "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\""
                + server.lastCode(phone) + "\",\"password\":\"pw1234\",\"repassword\":\"pw1234\"}");
        // The fields read below come from the login reply's data object, so the client state
        // matches the server's session for this phone.
        JsonObject d = data(call("user/pblogin", null, "{\"loginname\":\"" + phone + "\",\"password\":\"pw1234\"}"));
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(d.get("loginname").getAsString());
        UserInfoObject.INSTANCE.setUserPhone(d.get("mobile").getAsString());
        UserInfoObject.INSTANCE.setUserToken(d.get("token").getAsString());
        // "1" only when a PIN is given, matching the pbpay call on the next line; with a null pin
        // the user has no payment password.
        UserInfoObject.INSTANCE.setIssetpay(pin == null ? "0" : "1");
        // The PIN goes to the server as its MD5 hash.
        if (pin != null) call("user/pbpay", token(), "{\"password\":\"" + EncryptionUtils.md5(pin) + "\",\"hdtype\":\"2\"}");
        return phone;
    }

    static String token() {
        return UserInfoObject.INSTANCE.getUserToken();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** By intent: only a notice the server pushes (route "MyWallet") opens the purse, and the server's data holds none. */
    private static MyPurseActivity purse(String realstate) {
        // Tests pass "1" or "2"; with "2" an Alipay tap asks for verification first instead of
        // linking.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyPurseActivity.class).putExtra("realstateString", realstate);
        // setup runs the activity through create, start and resume; the settle after it lets the
        // loads this triggers finish before the caller asserts.
        MyPurseActivity a = Robolectric.buildActivity(MyPurseActivity.class, i).setup().get();
        settle();
        return a;
    }

    /** Taps the latest dialog's button. */
    private static void dialogTap(int id) {
        settle();
        // Uses the most recently shown dialog, so the caller's tap must have just opened one.
        Dialog d = ShadowDialog.getLatestDialog();
        show("dialog", d.getWindow().getDecorView());
        tap(d.findViewById(id));
        settle();
    }

    /**
     * Starts with nothing linked: WeChat shows one prompt text and the other two rows share a
     * second one.
     */
    @Test
    public void purseLinksAndUnlinksWeChatAlipayAndTheBankCard() {
        user(PHONES, null);
        // The WeChat name the purse will show after linking, here "(Lin)".
        System.setProperty("torvator.wechat.name", "Lin");
        MyPurseActivity a = purse("1");
        show("purse", a.getWindow().getDecorView());
        assertEquals(a.getString(R.string.my_purse_text_5), text(a, R.id.tv_wx));
        assertEquals(a.getString(R.string.my_purse_text_51), text(a, R.id.tv_zfb));
        assertEquals(a.getString(R.string.my_purse_text_51), text(a, R.id.tv_wy));

        tap(a.findViewById(R.id.rl_wx));
        settle();
        tap(a.findViewById(R.id.rl_zfb));
        settle();
        show("purse linked", a.getWindow().getDecorView());
        assertEquals(a.getString(R.string.my_purse_text_49) + "(Lin)", text(a, R.id.tv_wx));
        // Alipay links without typing a number here, and the row shows the number in parentheses.
        assertEquals(a.getString(R.string.my_purse_text_10) + "(2088000000000001)", text(a, R.id.tv_zfb));
        // Checks the server, not only the screen, so the link is known to have been stored.
        JsonObject held = data(call("yau/pbqum", token(), "{}"));
        assertEquals("Lin", held.get("wxNickName").getAsString());

        // a bank card stored elsewhere shows after a resume; unlinking goes through each row's dialog
        call("yau/pbmbs", token(), "{\"username\":\"Lin\",\"bankname\":\"ICBC\",\"bankcardno\":\"6222020000001234\",\"bankImage\":\"x.jpg\",\"bankBranchName\":\"Main\"}");
        a = purse("1");
        // The row shows the bank name and the card number's last four digits, 1234 from
        // 6222020000001234.
        assertEquals("ICBC(1234)", text(a, R.id.tv_wy));
        tap(a.findViewById(R.id.rl_wy));
        // In each row's dialog btn_no unlinks, as the assertions below show; btn_yes opens the
        // edit screen instead (see payoutCardNeedsEveryField...).
        dialogTap(R.id.btn_no);
        tap(a.findViewById(R.id.rl_wx));
        dialogTap(R.id.btn_no);
        tap(a.findViewById(R.id.rl_zfb));
        dialogTap(R.id.btn_no);
        show("purse unlinked", a.getWindow().getDecorView());
        assertEquals(a.getString(R.string.my_purse_text_5), text(a, R.id.tv_wx));
        assertEquals(a.getString(R.string.my_purse_text_51), text(a, R.id.tv_zfb));
        assertEquals(a.getString(R.string.my_purse_text_51), text(a, R.id.tv_wy));
        held = data(call("yau/pbqum", token(), "{}"));
        // Concatenating the three fields passes only if each one is present and empty, so one
        // assert covers all three unlinks.
        assertEquals("", held.get("wxNickName").getAsString() + held.get("zfbNumber").getAsString() + held.get("bankno").getAsString());

        // with no card, the bank row opens the add screen
        tap(a.findViewById(R.id.rl_wy));
        // With no card stored, the add screen gets stateString "0".
        assertEquals("0", follow(a, BankAddActivity.class).getIntent().getStringExtra("stateString"));
    }

    @Test
    public void purseAsksForVerificationOrWeChatAndTheAlipayNumberIsTypedIn() {
        user(PHONES, null);
        // realstate "2", so the Alipay row first shows a dialog, and its yes button opens
        // IdCardActivity.
        MyPurseActivity a = purse("2");
        tap(a.findViewById(R.id.rl_zfb));
        dialogTap(R.id.tv_yes);
        follow(a, IdCardActivity.class);
        // Marks WeChat as not installed, so the WeChat tap only shows the toast checked below.
        System.setProperty("torvator.wechat.installed", "false");
        tap(a.findViewById(R.id.rl_wx));
        assertEquals(a.getString(R.string.my_purse_text_6), ShadowToast.getTextOfLatestToast());

        // by intent: the purse and the profile open it only for a null Alipay number, and the server always sends one
        Intent i = new Intent(a, AddZfbNumberActivity.class).putExtra("name", "Lin");
        AddZfbNumberActivity z = Robolectric.buildActivity(AddZfbNumberActivity.class, i).setup().get();
        assertEquals("Lin", text(z, R.id.user_name_tv));
        // An empty number is refused with a toast, and the screen stays open.
        tap(z.findViewById(R.id.btn_confirm));
        assertEquals(z.getString(R.string.my_purse_text_16), ShadowToast.getTextOfLatestToast());
        type(z, R.id.ed_zfb_number, "lin@example.com");
        tap(z.findViewById(R.id.btn_confirm));
        settle();
        // A typed number is saved and the screen closes; the next line confirms the server stored
        // it.
        assertTrue(z.isFinishing());
        assertEquals("lin@example.com", data(call("yau/pbqum", token(), "{}")).get("zfbNumber").getAsString());
    }

    @Test
    public void payoutCardNeedsEveryFieldAndAPhotoAndIsShownForEditing() throws Exception {
        user(PHONES, null);
        MyPurseActivity purse = purse("1");
        tap(purse.findViewById(R.id.rl_wy));
        BankAddActivity a = follow(purse, BankAddActivity.class);
        settle();
        show("bank add", a.getWindow().getDecorView());
        // All fields empty gives bank_tv_3; after the user name and bank name it is bank_tv_5_1
        // for the branch, then bank_tv_7 for the number, then user_text_21 for the photo.
        tap(a.findViewById(R.id.tv_title_yes));
        assertEquals(a.getString(R.string.bank_tv_3), ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_bank_user_name, "Lin Wei");
        type(a, R.id.ed_bank_name, "ICBC");
        tap(a.findViewById(R.id.tv_title_yes));
        assertEquals(a.getString(R.string.bank_tv_5_1), ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_bank_name_two, "Main street");
        tap(a.findViewById(R.id.tv_title_yes));
        assertEquals(a.getString(R.string.bank_tv_7), ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_bank_number, "6222020000005678");
        tap(a.findViewById(R.id.tv_title_yes));
        assertEquals(a.getString(R.string.user_text_21), ShadowToast.getTextOfLatestToast());

        // the card photo: picked from the gallery, uploaded to the server's store
        Shadows.shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // the camera gets a content Uri for the file, as Android 7 and up require; one shared storage, as on a phone
        sharedStorage();
        // A camera activity must resolve for the camera intent to be started and recorded.
        cameraInstalled();
        tap(a.findViewById(R.id.add_bank_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Intent shot = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        // The output Uri must use the content scheme, not a file Uri.
        assertEquals("content", ((Uri) shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
        tap(a.findViewById(R.id.add_bank_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Known bytes are written so that the upload can be compared byte for byte at the end.
        File photo = new File(a.getCacheDir(), "card.jpg");
        byte[] bytes = "card photo bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        // Returns the photo as the gallery's result for the same pick intent, with a file Uri.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // All fields and the photo are now set, so saving succeeds, opens IdCardCompleteActivity
        // and closes the add screen.
        tap(a.findViewById(R.id.tv_title_yes));
        settle();
        follow(a, IdCardCompleteActivity.class);
        assertTrue(a.isFinishing());

        JsonObject card = data(call("yau/pbqbs", token(), "{}"));
        assertEquals("6222020000005678", card.get("bankcardno").getAsString());
        // The server names the stored image in bankImage; reading it back from the file store must
        // return the bytes written above.
        HttpURLConnection img = (HttpURLConnection) new URL(server.url() + "/yps/oss/file/" + card.get("bankImage").getAsString()).openConnection();
        try (InputStream in = img.getInputStream()) { assertEquals(new String(bytes, StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8)); }

        purse = purse("1");
        tap(purse.findViewById(R.id.rl_wy));
        // With a card stored, the bank row's dialog offers editing, and btn_yes opens the add
        // screen in edit mode.
        dialogTap(R.id.btn_yes);
        a = follow(purse, BankAddActivity.class);
        settle();
        show("bank edit", a.getWindow().getDecorView());
        // Edit mode shows its own title and fills the fields from the stored card.
        assertEquals(a.getString(R.string.bank_tv_9_1), text(a, R.id.tv_title));
        assertEquals("ICBC", text(a, R.id.ed_bank_name));
        assertEquals("Main street", text(a, R.id.ed_bank_name_two));
        assertEquals("6222020000005678", text(a, R.id.ed_bank_number));
    }

    private static BankListActivity bankList() {
        // The bank-card list is reached as a user reaches it: from the profile, opened by the
        // avatar on the mine page.
        com.torvator.user.ui.activity.UserInformationActivity profile = openFromMine(R.id.niv_user_icon, com.torvator.user.ui.activity.UserInformationActivity.class);
        tap(profile.findViewById(R.id.ll_bank_list));
        BankListActivity l = follow(profile, BankListActivity.class);
        settle();
        return l;
    }

    private static AddBankCardActivity addCard(BankListActivity l, String number) {
        // The list has two add buttons; this taps whichever one is visible, so it works with an
        // empty or a filled list.
        tap(l.findViewById(l.findViewById(R.id.back_list_add).getVisibility() == View.VISIBLE ? R.id.back_list_add : R.id.back_list_add_two));
        AddBankCardActivity add = follow(l, AddBankCardActivity.class);
        type(add, R.id.bank_number, number);
        type(add, R.id.bank_name, "Lin Wei");
        // Every field is filled, so the tap below submits, and the server sends its code to the
        // phone 13912345678.
        type(add, R.id.bank_id_card, "110101199001011234");
        type(add, R.id.bank_phone, "13912345678");
        tap(add.findViewById(R.id.btn_yes));
        settle();
        return add;
    }

    @Test
    public void quickPayCardIsBoundBySmsAndUnboundWithThePaymentPassword() {
        // The payment password 123456 is set here because unbinding asks for it later.
        user(PHONES, "123456");
        BankListActivity l = bankList();
        AddBankCardActivity add = addCard(l, "6222021111112222");
        AddBankVerifySMSActivity sms = follow(add, AddBankVerifySMSActivity.class);
        show("sms", sms.getWindow().getDecorView());
        // Reads the code the server sent to the card's phone, not to the user's login phone.
        type(sms, R.id.code_phone_ed, server.lastCode("13912345678"));
        tap(sms.findViewById(R.id.btn_confirm));
        settle();
        // A right code ends on the success screen.
        follow(sms, AddBankSuccessActivity.class);

        // A new list screen is opened so that it loads the just-bound card.
        l = bankList();
        RecyclerView list = l.findViewById(R.id.back_list_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // A RecyclerView makes no child views until it is laid out; without these two calls
        // getChildAt(0) would be null.
        list.layout(0, 0, 1000, 2000);
        show("cards", l.getWindow().getDecorView());
        tap(list.getChildAt(0).findViewById(R.id.item_ll));
        UnBindingBankCardActivity un = follow(l, UnBindingBankCardActivity.class);
        settle();
        // The unbind screen masks all but the last four digits, 2222 from 6222021111112222.
        assertEquals("**** **** **** 2222", text(un, R.id.bank_item_number));
        tap(un.findViewById(R.id.btn_yes));
        // After the confirm dialog's yes, a password dialog opens; only the six digits are entered
        // in it, and no button is tapped before the result is checked.
        dialogTap(R.id.tv_yes);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText("000000");
        settle();
        // A wrong PIN keeps the card bound and shows the server's message.
        assertEquals("wrong payment password", ShadowToast.getTextOfLatestToast());
        tap(un.findViewById(R.id.btn_yes));
        dialogTap(R.id.tv_yes);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText("123456");
        settle();
        assertTrue(un.isFinishing());
        // The server's list of bound cards arrives as a string, and "[]" means the card was
        // unbound.
        assertEquals(0, call("trade/pbsxybcl", token(), "{}").get("data").getAsString().equals("[]") ? 0 : 1);
    }

    @Test
    public void quickPayCardWithoutPasswordOrWithAWrongCodeOrOnTheBanksPage() {
        user(PHONES, null);
        BankListActivity l = bankList();
        // With no payment password set, adding a card first asks for one, and the dialog's yes
        // opens MoneyPassWordActivity.
        tap(l.findViewById(R.id.back_list_add));
        dialogTap(R.id.tv_yes);
        follow(l, MoneyPassWordActivity.class);

        // Sets the password on the server and in the local flag, so that the next add skips the
        // password dialog.
        call("user/pbpay", token(), "{\"password\":\"" + EncryptionUtils.md5("123456") + "\",\"hdtype\":\"2\"}");
        UserInfoObject.INSTANCE.setIssetpay("1");
        AddBankVerifySMSActivity sms = follow(addCard(l, "6222023333334444"), AddBankVerifySMSActivity.class);
        // Chooses a code that can never equal the one sent: 111111 if the real code is 000000,
        // else 000000.
        type(sms, R.id.code_phone_ed, "000000".equals(server.lastCode("13912345678")) ? "111111" : "000000");
        tap(sms.findViewById(R.id.btn_confirm));
        settle();
        // A wrong code keeps the SMS screen open.
        assertTrue(!sms.isFinishing());

        // a bank that binds on its own page (code 10001): the page opens with the card's id
        AddBankCardActivity add = addCard(bankList(), "6217005555556666");
        Intent page = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(SelectPayWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("parameter_webview_url");
        // The page URL's bindCardId must equal the card id passed in the
        // PARAMETER_WEBVIEW_TYPE_TWO extra.
        assertTrue(url, url.contains("bindCardId=" + page.getStringExtra("PARAMETER_WEBVIEW_TYPE_TWO")));
        assertTrue(add.isFinishing());
        // a link to another host loads without the app's bridge
        android.webkit.WebView web = Robolectric.buildActivity(SelectPayWebViewActivity.class, page).setup().get().findViewById(R.id.mWebView);
        // After a link to another host is followed, no "android" interface is found on the web
        // view.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page");
        assertNull(Shadows.shadowOf(web).getJavascriptInterface("android"));
        // the user binds on that page (its form posts back to the page's address); the card then shows in the list
        try {
            // An empty POST to the page's own address does what the page's form does; a 200 reply
            // means the card is bound.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // The list then holds one card; the card with the wrong code above is not among them.
        assertEquals(1, ((RecyclerView) bankList().findViewById(R.id.back_list_rv)).getAdapter().getItemCount());
    }
}

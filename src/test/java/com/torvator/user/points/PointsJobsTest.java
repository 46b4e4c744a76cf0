/*
 * Drives the points screens end to end under Robolectric. Most tests first make fresh users
 * through server calls and store the session in UserInfoObject the way a login would. They then
 * tap through the real activities and check two things: what the screens show, and the balances
 * the server returns from yau/pbqua, where 35 points read as 3500. Taps go through press, which
 * clears FastClickUtil's last-click time first. After any step that sends a request, settle runs
 * before views, dialogs or toasts are read. UserInfoObject and SPUtils are shared singletons, so
 * each test sets the fields it relies on itself.
 */
package com.torvator.user.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.EncryptionUtils;
import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.IntegralTransferActivity;
import com.torvator.user.activityjava.IntegralTransferQRCodeActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.ManualInputActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.MyTaskCenterActivity;
import com.torvator.user.activityjava.PlatformRewardActivity;
import com.torvator.user.activityjava.details.DetailsFrxtActivity;
import com.torvator.user.activityjava.details.ExchangeFrxtActivity;
import com.torvator.user.activityjava.details.ExchangeFrxtPayActivity;
import com.torvator.user.activityjava.zxing.EasyCaptureActivity;
import com.torvator.user.activityjava.zxing.EasyCaptureTwoActivity;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.AboutTaskScoreActivity;
import com.torvator.user.ui.activity.DetailsActivity;
import com.torvator.user.ui.activity.SignActivity;
import com.torvator.user.ui.activity.TaskScoreActivity;
import com.torvator.user.ui.activity.UserSetEmailActivity;
import com.torvator.user.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import appserver.TestPayments;

/** J36–J39: daily sign-in, tasks and rewards, transferring points, exchanging FRXT. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest extends AppTestBase {
    /**
     * Phone suffix counter shared by every test in the run. The first user() call gets 501, making
     * 1381000501, so each registration uses a number not used before in the run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(500);

    /** The envelope's data, once its code says the server did it. */
    protected static JsonObject data(JsonObject env) {
        // Fails with the whole envelope as the message, so a refused call shows the server's msg.
        // Being static, this hides AppTestBase.data rather than overriding it, so only calls
        // written in this class get the check.
        assertEquals(env.toString(), "10000", env.get("code").getAsString());
        return AppTestBase.data(env);
    }

    /** Registers a phone (payment password 123456) through the server's paths; returns {phone, id, token}. */
    private static String[] user() {
        String phone = "1381000" + PHONES.incrementAndGet();
        call("sms/pbsend", null, "{\"mobile\":\"" + phone + "\",\"type\":\"10\"}");
        // The SMS request has to come first, because server.lastCode reads the code the server
        // recorded for this phone.
        JsonObject d = data(call("user/pbregister", null, "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\""
                + server.lastCode(phone) + "\",\"password\":\"pw1234\",\"repassword\":\"pw1234\"}"));
        String token = d.get("token").getAsString();
        // The payment password goes over as the MD5 hex of 123456, which the transfer tests later
        // type in plain form into the pin dialog.
        data(call("user/pbpay", token, "{\"password\":\"" + EncryptionUtils.md5("123456") + "\",\"hdtype\":\"2\"}"));
        // The order of the array is relied on: 0 is the phone, used as the account name; 1 is the
        // user id, put in scanned codes; 2 is the token for server calls.
        return new String[]{phone, d.get("userid").getAsString(), token};
    }

    /** Keeps the user's session as the login screen does. */
    private static String[] login(String[] u) {
        // Only the client singleton changes and no server call is made, so the token from user()
        // is what later requests carry.
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(u[0]);
        UserInfoObject.INSTANCE.setUserPhone(u[0]);
        UserInfoObject.INSTANCE.setUserId(u[1]);
        UserInfoObject.INSTANCE.setUserToken(u[2]);
        UserInfoObject.INSTANCE.setMobile_prefix("86");
        // "1" lets the transfer screen go straight to the pin dialog. The transfer-rules test sets
        // "0" to reach the set-password path instead.
        UserInfoObject.INSTANCE.setIssetpay("1");
        return u;
    }

    /** The assets as yau/pbqua gives them: money and bonus points in fen, cloud coins in hundredths. */
    private static JsonObject assets(String[] u) {
        // The token passed in decides whose balances come back, so assets(to) reads the receiver's
        // without logging in as them.
        return data(call("yau/pbqua", u[2], "{}"));
    }

    /** Taps as a user would, well apart from the last tap (FastClickUtil reads the wall clock). */
    private static void press(android.view.View view) {
        // lastClickTime is a private static field, so reflection with a null target sets it. At 0,
        // the gap to the wall clock is huge, and a second tap in the same millisecond is not
        // dropped as a double click.
        try {
            java.lang.reflect.Field f = FastClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The reset comes first so that it applies to this very tap.
        tap(view);
    }

    /**
     * Fails with a ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * One sign-in gives 10 task score, and four places show it: the dialog, the sign screen, the
     * server and the task score screen. A second try the same day is blocked by the button and by
     * the server.
     */
    @Test
    public void signingInOnceADayAddsToTheTaskScore() {
        String[] u = login(user());
        DetailsActivity mine = openFromMine(R.id.fragment_home_ll_tokens_summary, DetailsActivity.class);
        press(mine.findViewById(R.id.ll_task_score));
        TaskScoreActivity score = follow(mine, TaskScoreActivity.class);
        settle();
        // A new user starts at 0, so the later 10 comes from this sign-in alone.
        assertEquals("0", text(score, R.id.tv_task_score));
        press(score.findViewById(R.id.btn_sign));
        SignActivity sign = follow(score, SignActivity.class);
        settle();
        show("sign", sign.getWindow().getDecorView());
        assertTrue(sign.findViewById(R.id.btn_sign).isEnabled());
        press(sign.findViewById(R.id.btn_sign));
        settle();
        // The latest dialog is the success one, shown once the sign-in request has settled.
        Dialog done = ShadowDialog.getLatestDialog();
        show("signed", done.getWindow().getDecorView());
        assertEquals("+10", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("1 " + sign.getString(R.string.unit_days), text(sign, R.id.tv_total_day));
        assertEquals("10", assets(u).get("usabletaskscore").getAsString());
        // The score screen is opened again from the assets screen and not just resumed, so it
        // loads the new value.
        press(mine.findViewById(R.id.ll_task_score));
        score = follow(mine, TaskScoreActivity.class);
        settle();
        assertEquals("10", text(score, R.id.tv_task_score));

        // the next visit the same day finds the button off, and the server refuses a second sign-in
        sign = openFromMine(R.id.ll_sign, SignActivity.class);
        settle();
        assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());
        // Called directly with the token, to show the server refuses too and not only the disabled
        // button; the balance stays at 10.
        assertEquals("already signed in today", call("yau/pbbmuc", u[2], "{\"signType\":1,\"nation\":\"zh\"}").get("msg").getAsString());
        assertEquals("10", assets(u).get("usabletaskscore").getAsString());
    }

    /** The row of a list whose texts include the given one (the list laid out as on a screen). */
    private static android.view.View row(RecyclerView list, String text) {
        // measure(0, 0) passes UNSPECIFIED specs, and laying out into 1000 by 5000 makes the
        // RecyclerView bind its rows. Before that, getChildCount is 0, and only rows that fit in
        // that height are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder all = new StringBuilder();
            texts(list.getChildAt(i), all);
            // Returns the first row that matches. The '|' separators keep a match from joining the
            // end of one view's text to the start of the next.
            if (all.toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    private static void texts(android.view.View v, StringBuilder out) {
        // Walks depth first, with a view before its children; EditText and Button are TextViews,
        // so their texts count too.
        if (v instanceof TextView) out.append('|').append(((TextView) v).getText());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /**
     * A new user's task list has eight entries. Finishing the email task turns its button to the
     * done label, while the identity task stays at Go. A weekly reward claimed once pays 1.00
     * bonus points and cannot be claimed again.
     */
    @Test
    public void tasksLeadToTheirScreensAndWeeklyRewardsAreReceivedOnce() {
        String[] u = login(user());
        MyTaskCenterActivity tasks = openFromMine("任务中心", MyTaskCenterActivity.class);
        settle();
        RecyclerView list = tasks.findViewById(R.id.rv_taskCenter);
        assertEquals(8, list.getAdapter().getItemCount());
        show("tasks", tasks.getWindow().getDecorView());
        press(row(list, "Set your email").findViewById(R.id.butt_intent));
        UserSetEmailActivity email = follow(tasks, UserSetEmailActivity.class);
        ((EditText) email.findViewById(R.id.et_input)).setText("me@example.com");
        press(email.findViewById(R.id.iv_right_text));
        settle();
        assertTrue(email.isFinishing());
        // Pausing and resuming the list plays the return from the email screen. The list is then
        // looked up again before its rows are read.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(tasks);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(tasks);
        settle();
        list = tasks.findViewById(R.id.rv_taskCenter);
        assertEquals("已完成", ((TextView) row(list, "Set your email").findViewById(R.id.butt_intent)).getText().toString());
        assertEquals("Go", ((TextView) row(list, "Verify your identity").findViewById(R.id.butt_intent)).getText().toString());

        // this week's and the last three weeks' rewards; one received is then marked so, and the points are the user's
        PlatformRewardActivity rewards = openFromMine("平台奖励", PlatformRewardActivity.class);
        settle();
        RecyclerView weeks = rewards.findViewById(R.id.mlistView);
        // Four rows: this week and the three before it.
        assertEquals(4, weeks.getAdapter().getItemCount());
        show("rewards", rewards.getWindow().getDecorView());
        weeks.measure(0, 0);
        weeks.layout(0, 0, 1000, 5000);
        // Child 0 is the first bound row once layout has run.
        press(weeks.getChildAt(0).findViewById(R.id.tv_status));
        settle();
        assertTrue(ShadowToast.showedToast("领取成功"));
        weeks = rewards.findViewById(R.id.mlistView);
        assertEquals(4, weeks.getAdapter().getItemCount());
        // 100 is 1.00 bonus points in fen, the only bonus this new user has.
        assertEquals("100", assets(u).get("usablebonus").getAsString());
        // the received week stays listed as received, and a touch on its label claims nothing more
        weeks.measure(0, 0);
        weeks.layout(0, 0, 1000, 5000);
        TextView received = weeks.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("已领取", received.getText().toString());
        int toasts = ShadowToast.shownToastCount();
        // Raw down and up events at (1, 1) are used instead of press, so the label handles the
        // touch as it would a finger's; the toast count must stay the same.
        received.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        received.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // what the task score is for: the help answers of type 3 (nothing in the app opens the screen: by intent)
        AboutTaskScoreActivity about = Robolectric.buildActivity(AboutTaskScoreActivity.class).setup().get();
        settle();
        show("about", about.getWindow().getDecorView());
        row(about.findViewById(R.id.rv_recyclerview), "What does VIP give me?");
    }

    /** Buys a year of VIP at the cashier, test code paying it as the user's payment app would: VIP, 199+199 cloud coins, 20 bonus points. */
    private static void vip(String[] u) {
        // The order is made for the goods id and paid online with option 303, and then
        // TestPayments.pay settles it at the server. That grants 39800 cloud coins in hundredths
        // and 2000 bonus in fen.
        String order = data(call("trade/pbpaor", u[2], "{\"goodid\":\"88888888\"}")).get("orderid").getAsString();
        data(call("trade/pbolpay", u[2], "{\"orderId\":\"" + order + "\",\"payOption\":\"303\"}"));
        TestPayments.pay(server, order);
    }

    /**
     * Setting the text fires the field's text watchers, so buttons enable just as they would on
     * typing.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the payment password into the dialog the screen shows. */
    private static void password(String pin) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText(pin);
        // No confirm button is pressed: the dialog acts on the pin itself, and settle lets its
        // request finish before toasts are read.
        settle();
    }

    /**
     * VIP coins go to another user by account, and VIP bonus goes by a scanned code. In each case
     * the sender pays the amount plus the 1% fee shown, and the receiver gets the amount.
     */
    @Test
    public void pointsAreTransferredByAccountAndByScannedCode() {
        String[] to = user();
        String[] me = login(user());
        vip(me);
        // by account: white points (cloud coins)
        IntegralTransferQRCodeActivity code = openFromMine(R.id.ll_transfer, IntegralTransferQRCodeActivity.class);
        press(code.findViewById(R.id.shoudong));
        ManualInputActivity input = follow(code, ManualInputActivity.class);
        // Next stays off while the account field is empty.
        assertFalse(input.findViewById(R.id.btn_next).isEnabled());
        type(input, R.id.ed_account_number, to[0]);
        press(input.findViewById(R.id.btn_next));
        settle();
        IntegralTransferActivity send = follow(input, IntegralTransferActivity.class);
        settle();
        assertEquals(to[0], text(send, R.id.user_name_tv));
        type(send, R.id.ed_number_money, "9");
        // An amount of 9 leaves Confirm off; 35 turns it on.
        assertFalse(send.findViewById(R.id.btn_yes).isEnabled());
        type(send, R.id.ed_number_money, "35");
        assertTrue(send.findViewById(R.id.btn_yes).isEnabled());
        show("transfer", send.getWindow().getDecorView());
        // the fee the screen announces from the server's rate (1%) is what the transfer costs on top
        assertEquals("Fee: 0.35 points", text(send, R.id.tv_number_money));
        press(send.findViewById(R.id.btn_yes));
        // The wrong pin gets a toast and the screen stays open, so Confirm is pressed again to
        // open a fresh dialog.
        password("000000");
        assertTrue(ShadowToast.showedToast("wrong payment password"));
        assertFalse(send.isFinishing());
        press(send.findViewById(R.id.btn_yes));
        password("123456");
        assertTrue(send.isFinishing());
        // 35.00 in hundredths: the receiver pays no fee.
        assertEquals("3500", assets(to).get("usablecloud").getAsString());
        assertEquals("36265", assets(me).get("usablecloud").getAsString());  // 398.00 - 35 - the 0.35 shown

        // by scanning the other user's red-points code (the camera's decoded text handed back as the scanner does)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EasyCaptureActivity scan = openFromMine(R.id.ll_scan, EasyCaptureActivity.class);
        settle();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(EasyCaptureTwoActivity.class.getName(), camera.getComponent().getClassName());
        // Type 4 takes the test to the red points transfer, as the fee label shows. The username
        // "x" is not displayed: the screen shows the receiver's phone, found from to[1].
        String qr = "{\"userId\":\"" + to[1] + "\",\"type\":\"4\",\"appid\":\"Torvator\",\"identity\":\"1\",\"username\":\"x\"}";
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        settle();
        send = follow(scan, IntegralTransferActivity.class);
        settle();
        assertEquals(to[0], text(send, R.id.user_name_tv));
        type(send, R.id.ed_number_money, "15");
        assertEquals("Fee: 0.15 red points", text(send, R.id.tv_number_money));
        press(send.findViewById(R.id.btn_yes));
        password("123456");
        assertTrue(send.isFinishing());
        assertEquals("1500", assets(to).get("usablebonus").getAsString());
        // 2000 from VIP, less 1500, less the 15 fee, gives 485.
        assertEquals("485", assets(me).get("usablebonus").getAsString());
    }

    /**
     * An unknown account is stopped on the input screen. A sender with no points is refused after
     * the correct pin. With no payment password, the dialog leads to the set-password screen.
     */
    @Test
    public void transfersNeedAKnownAccountEnoughPointsAndAPaymentPassword() {
        String[] to = user();
        login(user());
        IntegralTransferQRCodeActivity code = openFromMine(R.id.ll_transfer, IntegralTransferQRCodeActivity.class);
        press(code.findViewById(R.id.shoudong));
        ManualInputActivity input = follow(code, ManualInputActivity.class);
        type(input, R.id.ed_account_number, "nobody");
        press(input.findViewById(R.id.btn_next));
        settle();
        assertTrue(ShadowToast.showedToast("user not found"));
        // No started activity proves the transfer screen did not open for the unknown account.
        assertEquals(null, shadowOf(input).getNextStartedActivity());

        type(input, R.id.ed_account_number, to[0]);
        press(input.findViewById(R.id.btn_next));
        settle();
        IntegralTransferActivity send = follow(input, IntegralTransferActivity.class);
        settle();
        // This sender bought no VIP, so the transfer of 10 is refused by the server after the pin.
        type(send, R.id.ed_number_money, "10");
        press(send.findViewById(R.id.btn_yes));
        password("123456");
        settle();
        assertTrue(ShadowToast.showedToast("not enough points"));
        assertFalse(send.isFinishing());

        // no payment password yet: the dialog leads to setting one
        UserInfoObject.INSTANCE.setIssetpay("0");
        press(send.findViewById(R.id.btn_yes));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        follow(send, MoneyPassWordActivity.class);
    }

    /** Tops the balance up by 100.00 at the cashier (test code pays it) and buys the 100 bonus points pack with it. */
    private static void bonusPack(String[] u) {
        // amt is in fen, so 10000 is 100.00. pbube with id 1 and type 2 then buys the pack from
        // that balance, and the VIP's 2000 plus 10000 makes 12000.
        String order = data(call("trade/pbpay", u[2], "{\"amt\":\"10000\",\"payType\":\"303\"}")).get("orderid").getAsString();
        TestPayments.pay(server, order);
        data(call("yau/pbube", u[2], "{\"id\":\"1\",\"type\":\"2\"}"));
    }

    /** Lets the Alipay scheme resolve, as with the payment app installed. */
    private static void alipayInstalled() {
        // Robolectric resolves nothing unless told to. This ResolveInfo matches a VIEW intent for
        // that exact URI, so a check that the payment app can handle it succeeds.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info);
    }

    /** The assets screen (VIP members see their FRXT there). */
    private static DetailsActivity details() {
        // settle lets the screen load its values before the caller reads them.
        DetailsActivity d = openFromMine(R.id.fragment_home_ll_tokens_summary, DetailsActivity.class);
        settle();
        return d;
    }

    /**
     * An exchange of 100 red points shows 94.00 FRXT and a fee of 6.0. It only completes once the
     * fee order is paid; confirming before that shows a failure and leaves the screen open.
     */
    @Test
    public void vipMembersExchangeRedPointsForFrxtAfterPayingTheFee() {
        String[] me = login(user());
        vip(me);
        bonusPack(me);
        // 20 from VIP plus 100 from the pack, counted in fen.
        assertEquals("12000", assets(me).get("usablebonus").getAsString());
        SPUtils.INSTANCE.saveValue("userVip", "2");  // as the Mine tab stores the level from yau/pbquc
        alipayInstalled();
        DetailsActivity assets = details();
        press(assets.findViewById(R.id.ll_frxt));
        DetailsFrxtActivity frxt = follow(assets, DetailsFrxtActivity.class);
        assertEquals("0", text(frxt, R.id.tv_frxt));
        press(frxt.findViewById(R.id.btn_exchange));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        ExchangeFrxtActivity exchange = follow(frxt, ExchangeFrxtActivity.class);
        type(exchange, R.id.et_input, "150");
        // The button stays off at 150, above the 120.00 held, and turns on at 100.
        assertFalse(exchange.findViewById(R.id.ftoken_conversion).isEnabled());
        type(exchange, R.id.et_input, "100");
        assertTrue(exchange.findViewById(R.id.ftoken_conversion).isEnabled());
        press(exchange.findViewById(R.id.ftoken_conversion));
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("100.00", ((TextView) confirm.findViewById(R.id.dlg_number_tv)).getText().toString());
        // 100.00 less the 6.0 fee paid on the next screen leaves 94.00.
        assertEquals("94.00", ((TextView) confirm.findViewById(R.id.dlg_user_tv_two)).getText().toString());
        press(confirm.findViewById(R.id.btn_yes));
        ExchangeFrxtPayActivity pay = follow(exchange, ExchangeFrxtPayActivity.class);
        settle();
        show("fee", pay.getWindow().getDecorView());
        assertEquals("￥6.0", text(pay, R.id.tv_money));
        // The payment row is chosen by its label text before the order is confirmed.
        press(row(pay.findViewById(R.id.select_pay_lv), "Alipay"));
        press(pay.findViewById(R.id.bu_notarize));
        settle();
        WebView web = pay.findViewById(R.id.pay_webView);
        // The screen loads the cashier page as HTML data, and the order id is read from its
        // "Order" text.
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Order (\\w+)").matcher(page);
        assertTrue(page, m.find());

        // confirming before the fee is paid shows the failure; paid in the payment app, the exchange is done
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://pay?orderId=" + m.group(1));
        settle();
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        settle();
        // Unpaid, the screen stays open and a failure dialog follows, closed with its got-it
        // button.
        assertFalse(pay.isFinishing());
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_got_it));
        TestPayments.pay(server, m.group(1));  // test code, as the payment app would: the cashier takes no payment
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://pay?orderId=" + m.group(1));
        settle();
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        settle();
        assertTrue(ShadowToast.showedToast("兑换成功"));
        assertTrue(pay.isFinishing());
        // 12000 less the 10000 exchanged leaves 2000.
        assertEquals("2000", assets(me).get("usablebonus").getAsString());
        assets = details();
        // details() opens the assets screen again, so it reads the new FRXT.
        assertEquals("94.00", text(assets, R.id.tv_frxt));
    }

    /**
     * The level stored on the client decides the check, not the server's membership: the stored
     * level is 1 while the server has VIP, and the exchange shows a toast and opens nothing.
     */
    @Test
    public void frxtIsForVipMembersOnly() {
        vip(login(user()));
        DetailsActivity assets = details();
        // Stored after the assets screen is already open, so only the FRXT screen reads it.
        SPUtils.INSTANCE.saveValue("userVip", "1");  // the level the Mine tab stored before the membership began
        press(assets.findViewById(R.id.ll_frxt));
        DetailsFrxtActivity frxt = follow(assets, DetailsFrxtActivity.class);
        press(frxt.findViewById(R.id.btn_exchange));
        assertEquals(frxt.getString(R.string.toast_text_8), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(frxt).getNextStartedActivity());
    }

    /**
     * A logged-out user who opens the sign-in screen is sent to the login screen.
     */
    @Test
    public void signInAsksForALoginFirst() {
        // Clears the shared flag, which an earlier test in the same run may have left set.
        UserInfoObject.INSTANCE.setLogin(false);
        // the app's entries ask for the login before it (the Mine tab, the Home tab's sign-in): by intent
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        follow(sign, LoginActivityJava.class);
    }
}

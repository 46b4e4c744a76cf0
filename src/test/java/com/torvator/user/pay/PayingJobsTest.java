/*
 * End-to-end tests of the paying screens under Robolectric against the test server. user() creates
 * and logs in an account, sets its payment PIN and optionally tops up its balance. The screens are
 * then driven with press(), which clears the app's double-tap guard before each tap. Web-cashier
 * flows go through payAtCashier(), which reads the page, calls the screen's script bridge, marks
 * the order paid from test code and follows the page's link back. Outcomes are checked through
 * receipt screens, balance(), order() and other server queries, all using the session held in
 * UserInfoObject.
 */
package com.torvator.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.EncryptionUtils;
import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.ActivityDetailsActivity;
import com.torvator.user.activityjava.AliPayActivity;
import com.torvator.user.activityjava.BuUploadOrderActivity;
import com.torvator.user.activityjava.BusinessDetailsActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.NewSelectPayActivity;
import com.torvator.user.activityjava.OfflinePaymentsActivity;
import com.torvator.user.activityjava.RoyalCityPayActivity;
import com.torvator.user.activityjava.SelectPay;
import com.torvator.user.activityjava.SelectPayActivity;
import com.torvator.user.activityjava.SelectPayParticularsActivity;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.activityjava.WeChatActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.ShopsDetailsBeans;
import com.torvator.user.ui.activity.MerchantDetailsActivity;
import com.torvator.user.ui.activity.ServiceMerchantActivity;
import com.torvator.user.ui.adapter.MerchantDetailAdapter;
import com.torvator.user.activityjava.RoyalCityPayRedActivity;
import com.torvator.user.common.UserInfoObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import appserver.TestPayments;

/** J32–J35: paying a store in person, checkout and its cashier, merchant service, activity details. */
@RunWith(RobolectricTestRunner.class)
public class PayingJobsTest extends AppTestBase {
    /**
     * Starts at 500 and uses the "1391000" prefix, so these phones never collide with the safety
     * tests' "1390000" numbers.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(500);

    /** Plain HTTP to the server, as another client would; returns the envelope (or the page for non-.do paths). */
    private static String http(String path, String token, String body) {
        try {
            // Absolute URLs, such as a web view's last loaded page, are used unchanged. Relative
            // paths go under the server's /yps/ root.
            HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : server.url() + "/yps/" + path).openConnection();
            // The token goes in the Authorization header; with null, the request is anonymous.
            if (token != null) c.setRequestProperty("Authorization", token);
            // Only a body makes the request write output, which HttpURLConnection sends as a POST.
            // A null body leaves it a GET, as for cashier pages.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Reads the whole response. A non-2xx status makes getInputStream throw, and that ends
            // up in the RuntimeException below.
            try (InputStream in = c.getInputStream()) { in.transferTo(b); }
            return b.toString("UTF-8");
        } catch (Exception e) {
            // Wraps checked exceptions so that the helpers and tests need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** The envelope's data, once its code says the server did it. */
    protected static JsonObject data(JsonObject env) {
        // Hides the base class's data() with one that first fails the test unless the code is
        // "10000", showing the envelope in the message.
        assertEquals(env.toString(), "10000", env.get("code").getAsString());
        return AppTestBase.data(env);
    }

    /** A new user, logged in as the login screen stores it, with payment password 123456 and the given balance (fen) topped up at the cashier (test code pays it). */
    private static String user(long balance) {
        String phone = "1391000" + PHONES.incrementAndGet();
        call("sms/pbsend", null, "{\"mobile\":\"" + phone + "\",\"type\":\"10\"}");
        // Registration must succeed here, or the assertion in data() fails the test.
        data(call("user/pbregister", null, "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\""
                + server.lastCode(phone) + "\",\"password\":\"pw1234\",\"repassword\":\"pw1234\"}"));
        JsonObject d = data(call("user/pblogin", null, "{\"loginname\":\"" + phone + "\",\"password\":\"pw1234\"}"));
        String token = d.get("token").getAsString();
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(d.get("loginname").getAsString());
        UserInfoObject.INSTANCE.setUserPhone(phone);
        // The user id is kept so a test can open a payment screen addressed to the user's own id.
        UserInfoObject.INSTANCE.setUserId(d.get("userid").getAsString());
        UserInfoObject.INSTANCE.setUserToken(token);
        // Sets the payment PIN on the server. The server receives the MD5 of "123456", not the
        // digits.
        data(call("user/pbpay", token, "{\"hdtype\":\"2\",\"password\":\"" + EncryptionUtils.md5("123456") + "\"}"));
        UserInfoObject.INSTANCE.setIssetpay("1");  // as the home screen stores it from user/pbinfo
        // user(0) skips the top-up and leaves a zero balance.
        if (balance > 0) {
            // Creates a top-up order of the given fen with payType 303, and TestPayments then
            // marks it paid. user(10000) ends with balance() "100.00".
            String order = data(call("trade/pbpay", token, "{\"amt\":\"" + balance + "\",\"payType\":\"303\"}")).get("orderid").getAsString();
            TestPayments.pay(server, order);
        }
        return token;
    }

    private static String balance() {
        return data(call("yau/pbqua", UserInfoObject.INSTANCE.getUserToken(), "{}")).get("balance").getAsString();
    }

    /** Taps as a user would, a moment after the last tap: the app's double-tap guard reads the wall clock. */
    private static void press(View view) {
        try {
            java.lang.reflect.Field f = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // A missing field means the guard's layout changed, which is a test failure, not an
            // error to pass along.
            throw new AssertionError(e);
        }
        tap(view);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row of a dialog's list at the given position. */
    private static void pick(RecyclerView list, int position) {
        // A RecyclerView has no child rows until it is laid out, so getChildAt(position) would be
        // null without this step.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        press(list.getChildAt(position));
    }

    // ---- J32 pay a store in person ----

    private OfflinePaymentsActivity offline(String payee) {
        // The userId extra is the payee. Passing the user's own id triggers the self-payment
        // refusal.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OfflinePaymentsActivity.class)
                .putExtra("loginName", "Green Leaf Cafe").putExtra("userId", payee)
                .putExtra("userHeadUrl", "shop_cafe.png").putExtra("appId", "1");
        return Robolectric.buildActivity(OfflinePaymentsActivity.class, i).setup().get();
    }

    /** Types the amount and confirms; returns the ways dialog. */
    private static Dialog ways(OfflinePaymentsActivity a, String amount) {
        // Returns the latest dialog, so callers must not open another dialog between this call and
        // reading it.
        type(a, R.id.ed_number_money, amount);
        press(a.findViewById(R.id.yes_btn));
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void payingAStoreFromTheBalanceMovesTheMoneyAndShowsTheReceipt() {
        // Balance 100.00 before the payment.
        user(10000);
        OfflinePaymentsActivity a = offline("1001");
        Dialog ways = ways(a, "12.5");
        show("ways", ways.getWindow().getDecorView());
        RecyclerView list = ways.findViewById(R.id.dia_rv_pay_selete);
        // The ways dialog lists four payment ways; row 0 is the balance.
        assertEquals(4, list.getAdapter().getItemCount());
        pick(list, 0);  // the balance
        press(ways.findViewById(R.id.btn_yes));
        settle();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.ed_password)).setText("123456");
        settle();
        RoyalCityPayRedActivity receipt = follow(a, RoyalCityPayRedActivity.class);
        show("receipt", receipt.getWindow().getDecorView());
        // The receipt shows the amount as typed, "12.5", not with two decimals.
        assertEquals("¥ 12.5", ((TextView) receipt.findViewById(R.id.tv_money)).getText().toString());
        // 100.00 minus 12.50 leaves "87.50" on the server.
        assertEquals("87.50", balance());
    }

    /** The Alipay app as the phone would have it: something answers alipays:// links. */
    private static void installAlipay() {
        // Registers a resolver for a view intent on that link, so the app's check for an installed
        // app that opens it succeeds.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    /**
     * The cashier the web view shows takes no payment: test code pays the order, as the payment app would; the
     * cashier then links back to the app, and the web view follows that link.
     */
    private static void payAtCashier(WebView web) {
        ShadowWebView w = shadowOf(web);
        // Retries settle() up to ten times until the web view has loaded either inline HTML or a
        // URL, then continues even if neither arrived.
        for (int i = 0; i < 10 && w.getLastLoadDataWithBaseURL() == null && w.getLastLoadedUrl() == null; i++) settle();  // a busy machine
        // Inline HTML is read directly from the shadow. A loaded URL is fetched over HTTP to get
        // the same page text.
        String page = w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data : http(w.getLastLoadedUrl(), null, null);
        Object bridge = w.getJavascriptInterface("android");
        // Finds calls such as android.jsInvokeAndroidX("a\"b"). Group 1 is the method name and
        // group 2 is the quoted argument with its escapes, here "a\"b".
        Matcher js = Pattern.compile("android\\.(jsInvokeAndroid\\w*)\\((\"(?:[^\"\\\\]|\\\\.)*\")\\)").matcher(page);
        while (bridge != null && js.find()) {  // the page's script tells the app's bridge the payment on load
            try {
                // Gson reads the quoted literal as a JSON string, which removes the escapes, so
                // the bridge receives a"b just as the page's script would pass it.
                bridge.getClass().getMethod(js.group(1), String.class).invoke(bridge, new com.google.gson.Gson().fromJson(js.group(2), String.class));
            } catch (NoSuchMethodException e) {
                // this bridge lacks that call; the page checks for it
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The order id is the text between "Order " and the closing paragraph tag.
        Matcher order = Pattern.compile("Order ([^<]+)</p>").matcher(page);
        // The page must name an order, show it as unpaid and contain no form. The whole page is
        // the assertion message.
        assertTrue(page, order.find() && page.contains("Unpaid") && !page.contains("<form"));
        TestPayments.pay(server, order.group(1));
        // Reloads the cashier after payment; the paid page carries the link back into the app.
        String paid = http("cashier/" + order.group(1), null, null);
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(paid);
        assertTrue(paid, back.find());
        // Hands the link to the screen's own WebViewClient, as if the user had tapped it in the
        // web view.
        w.getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));
        settle();
    }

    /** Confirms the "have you paid?" question; returns the payment app link the screen opened first. */
    private static Intent confirmPaid(Activity a) {
        // The first activity the screen started must be a payment app link with the alipays or
        // weixin scheme, showing the screen handed off to the app before asking.
        Intent app = shadowOf(a).getNextStartedActivity();
        assertTrue(String.valueOf(app), app.getDataString().matches("(alipays|weixin)://.*"));
        // Answers yes on the latest dialog, which must be the "have you paid?" question at this
        // point.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        settle();
        return app;
    }

    /**
     * Looks up a trade by order number with the current session. tradeState is read as "0" before
     * payment and "1" after.
     */
    private static JsonObject order(String orderId) {
        return data(call("trade/pbxfbso", UserInfoObject.INSTANCE.getUserToken(), "{\"orderNo\":\"" + orderId + "\"}"));
    }

    @Test
    public void storePaymentRules() {
        // The balance is 10.00.
        String token = user(1000);
        // paying yourself is refused
        OfflinePaymentsActivity self = offline(UserInfoObject.INSTANCE.getUserId());
        // Opening a payment to one's own id shows the toast and closes the screen at once.
        assertEquals(self.getString(R.string.toast_text_7), ShadowToast.getTextOfLatestToast());
        assertTrue(self.isFinishing());
        // the balance row is greyed when it does not cover the amount; confirming without a way is refused
        OfflinePaymentsActivity a = offline("1001");
        // With no amount typed, confirm is disabled.
        assertFalse(a.findViewById(R.id.yes_btn).isEnabled());
        // 20 is more than the 10.00 balance, so row 0 shows its extra text view and confirming
        // with it is refused.
        Dialog ways = ways(a, "20");
        RecyclerView list = ways.findViewById(R.id.dia_rv_pay_selete);
        pick(list, 0);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.offline_item_tv_two).getVisibility());
        press(ways.findViewById(R.id.btn_yes));
        assertEquals(a.getString(R.string.toast_text_6), ShadowToast.getTextOfLatestToast());
        // a wrong payment password shows the server's message and pays nothing
        ways = ways(a, "2");
        pick(ways.findViewById(R.id.dia_rv_pay_selete), 0);
        press(ways.findViewById(R.id.btn_yes));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText("000000");
        settle();
        assertEquals("wrong payment password", ShadowToast.getTextOfLatestToast());
        // The refused payment left the balance unchanged at 10.00.
        assertEquals("10.00", balance());
        // without a payment password the screen offers to set one
        UserInfoObject.INSTANCE.setIssetpay("0");
        ways = ways(a, "2");
        pick(ways.findViewById(R.id.dia_rv_pay_selete), 0);
        press(ways.findViewById(R.id.btn_yes));
        // Answers yes to the offer to set a PIN, which opens the set-password screen.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        follow(a, MoneyPassWordActivity.class);
        // Going to set the PIN keeps the same session token.
        assertEquals(token, UserInfoObject.INSTANCE.getUserToken());
    }

    @Test
    public void storePaymentByAlipayOrWeChatIsPaidAtTheCashier() {
        user(0);
        installAlipay();
        // An installed package for the second payment app, so the screen finds it present.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The cashier base URL that the web view flow loads.
        UserInfoObject.INSTANCE.setWXH5(server.url() + "/yps/h5");  // as the home screen stores it from trade/pbsysconfig
        // Rows 2 and 3 skip the PIN dialog and go through the web cashier.
        for (int way : new int[]{2, 3}) {  // Alipay, WeChat Pay: no password
            OfflinePaymentsActivity a = offline("1001");
            Dialog ways = ways(a, "3.2");
            pick(ways.findViewById(R.id.dia_rv_pay_selete), way);
            press(ways.findViewById(R.id.btn_yes));
            settle();
            // The screen exposes its web view; the cashier is loaded there rather than in a new
            // screen.
            payAtCashier(a.getPayWebView());
            confirmPaid(a);
            RoyalCityPayRedActivity receipt = follow(a, RoyalCityPayRedActivity.class);
            show("receipt", receipt.getWindow().getDecorView());
            assertEquals("¥ 3.2", ((TextView) receipt.findViewById(R.id.tv_money)).getText().toString());
        }
    }

    // ---- J33 checkout ----

    @Test
    public void checkoutByAlipayOrWeChatIsPaidAtTheCashierAndTheStatusQueryShowsItPaid() {
        installAlipay();
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UserInfoObject.INSTANCE.setWXH5(server.url() + "/yps/h5");  // as the home screen stores it from trade/pbsysconfig
        for (int way : new int[]{2, 3}) {  // Alipay, WeChat Pay
            // A new user for each way, so each membership check starts from an account that has
            // not bought before.
            user(0);
            Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectPayActivity.class).putExtra("money", "1")
                    .putExtra("goodstype", "1").putExtra("shopId", "88888888").putExtra("goodsNumber", "1").putExtra("shopName", "VIP");
            SelectPayActivity a = Robolectric.buildActivity(SelectPayActivity.class, i).setup().get();
            settle();
            show("select pay", a.getWindow().getDecorView());
            // Confirming before choosing a way is refused with the choose-a-way toast.
            press(a.findViewById(R.id.buy_yes));
            assertEquals(a.getString(R.string.toast_text_2), ShadowToast.getTextOfLatestToast());
            RecyclerView list = a.getSelectPayLv();
            // Checkout lists five ways, one more than the store payment dialog.
            assertEquals(5, list.getAdapter().getItemCount());
            pick(list, way);
            press(a.findViewById(R.id.buy_yes));
            settle();
            payAtCashier(a.getPayWebView());
            confirmPaid(a);
            assertFalse(ShadowToast.showedToast(a.getString(R.string.pay_text_19)));
            assertTrue(a.isFinishing());
            // The paid checkout makes the account a member, which the server reports as isMember
            // "1".
            assertEquals("1", data(call("trade/pbqum", UserInfoObject.INSTANCE.getUserToken(), "{}")).getAsJsonObject("userMemberInfo").get("isMember").getAsString());
        }
    }

    /**
     * Money is in fen: "19900" appears on the details screen as RT199.00.
     */
    private NewSelectPayActivity vipPay() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewSelectPayActivity.class).putExtra("money", "19900")
                .putExtra("goodstype", "1").putExtra("goodId", "88888888").putExtra("goodsNumber", "1").putExtra("shopName", "VIP")
                .putExtra("goodName", "VIP one year").putExtra("rewardWt", "199").putExtra("rewardMt", "20").putExtra("Type", "1");
        NewSelectPayActivity a = Robolectric.buildActivity(NewSelectPayActivity.class, i).setup().get();
        settle();
        return a;
    }

    @Test
    public void vipPaidFromTheBalanceAfterThePasswordShowsItsDetails() {
        // 300.00 balance, enough for the 199.00 purchase.
        user(30000);
        NewSelectPayActivity a = vipPay();
        show("new select pay", a.getWindow().getDecorView());
        press(a.findViewById(R.id.bu_notarize));
        assertEquals(a.getString(R.string.toast_text_2), ShadowToast.getTextOfLatestToast());
        RecyclerView list = a.getmRecy();
        pick(list, 0);  // balance
        // The first round uses a wrong PIN, the second the right one. Each round re-confirms, so a
        // new confirm dialog and PIN dialog open.
        for (String pin : new String[]{"000000", "123456"}) {
            press(a.findViewById(R.id.bu_notarize));
            press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText(pin);
            settle();
        }
        // showedToast looks at every toast shown, so the wrong-PIN message from the first round is
        // still found after the second.
        assertTrue(ShadowToast.showedToast("wrong payment password"));
        SelectPayParticularsActivity details = follow(a, SelectPayParticularsActivity.class);
        settle();
        show("details", details.getWindow().getDecorView());
        assertEquals("RT199.00", ((TextView) details.findViewById(R.id.tv_data1)).getText().toString());
        assertEquals("WT199", ((TextView) details.findViewById(R.id.tv_data4)).getText().toString());
        // 300.00 minus 199.00 leaves "101.00".
        assertEquals("101.00", balance());
    }

    @Test
    public void otherCheckoutWaysReachTheCashierOrTheReceiptUpload() {
        user(0);
        // NewSelectPay: a way not covered is refused; the bank card (303) opens the cashier home, which is the order's cashier
        NewSelectPayActivity a = vipPay();
        // The balance row with a zero balance: confirming must start no screen.
        pick(a.getmRecy(), 0);
        press(a.findViewById(R.id.bu_notarize));
        settle();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Row 4 is the bank card way, which opens the cashier in a web view screen.
        pick(a.getmRecy(), 4);
        press(a.findViewById(R.id.bu_notarize));
        settle();
        WebViewActivity web = follow(a, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The order id is read from the loaded URL's orderId parameter.
        Matcher id = Pattern.compile("orderId=([^&]+)").matcher(url);
        assertTrue(url, id.find());
        assertEquals("0", order(id.group(1)).get("tradeState").getAsString());
        payAtCashier((WebView) web.findViewById(R.id.webview));
        // The order moved from state "0" to "1" only through the cashier flow.
        assertEquals("1", order(id.group(1)).get("tradeState").getAsString());

        // SelectPay (goods): Tapay (1) opens the order's cashier page, a bank transfer (200) the receipt upload
        String orderId = data(call("trade/pbpaor", UserInfoObject.INSTANCE.getUserToken(), "{\"goodid\":\"3001\",\"buyNum\":\"1\",\"deliverType\":\"2\"}")).get("orderid").getAsString();
        // paymentid "1" selects the first way; the bank transfer test below uses "200".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectPay.class).putExtra("orderid", orderId).putExtra("paymentid", "1")
                .putExtra("money", "28.00").putExtra("number", "1").putExtra("shopName", "Latte").putExtra("money_type", "CNY");
        SelectPay s = Robolectric.buildActivity(SelectPay.class, i).setup().get();
        // The row for the first external payment app is hidden on this screen.
        assertEquals(View.GONE, s.findViewById(R.id.ll_ali).getVisibility());
        press(s.findViewById(R.id.ll_tapay));
        press(s.findViewById(R.id.click));
        settle();
        web = follow(s, WebViewActivity.class);
        // The web view loads this order's cashier page on the server.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("/yps/cashier/" + orderId));
    }

    @Test
    public void bankTransferReceiptPhotoGoesToTheOrderForReview() throws Exception {
        user(0);
        String orderId = data(call("trade/pbpaor", UserInfoObject.INSTANCE.getUserToken(), "{\"goodid\":\"3001\",\"buyNum\":\"1\",\"deliverType\":\"2\"}")).get("orderid").getAsString();
        // paymentid "200" selects the bank transfer way, which leads to receipt upload.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectPay.class).putExtra("orderid", orderId).putExtra("paymentid", "200")
                .putExtra("money", "28.00").putExtra("number", "1").putExtra("shopName", "Latte").putExtra("money_type", "CNY");
        SelectPay s = Robolectric.buildActivity(SelectPay.class, i).setup().get();
        press(s.findViewById(R.id.ll_bank));
        press(s.findViewById(R.id.click));
        BuUploadOrderActivity upload = follow(s, BuUploadOrderActivity.class);
        show("upload", upload.getWindow().getDecorView());
        // Submitting without a photo is refused with a toast.
        press(upload.findViewById(R.id.btn_yes));
        assertEquals(upload.getString(R.string.blue_text_12), ShadowToast.getTextOfLatestToast());
        // the camera app takes the photo into the file the screen names
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Makes a camera app available, so the photo option has something to start.
        cameraInstalled();
        press(upload.findViewById(R.id.iv_phone));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        org.robolectric.shadows.ShadowActivity.IntentForResult shot = shadowOf(upload).getNextStartedActivityForResult();
        // The file path comes from the EXTRA_OUTPUT URI the screen passed to the camera.
        java.io.File photo = new java.io.File(((Uri) shot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        // The folder may not exist yet; writing would fail without it.
        photo.getParentFile().mkdirs();
        // A few bytes that begin with the PNG signature are enough for the screen to treat the
        // file as its photo.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Reports success as the camera would. The photo stays in the named file, so the result
        // intent is empty.
        shadowOf(upload).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        settle();
        press(upload.findViewById(R.id.btn_yes));
        settle();
        assertTrue(upload.isFinishing());
        JsonObject o = order(orderId);
        // After upload the order waits in state "2", paid by way "200", with the receipt image
        // stored under common/payment/.
        assertEquals("2", o.get("tradeState").getAsString());
        assertEquals("200", o.get("orderPayFrom").getAsString());
        assertTrue(o.get("receiptsImg").getAsString().startsWith("common/payment/"));
    }

    @Test
    public void paymentCodeReceiptCodeAndRechargeScreens() {
        com.torvator.user.ui.activity.ReceiptActivity r = Robolectric.buildActivity(com.torvator.user.ui.activity.ReceiptActivity.class).setup().get();
        // Setting an amount opens a second screen for a result.
        press(r.findViewById(R.id.tv_set_money));
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(r).getNextStartedActivityForResult();
        com.torvator.user.ui.activity.SetMoneyActivity set = Robolectric.buildActivity(com.torvator.user.ui.activity.SetMoneyActivity.class, ask.intent).setup().get();
        press(set.findViewById(R.id.btn_confirm));
        // Confirming with no amount shows the empty-input toast and stays open.
        assertEquals(set.getString(R.string.toastEmptyHint), ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_money, "8.80");
        press(set.findViewById(R.id.btn_confirm));
        assertTrue(set.isFinishing());
        // Returns the amount to the receipt screen, which then shows "8.80" and makes it visible.
        shadowOf(r).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertEquals("8.80", ((TextView) r.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_money).getVisibility());

        com.torvator.user.ui.activity.RechargeActivity top = Robolectric.buildActivity(com.torvator.user.ui.activity.RechargeActivity.class).setup().get();
        assertFalse(top.findViewById(R.id.btn_next).isEnabled());
        // The amount is typed with spaces; any non-empty text enables the next button.
        type(top, R.id.et_account, " 50 ");
        assertTrue(top.findViewById(R.id.btn_next).isEnabled());
        press(top.findViewById(R.id.btn_next));
        // The dialog shows "50", without the spaces.
        assertEquals("50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());

        com.torvator.user.ui.activity.PayActivity pay = Robolectric.buildActivity(com.torvator.user.ui.activity.PayActivity.class).setup().get();
        press(pay.findViewById(R.id.ll_pay_type));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wallet_pay));
        // Choosing the wallet row sets the pay mode label to the balance text.
        assertEquals(pay.getString(R.string.common_balance), ((TextView) pay.findViewById(R.id.tv_pay_mode)).getText().toString());
    }

    @Test
    public void qrScreensPollTheOrderUntilItIsPaid() {
        user(0);
        // One order, 3002 times two, shared by both screens in the loop.
        String orderId = data(call("trade/pbpaor", UserInfoObject.INSTANCE.getUserToken(), "{\"goodid\":\"3002\",\"buyNum\":\"2\",\"deliverType\":\"2\"}")).get("orderid").getAsString();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(AliPayActivity.class, WeChatActivity.class)) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("QRcode", server.url() + "/yps/cashier/" + orderId)
                    .putExtra("orderid", orderId).putExtra("select", "1").putExtra("number", "2").putExtra("money", "56.00").putExtra("shopName", "Shop");
            Activity a = Robolectric.buildActivity(screen, i).setup().get();
            show("qr", a.getWindow().getDecorView());
            // Pressing pay makes the screen query the order's state and move on only once it is
            // paid.
            press(a.findViewById(R.id.pay_yes));
            settle();
            if (screen == AliPayActivity.class) {
                // While the order is unpaid, the first screen starts nothing.
                assertEquals(null, shadowOf(a).getNextStartedActivity());  // not paid yet
                TestPayments.pay(server, orderId);  // test code, as the payment app would
                press(a.findViewById(R.id.pay_yes));
                settle();
            }
            // The second screen sees the order the first iteration paid, so it goes straight to
            // the paid screen without a new payment.
            RoyalCityPayActivity done = follow(a, RoyalCityPayActivity.class);
            show("paid", done.getWindow().getDecorView());
            assertTrue(a.isFinishing());
        }
    }

    // ---- J34 merchant service, J35 activity details ----

    @Test
    public void merchantServiceShowsTheTotalsAndTheStores() {
        // The user's invitation code, read from the server after user(2500) sets up the account.
        String invite = data(call("yau/pbqmi", user(2500), "{}")).get("invite").getAsString();
        // the cafe's owner (data.json) registers with the user's invitation code
        call("sms/pbsend", null, "{\"mobile\":\"13800001001\",\"type\":\"10\"}");
        // Registering the cafe owner's phone with the user's code as referrer makes the cafe one
        // of the user's stores.
        data(call("user/pbregister", null, "{\"mobile\":\"13800001001\",\"smscode\":\"" + server.lastCode("13800001001")
                + "\",\"password\":\"pw1234\",\"referrer\":\"" + invite + "\"}"));
        ServiceMerchantActivity a = Robolectric.buildActivity(ServiceMerchantActivity.class).setup().get();
        settle();
        show("merchant service", a.getWindow().getDecorView());
        // The service screen shows the total "25.00" and a store count of "1".
        assertEquals("25.00", ((TextView) a.findViewById(R.id.tv_merchant_total)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_merchant_text2)).getText().toString());
        press(a.findViewById(R.id.tv_details_merchant));
        MerchantDetailsActivity list = follow(a, MerchantDetailsActivity.class);
        settle();
        show("merchants", list.getWindow().getDecorView());
        MerchantDetailAdapter shops = (MerchantDetailAdapter) ((RecyclerView) list.findViewById(R.id.rv_recyclerview)).getAdapter();
        // Exactly one store, the cafe registered above.
        assertEquals(1, shops.getData().size());
        assertEquals("Green Leaf Cafe", shops.getData().get(0).getMerchantname());
    }

    @Test
    public void activityDetailsShowTheActivityAndItsGoodsAndStore() throws Exception {
        // Activity 5001 is one the server knows; 9999 below is not.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class).putExtra("activityID", "5001");
        ActivityDetailsActivity a = Robolectric.buildActivity(ActivityDetailsActivity.class, i).setup().get();
        settle();
        show("activity", a.getWindow().getDecorView());
        assertEquals("Weekend coffee 20% off", a.getShopTvName().getText().toString());
        assertEquals(View.VISIBLE, a.getActivityRlAddress().getVisibility());
        press(a.getBtnBuy());
        // Buying opens the goods screen for item 3001.
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3001", goods.getStringExtra("shopId"));
        // an activity the server doesn't know shows its message
        Robolectric.buildActivity(ActivityDetailsActivity.class, new Intent(i).putExtra("activityID", "9999")).setup();
        settle();
        assertEquals("no such activity", ShadowToast.getTextOfLatestToast());

        // The shop endpoint returns its data as a JSON string, so it is parsed a second time into
        // the bean the screen expects.
        ShopsDetailsBeans shop = new com.google.gson.Gson().fromJson(call("shop/pbshx", null, "{\"shopid\":\"2001\"}").get("data").getAsString(), ShopsDetailsBeans.class);
        BusinessDetailsActivity b = Robolectric.buildActivity(BusinessDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessDetailsActivity.class).putExtra("shopsDetailsBeans", shop)).setup().get();
        show("business", b.getWindow().getDecorView());
        assertEquals("Coffee and light meals", ((TextView) b.findViewById(R.id.tv_introduce)).getText().toString());
        // The store has one image in its gallery.
        assertEquals(1, ((RecyclerView) b.findViewById(R.id.recycler_img)).getAdapter().getItemCount());
    }
}

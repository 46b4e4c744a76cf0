/*
 * Tests the app's in-app web pages against the test server: the URL each page loads, and the
 * methods its "android" JavaScript bridge offers. Users are registered and logged in through the
 * server's calls, and the login is kept in UserInfoObject. A service page is started with
 * WebViewImServiceActivity.startActivity from the application, and openFromApp builds the activity
 * from the intent that was recorded. Bridge methods are called directly from the tests, and the
 * tests check the activity each one starts, the toast, clipboard or dialog it shows, and whether
 * the page finishes.
 */
package com.torvator.user.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.activityjava.webview.WebViewImServiceActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** J48: the in-app web pages, their URL parameters and the JS bridge "android" the pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest extends AppTestBase {
    /**
     * Counts users across the class; ++phones with %04d makes the first phone 13600000001.
     */
    private static int phones;

    @Before
    public void allowAndResetTheTapGuard() throws Exception {
        // Storage and location permissions are granted before each test, so no test meets a
        // permission request for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        java.lang.reflect.Field last = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Moves the last tap far back so that the first tap of the test counts; halving keeps a
        // subtraction from the current time from overflowing.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** A registered user with the password pass1234; its phone. */
    private static String register() throws Exception {
        String phone = "1360000" + String.format("%04d", ++phones);
        call("sms/pbsend", "", "mobile", phone, "type", "10");
        // A registration that fails stops the test here with the server's code, rather than later
        // at login.
        assertEquals("10000", call("user/pbregister", "", "mobile", phone, "smscode", server.lastCode(phone), "password", "pass1234", "mobileprefix", "86").get("code").getAsString());
        return phone;
    }

    private static void logIn(String phone) throws Exception {
        // This login reply carries its data as a JSON string, so it is parsed a second time into
        // an object.
        JsonObject d = new Gson().fromJson(call("user/pblogin", "", "loginname", phone, "password", "pass1234").get("data").getAsString(), JsonObject.class);
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserPhone(phone);
        UserInfoObject.INSTANCE.setUserId(d.get("userid").getAsString());
        UserInfoObject.INSTANCE.setUserToken(d.get("token").getAsString());
    }

    private static <T extends android.app.Activity> T openFromApp(Class<T> screen) {
        // Reads the next activity started on the application, which is where startActivity from
        // the application context records it, and fails if it is of another class.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return a;
    }

    private static WebViewImServiceActivity imPage(String url) {
        // Started from the application context, so openFromApp finds its intent on the
        // application's shadow.
        WebViewImServiceActivity.startActivity(RuntimeEnvironment.getApplication(), "Service", url, "1");
        return openFromApp(WebViewImServiceActivity.class);
    }

    private static WebViewImServiceActivity.PayCallBack bridge(WebViewImServiceActivity page) {
        // Returns null when no "android" interface is registered, which the host test relies on.
        return (WebViewImServiceActivity.PayCallBack) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    private static String lastUrl(android.app.Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void webPageLoadsTheUrlWithTheAppsParametersAndItsBridgeEndsPayments() throws Exception {
        logIn(register());
        String url = server.url() + "/yps/page/us";
        // Opened from the mine page's menu entry with this label; the toolbar then shows the
        // About-us title.
        WebViewActivity page = openFromMine("关于我们", WebViewActivity.class);
        settle();
        show("web", page.getWindow().getDecorView());
        assertEquals(page.getString(R.string.AboutUs_title), ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        String loaded = lastUrl(page);
        assertTrue(loaded, loaded.startsWith(url + "?"));
        // The app appends its own query parameters after "?": version flag 00, the user's token as
        // Authorization, a UI-Language key with any value, and Plat=android.
        for (String p : new String[]{"versionflag=00", "Authorization=" + UserInfoObject.INSTANCE.getUserToken(), "UI-Language=", "Plat=android"})
            assertTrue(loaded, loaded.contains(p));

        // The bridge object is reached by reflection, since no cast to its class is made here.
        Object js = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android");
        // A finished bank-card payment opens the bank-card list and closes the page.
        js.getClass().getMethod("payBankCardSuccess").invoke(js);
        assertEquals(BankListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void serviceBridgeCopiesShowsTheMapSavesThePictureAndEndsPayments() throws Exception {
        logIn(register());
        WebViewImServiceActivity page = imPage(server.url() + "/yps/page/customer");
        assertTrue(lastUrl(page).contains("Authorization=" + UserInfoObject.INSTANCE.getUserToken()));
        WebViewImServiceActivity.PayCallBack js = bridge(page);

        // The bridge takes JSON, and only its text value is copied to the clipboard.
        js.copyTextToPasteboard("{\"text\":\"ORDER-42\"}");
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ORDER-42", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // An empty latitude only shows a toast; no map screen starts.
        js.getShowMap("{\"latitude\":\"\",\"longitude\":\"113.2\",\"fcAddress\":\"Main St 1\",\"fcTitle\":\"Shop\"}");
        assertEquals(page.getString(R.string.toast_text_4), ShadowToast.getTextOfLatestToast());
        js.getShowMap("{\"latitude\":\"23.1\",\"longitude\":\"113.2\",\"fcAddress\":\"Main St 1\",\"fcTitle\":\"Shop\"}");
        // With both coordinates present, the navigation screen gets the latitude and the shop
        // title as extras.
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("23.1", map.getStringExtra("lat"));
        assertEquals("Shop", map.getStringExtra("shopName"));

        // The save-picture call shows a dialog fragment, so the loop below searches the fragments;
        // the last one with a shown dialog wins.
        js.SavePic("{\"goodName\":\"Tea set\",\"goodPrice\":\"9.90\",\"codeContent\":\"https://shop/goods/7\"}");
        settle();
        Dialog save = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) save = ((DialogFragment) f).getDialog();
        assertNotNull(save);
        assertEquals("Tea set", ((TextView) save.findViewById(R.id.tv_shop_name)).getText().toString());

        // A member payment opens the VIP screen and closes the page.
        js.payMemberSuccess();
        assertEquals(VipActivityJava.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // A second page is used because the first is already finishing; a plain payment just
        // closes it.
        WebViewImServiceActivity other = imPage(server.url() + "/yps/page/customer");
        bridge(other).paySuccess();
        assertTrue(other.isFinishing());
    }

    @Test
    public void serviceBridgeStaysWithPagesOnTheServiceHost() throws Exception {
        // Runs without a login, since only the bridge's presence is checked.
        WebViewImServiceActivity page = imPage(server.url() + "/yps/page/customer");
        WebView web = page.findViewById(R.id.webview);
        // Navigating to another host removes the bridge, and coming back to the service host
        // registers it again.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page");
        assertNull(bridge(page));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/yps/page/customer");
        assertNotNull(bridge(page));
    }

    @Test
    public void pageAsksTheAppToLogInAndGetsTheShopToken() throws Exception {
        String phone = register();
        WebViewImServiceActivity page = imPage(server.url() + "/yps/h5/goods/7");
        bridge(page).useAppLogin();
        // The page starts the login screen for a result with request code 1003.
        ShadowActivity.IntentForResult ask = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivityJava.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(1003, ask.requestCode);

        // Builds the login screen from the recorded intent, then fills the phone and password and
        // ticks the checkbox before the tap.
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class, ask.intent).setup().get();
        settle();
        ((EditText) login.findViewById(R.id.login_activity_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_activity_password_et)).setText("pass1234");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(login.findViewById(R.id.btn_confirm));
        settle();
        assertTrue(login.isFinishing());
        // A successful login closes the screen with result code 1004.
        assertEquals(1004, shadowOf(login).getResultCode());

        // The login result is passed back to the page, which then loads a javascript: URL that
        // hands the new token to its setUserToken function.
        shadowOf(page).receiveResult(ask.intent, 1004, shadowOf(login).getResultIntent());
        settle();
        assertEquals("javascript:setUserToken('" + UserInfoObject.INSTANCE.getUserToken() + "')", lastUrl(page));
    }
}

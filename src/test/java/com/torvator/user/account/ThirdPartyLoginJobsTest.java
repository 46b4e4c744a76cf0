package com.torvator.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.activityjava.login.BindingWeChatActivity;
import com.torvator.user.activityjava.login.RegisterStepCodeNewTwoActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J06: WeChat / Alipay sign-in; an id not yet bound goes through phone binding first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginJobsTest extends AppTestBase {

    /** Each test's clock starts afresh: forget the double-tap guard's last tap from an earlier test. */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static LoginActivityJava signIn(int icon) {
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(login.findViewById(icon));
        settle();
        return login;
    }

    /** Binding screen: the phone, the agreement, confirm; then the code screen with the SMS code. */
    private static LoginCodeTwoActivity bind(LoginActivityJava login, String phone, boolean registered) {
        BindingWeChatActivity bind = follow(login, BindingWeChatActivity.class);
        show("bind", bind.getWindow().getDecorView());
        type(bind.getWindow().getDecorView(), R.id.login_activity_phone_et, phone);
        ((CheckBox) bind.findViewById(R.id.login_cb)).setChecked(true);
        tap(bind.findViewById(R.id.btn_confirm));
        settle();
        LoginCodeTwoActivity code = follow(bind, LoginCodeTwoActivity.class);
        show("code", code.getWindow().getDecorView());
        assertEquals(code.getString(registered ? R.string.binding_we_chat_text_1 : R.string.manual_input_text_5),
                ((TextView) code.findViewById(R.id.btn_confirm)).getText().toString());
        // the user allows storage and location when asked (code login takes a location fix)
        Shadows.shadowOf(code.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        type(code.getWindow().getDecorView(), R.id.code_phone_ed, server.lastCode(phone));
        tap(code.findViewById(R.id.btn_confirm));
        settle();
        return code;
    }

    /** The sign-in ids are JVM-wide settings: later tests get the stand-ins' own defaults back. */
    @After
    public void clearSignInIds() {
        System.clearProperty("torvator.wechat.openid");
        System.clearProperty("torvator.alipay.userid");
    }

    @Test
    public void weChatBindsANewPhoneByRegisteringAndThenLogsInAtOnce() {
        System.setProperty("torvator.wechat.openid", "wx-open-j06-a");
        String phone = "13900000061";
        LoginCodeTwoActivity code = bind(signIn(R.id.iv_wx_login), phone, false);
        RegisterStepCodeNewTwoActivity two = follow(code, RegisterStepCodeNewTwoActivity.class);
        UserInfoObject.INSTANCE.setAddressCodeTwo("+44"); // a country that needs no area
        two = Robolectric.buildActivity(RegisterStepCodeNewTwoActivity.class, two.getIntent()).setup().get();
        type(two.getWindow().getDecorView(), R.id.ed_code, "secret66");
        tap(two.findViewById(R.id.btn_confirm));
        settle();
        follow(two, MainActivity.class);
        assertEquals(phone, UserInfoObject.INSTANCE.getUserPhone());

        // now bound: the next WeChat sign-in logs in straight away
        UserInfoObject.INSTANCE.setUserPhone("");
        follow(signIn(R.id.iv_wx_login), MainActivity.class);
        assertEquals(phone, UserInfoObject.INSTANCE.getUserPhone());
    }

    @Test
    public void alipayBindsARegisteredPhoneByCodeLogin() {
        // a registered phone (the register path of J07 is covered there): WeChat binding registers it
        System.setProperty("torvator.wechat.openid", "wx-open-j06-b");
        System.setProperty("torvator.alipay.userid", "2088000000000062");
        String phone = "13900000062";
        LoginCodeTwoActivity code = bind(signIn(R.id.iv_wx_login), phone, false);
        RegisterStepCodeNewTwoActivity two = follow(code, RegisterStepCodeNewTwoActivity.class);
        UserInfoObject.INSTANCE.setAddressCodeTwo("+44");
        two = Robolectric.buildActivity(RegisterStepCodeNewTwoActivity.class, two.getIntent()).setup().get();
        type(two.getWindow().getDecorView(), R.id.ed_code, "secret62");
        tap(two.findViewById(R.id.btn_confirm));
        settle();
        follow(two, MainActivity.class);

        // Alipay with the server's authInfo: not bound yet, so the same phone binds by code login
        UserInfoObject.INSTANCE.setUserPhone("");
        code = bind(signIn(R.id.iv_zfb_login), phone, true);
        follow(code, MainActivity.class);
        assertEquals(phone, UserInfoObject.INSTANCE.getUserPhone());
        UserInfoObject.INSTANCE.setUserPhone("");
        follow(signIn(R.id.iv_zfb_login), MainActivity.class);
        assertEquals(phone, UserInfoObject.INSTANCE.getUserPhone());
    }
}

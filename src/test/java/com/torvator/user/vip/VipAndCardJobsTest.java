/*
 * Drives the bonus point, VIP, coupon and gift card screens under Robolectric against the test
 * server, and checks both what the screens show and what the server then holds. Each test creates
 * fresh users with loggedIn. It registers a numbered phone, sets the payment password through the
 * API and mirrors the session into the UserInfoObject singleton that the screens read. Money moves
 * only when TestPayments.pay settles an order that the app or a direct call created, so tests can
 * check the unpaid and paid states in turn. Helpers lay out RecyclerViews so their rows bind, and
 * find the showing dialog fragment or the latest popup so its buttons can be tapped.
 */
package com.torvator.user.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.EncryptionUtils;
import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.CardActivateActivity;
import com.torvator.user.activityjava.CardBagActivity;
import com.torvator.user.activityjava.GivingRecordsActivity;
import com.torvator.user.activityjava.HistoryActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.NewSelectPayActivity;
import com.torvator.user.activityjava.PastDueCardActivity;
import com.torvator.user.activityjava.TiedCardActivity;
import com.torvator.user.activityjava.TopUPActivity;
import com.torvator.user.activityjava.TopUpBonusPointsActivity;
import com.torvator.user.activityjava.TradingRecordctivity;
import com.torvator.user.activityjava.VipActivityJava;
import com.torvator.user.activityjava.VipOpenRecordActivity;
import com.torvator.user.activityjava.VipParticularsActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.CouponsActivity;
import com.torvator.user.ui.activity.PartnerActivity;
import com.torvator.user.ui.activity.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.TestPayments;


/** J40–J43: buying bonus points, VIP (buy, renew, trial, records), coupons (give, history) and gift cards. */
@RunWith(RobolectricTestRunner.class)
public class VipAndCardJobsTest extends AppTestBase {
    /**
     * Counter behind loggedIn's phone numbers. It is incremented before use, so the first call
     * gives 13710000001 and each later call gives a new number.
     */
    private static int phones;

    /**
     * Zeroes FastClickUtil's private static lastClickTime through reflection before each test, so
     * a tap time left by an earlier test does not carry over. The null target works because the
     * field is static.
     */
    @Before
    public void resetTapGuard() throws Exception {
        java.lang.reflect.Field f = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    /** Registers a user with the payment password 123456 and keeps the session as the app's login does; gives the phone. */
    private static String loggedIn() throws Exception {
        // Seven fixed digits plus the counter padded to four; for example, counter 12 gives
        // 13710000012, an eleven-digit phone.
        String phone = "1371000" + String.format("%04d", ++phones);
        registerAndLogIn(phone);
        // The payment password reaches the server as its MD5 hash, and the call must answer code
        // 10000 for the test to go on.
        assertEquals("10000", call("user/pbpay", token(), "password", EncryptionUtils.md5("123456"), "hdtype", "2").get("code").getAsString());
        // The screens read these flags from the singleton instead of asking the server, so they
        // are set by hand to match: a payment password exists, the prefix is 86 and the ID check
        // is passed. Later tests change issetpay and getisIdCard to reach the other branches.
        UserInfoObject.INSTANCE.setIssetpay("1");
        UserInfoObject.INSTANCE.setMobile_prefix("86");
        UserInfoObject.INSTANCE.setGetisIdCard("1");
        return phone;
    }

    /**
     * Reads the singleton on each call, so after a test swaps the token, every later call acts as
     * the other user.
     */
    private static String token() { return UserInfoObject.INSTANCE.getUserToken(); }

    /** Tops the balance up at the server's cashier; test code pays it, as a bank payment would (the cashier takes none). */
    private static void fund(String yuanInFen) throws Exception {
        // Amounts are in fen: fund("10000") later shows as a balance of 100.00. The order is
        // created unpaid, and only TestPayments.pay credits it.
        String id = data(call("trade/pbpay", token(), "amt", yuanInFen, "payType", "303")).get("orderid").getAsString();
        TestPayments.pay(server, id);
    }

    /**
     * Returns the current balance and bonus as the server reports them, read fresh on each call.
     */
    private static JsonObject assets() throws Exception { return data(call("yau/pbqua", token())); }

    /** By intent, for the screens nothing in the app opens. */
    private static <T extends Activity> T open(Class<T> c) {
        // setup() takes the activity through create, start and resume before settle() runs.
        T a = Robolectric.buildActivity(c).setup().get();
        settle();
        return a;
    }

    /** Reached from the Mine tab's entry, as a user goes back to it. */
    private static <T extends Activity> T open(Object entry, Class<T> c) {
        // entry is either a view id such as R.id.tv_vip or a label such as 卡片激活; the tests pass
        // both kinds.
        T a = openFromMine(entry, c);
        settle();
        return a;
    }

    /**
     * Returns the first DialogFragment whose dialog is showing, or null when none is, so a caller
     * that expects a dialog fails on the null.
     */
    private static Dialog fragmentDialog(FragmentActivity a) {
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                return ((DialogFragment) f).getDialog();
        return null;
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Rows are bound only once the RecyclerView is measured and laid out. Forcing a 4000 by
        // 4000 pixel layout binds every row that fits, and rows beyond that stay unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        return rv;
    }

    /**
     * Throws NullPointerException when the row at pos is not bound, for example when list() was
     * not called again after the data changed.
     */
    private static View row(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * A TextView, including buttons and edit fields, gives its own text. A group gives its
     * children's texts depth first, in child order, with no separator; this is how the indicator's
     * tab labels read as (2)(2)(0)(0).
     */
    private static String texts(View v) {
        if (v instanceof TextView) return text(v);
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static String text(Activity a, int id) { return text(a.findViewById(id)); }

    /**
     * Robolectric records each popup shown and this returns only the latest, so after the gift
     * popup gives way to the confirm popup it yields the confirm popup.
     */
    private static PopupWindow popup() {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---- J40 ----

    @Test
    public void claimingBonusPointsPaysTheFeeFromTheBalanceOnce() throws Exception {
        // A fresh user has a zero balance; fund("10000") then puts 100.00 on it, exactly the fee
        // of the first pack.
        loggedIn();
        fund("10000");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TopUpBonusPointsActivity.class);
        TopUpBonusPointsActivity a = Robolectric.buildActivity(TopUpBonusPointsActivity.class, start).setup().get();
        settle();
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.rv_recyclerview);
        // The server offers two packs. Row 0 grants +100, and both buttons start with the
        // unclaimed label _38.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("+100", text(row(rv, 0, R.id.tv_money)));
        assertEquals(a.getString(R.string.asset_detail_item_text_38), text(row(rv, 0, R.id.btn_yes)));
        tap(row(rv, 0, R.id.btn_yes));
        Dialog ask = fragmentDialog(a);
        // The confirm dialog fills the fee, 100.00, into the string's placeholder.
        assertEquals(String.format(a.getString(R.string.asset_detail_item_text_42), "100.00"), text(ask.findViewById(R.id.tv_content)));
        tap(ask.findViewById(R.id.tv_yes));
        settle();
        // The list is laid out again after the claim, so the rebound rows show the refreshed
        // state.
        rv = list(a.getWindow().getDecorView(), R.id.rv_recyclerview);
        show("bonus packs", a.getWindow().getDecorView());
        // Only the claimed pack switches to label _39; the other pack keeps _38.
        assertEquals(a.getString(R.string.asset_detail_item_text_39), text(row(rv, 0, R.id.btn_yes)));
        assertEquals(a.getString(R.string.asset_detail_item_text_38), text(row(rv, 1, R.id.btn_yes)));
        // A 100.00 balance minus the 100.00 fee leaves 0.00, and the bonus grows by the pack's
        // 100.
        assertEquals("0.00", assets().get("balance").getAsString());
        assertEquals("100.00", assets().get("bonus").getAsString());
        // a claimed pack is claimed once: paying again is refused and the money stays
        fund("10000");
        tap(row(rv, 0, R.id.btn_yes));
        tap(fragmentDialog(a).findViewById(R.id.tv_yes));
        settle();
        // The second fund's 100.00 is untouched and the bonus stays at 100.00, so the repeated
        // claim moved no money.
        assertEquals("100.00", assets().get("balance").getAsString());
        assertEquals("100.00", assets().get("bonus").getAsString());
    }

    @Test
    public void bonusPointsCancelOrShortBalanceChangeNothing() throws Exception {
        // There is no fund call, so the balance stays at 0.00, too little for any pack.
        loggedIn();
        TopUpBonusPointsActivity a = open(TopUpBonusPointsActivity.class);
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.rv_recyclerview);
        tap(row(rv, 1, R.id.btn_yes));
        // Cancelling the dialog must not claim the pack; the second attempt then confirms with
        // nothing to pay from.
        tap(fragmentDialog(a).findViewById(R.id.tv_cancel));
        tap(row(rv, 1, R.id.btn_yes));
        tap(fragmentDialog(a).findViewById(R.id.tv_yes));
        settle();
        rv = list(a.getWindow().getDecorView(), R.id.rv_recyclerview);
        // After both attempts, row 1 keeps its unclaimed label and the bonus stays 0.00.
        assertEquals(a.getString(R.string.asset_detail_item_text_38), text(row(rv, 1, R.id.btn_yes)));
        assertEquals("0.00", assets().get("bonus").getAsString());
    }

    // ---- J41 ----

    private static String inDays(int days) {
        // Gives today plus the given days as yyyy-MM-dd in the default time zone. 24L makes the
        // product a long, since 30 days is 2,592,000,000 ms, past int's limit of 2,147,483,647.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only the fields declared on that exact class, so the loop climbs
        // through the superclasses. The first match from the subclass upward wins, and
        // NoSuchFieldException comes only when no class declares the name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try { java.lang.reflect.Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { }
        throw new NoSuchFieldException(name);
    }

    @Test
    public void buyingVipOpensThePayScreenWithItsOrderAndThePaidLevelShowsEverywhere() throws Exception {
        loggedIn();
        VipActivityJava vip = openFromMine(R.id.tv_vip, VipActivityJava.class);
        settle();
        // Before any choice, the button offers the default package at 199.00 and the status line
        // reads as a common member.
        assertEquals(String.format(vip.getString(R.string.Immediately_opened), "199.00"), text(vip, R.id.bu_renew));
        assertEquals(vip.getString(R.string.Vip_common), text(vip, R.id.tv_time));
        RecyclerView rv = list(vip.getWindow().getDecorView(), R.id.rv_vip);
        // Picking row 1 switches the button's price to 25.00.
        tap(row(rv, 1, R.id.re_All));
        assertEquals(String.format(vip.getString(R.string.Immediately_opened), "25.00"), text(vip, R.id.bu_renew));
        tap(vip.findViewById(R.id.bu_renew));
        // peek, unlike get, leaves the intent in the shadow's queue.
        Intent next = shadowOf(vip).peekNextStartedActivity();
        // money is in fen here: 25.00 yuan is sent as 2500.
        assertEquals("2500", next.getStringExtra("money"));
        assertEquals("88888887", next.getStringExtra("goodId"));
        assertEquals("1", next.getStringExtra("Type"));
        NewSelectPayActivity pay = follow(vip, NewSelectPayActivity.class);
        settle();
        assertEquals("￥25.00", text(pay, R.id.tv_money));
        // The order id is held only by the pay screen's presenter, so it is read from mPresenter
        // through field().
        String orderId = (String) field(field(pay, "mPresenter"), "orderId");
        assertNotNull(orderId);

        // at the cashier the order stays unpaid; test code pays it as the bank would, and the level and expiry come from the server
        call("trade/pbolpay", token(), "orderId", orderId, "payOption", "303");
        assertEquals(vip.getString(R.string.Vip_common), text(open(R.id.tv_vip, VipActivityJava.class), R.id.tv_time));
        TestPayments.pay(server, orderId);
        vip = open(R.id.tv_vip, VipActivityJava.class);
        // After payment the expiry is 30 days from today. The status line only has to contain that
        // date, and on failure the assertion message is the line's text.
        assertTrue(text(vip, R.id.tv_time), text(vip, R.id.tv_time).contains(inDays(30)));
        // A member is now offered a renewal at the default 199.00 instead of an opening.
        assertEquals(String.format(vip.getString(R.string.vt_renew), "199.00"), text(vip, R.id.bu_renew));
        VipActivity kt = open(VipActivity.class);  // by intent: nothing opens it
        // VipActivity shows the bare expiry date, so it must equal inDays(30) exactly.
        assertEquals(inDays(30), text(kt, R.id.to_date));
        assertEquals(kt.getString(R.string.VipActivity_text2), text(kt, R.id.btn_action));

        tap(vip.findViewById(R.id.iv_right_text));
        VipParticularsActivity records = follow(vip, VipParticularsActivity.class);
        settle();
        rv = list(records.getWindow().getDecorView(), R.id.userRecyclerview);
        // There is one record, for the paid order, marked 支付成功.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("支付成功", text(row(rv, 0, R.id.tv_state_payment)));
        tap(row(rv, 0, R.id.linear_all));
        VipOpenRecordActivity detail = follow(records, VipOpenRecordActivity.class);
        settle();
        show("vip record", detail.getWindow().getDecorView());
        assertEquals("￥25.00", text(detail, R.id.tv_vip1));
        assertEquals("银行卡支付", text(detail, R.id.tv_vip3));
        // The record's stream number arrives as the streamNo extra and is shown unchanged.
        assertEquals(detail.getIntent().getStringExtra("streamNo"), text(detail, R.id.tv_vip7));
    }

    @Test
    public void theTrialIsGrantedOnceAndMembersConfirmRenewalWhileNoPayPasswordAsksForOne() throws Exception {
        loggedIn();
        VipActivityJava vip = openFromMine(R.id.tv_vip, VipActivityJava.class);
        settle();
        tap(vip.findViewById(R.id.img_7DaysVip));
        // The first trial tap grants 7 days and confirms it in a dialog.
        Dialog got = fragmentDialog(vip);
        assertEquals("恭喜您获得7日体验会员", text(got.findViewById(R.id.tv_content)));
        tap(got.findViewById(R.id.Tv_yes));
        settle();
        // The trial's expiry is 7 days ahead.
        assertTrue(text(vip, R.id.tv_time), text(vip, R.id.tv_time).contains(inDays(7)));
        tap(vip.findViewById(R.id.img_7DaysVip));
        // A second tap only shows the already-claimed message, and the server also refuses a
        // direct trade/pbrmb call with code 40009.
        assertEquals("您已领取，不可重复领取", text(fragmentDialog(vip).findViewById(R.id.tv_content)));
        assertEquals("40009", call("trade/pbrmb", token()).get("code").getAsString());
        tap(vip.findViewById(R.id.iv_right_text));
        VipParticularsActivity records = follow(vip, VipParticularsActivity.class);
        settle();
        RecyclerView rv = list(records.getWindow().getDecorView(), R.id.userRecyclerview);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The trial record is marked 免费赠送 and, unlike a paid record, opens no detail screen when
        // tapped.
        assertEquals("免费赠送", text(row(rv, 0, R.id.tv_state_payment)));
        tap(row(rv, 0, R.id.linear_all));
        assertNull(shadowOf(records).getNextStartedActivity());

        // a member renews only after saying yes
        vip = open(R.id.tv_vip, VipActivityJava.class);
        // The trial made the user a member, so the renew button now asks first instead of going
        // straight to payment.
        tap(vip.findViewById(R.id.bu_renew));
        Dialog ask = fragmentDialog(vip);
        assertEquals("您已经是高级用户是否续费？", text(ask.findViewById(R.id.tv_content)));
        tap(ask.findViewById(R.id.tv_cancel));
        assertNull(shadowOf(vip).getNextStartedActivity());
        tap(vip.findViewById(R.id.bu_renew));
        tap(fragmentDialog(vip).findViewById(R.id.tv_yes));
        // Saying yes leads to the pay screen while issetpay is still 1.
        follow(vip, NewSelectPayActivity.class);

        // without a payment password the buyer is sent to set one first
        UserInfoObject.INSTANCE.setIssetpay("0");
        // The renewal question is still asked first; only after yes does the missing password send
        // the user elsewhere.
        tap(vip.findViewById(R.id.bu_renew));
        tap(fragmentDialog(vip).findViewById(R.id.tv_yes));
        follow(vip, MoneyPassWordActivity.class);

        // the VIP benefits screens open as their entries let them (by intent: their only opener, UserCenterFragment, is on no screen)
        assertEquals(vip.getString(R.string.page_title_Partner), text(open(PartnerActivity.class), R.id.toolbar_title));
    }

    // ---- J42 ----

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first attached fragment of the class, or fails the test with an
        // AssertionError that names the class when there is none.
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (T) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Taps the coupon's gift button and asks the server about the phone typed into the popup. */
    private static void giveTo(RecyclerView coupons, String phone) {
        tap(row(coupons, 0, R.id.tv_send_friend));
        // This is the phone popup, the latest one shown. Once the server answers, a later popup()
        // call sees whatever popup replaced it.
        View p = popup().getContentView();
        ((EditText) p.findViewById(R.id.ed_phone)).setText(phone);
        tap(p.findViewById(R.id.button));
        settle();
    }

    @Test
    public void aCouponGivenToAnotherPhoneMovesToThemAndShowsInBothRecords() throws Exception {
        // Two users are created. The first is the friend, whose token is saved because the second
        // loggedIn overwrites the singleton.
        String friend = loggedIn();
        String friendToken = token();
        loggedIn();
        CardBagActivity bag = openFromMine(R.id.card_bag, CardBagActivity.class);
        settle();
        com.google.android.material.tabs.TabLayout tabs = bag.findViewById(R.id.tab_layout_card);
        // A new user holds one coupon, which is counted in the first tab's label.
        assertEquals("兑换券(1)", tabs.getTabAt(0).getText().toString());
        View coupons = fragment(bag, com.torvator.user.fragmentjava.cardbag.ConvertibleSecuritiesFragment.class).getView();
        RecyclerView rv = list(coupons, R.id.recycler_convertible);
        assertEquals("5 off 50", text(row(rv, 0, R.id.tv_coin_certificate)));
        tap(row(rv, 0, R.id.tv_to_use_the));
        // Using the coupon opens a web page built from its title, amount and expiry.
        assertTrue(webPage(shadowOf(bag).getNextStartedActivity()).contains("<h2>5 off 50</h2><p>5.00 until "));
        giveTo(rv, friend);
        View confirm = popup().getContentView();
        // The confirm popup names the friend as user plus the last four digits of the phone; for
        // example, a phone ending in 0001 gives user0001.
        assertEquals("user" + friend.substring(friend.length() - 4), text(confirm.findViewById(R.id.tv_name_popu)));
        tap(confirm.findViewById(R.id.tv_confirm));
        settle();
        assertTrue(ShadowToast.showedToast("赠送成功，快去通知好友吧"));
        // With its only coupon given away, the list hides and the empty layout shows.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.lin_layout).getVisibility());
        assertFalse(rv.isShown());

        tap(bag.findViewById(R.id.tv_give_present));
        GivingRecordsActivity given = follow(bag, GivingRecordsActivity.class);
        settle();
        show("given", given.getWindow().getDecorView());
        RecyclerView gave = list(fragment(given, com.torvator.user.fragmentjava.cardbag.GiveAwayFragment.class).getView(), R.id.Recycler_givAway);
        // The sender's given-away tab holds the one gift.
        assertEquals(1, gave.getAdapter().getItemCount());

        // the friend now holds it
        UserInfoObject.INSTANCE.setUserToken(friendToken);
        // Swapping the token and phone in the singleton makes the screens and call() act as the
        // friend without logging in again.
        UserInfoObject.INSTANCE.setUserPhone(friend);
        CouponsActivity mine = open(CouponsActivity.class);  // by intent: nothing opens it
        show("coupons", mine.getWindow().getDecorView());
        RecyclerView all = list(fragment(mine, com.torvator.user.ui.fragment.AllConponsFragment.class).getView(), R.id.rv_recyclerview);
        // The friend's own coupon plus the received one make two.
        assertEquals(2, all.getAdapter().getItemCount());
        // The indicator's tab counts read in order: two in each of the first two tabs and none in
        // the last two.
        assertEquals("(2)(2)(0)(0)", texts(mine.findViewById(R.id.magic_indicator)));
        bag = open(R.id.card_bag, CardBagActivity.class);
        tap(bag.findViewById(R.id.tv_give_present));
        given = follow(bag, GivingRecordsActivity.class);
        settle();
        // The received-gift tab in the friend's records shows the one coupon.
        RecyclerView got = list(fragment(given, com.torvator.user.fragmentjava.cardbag.GiveMeFragment.class).getView(), R.id.Recycler_givMe);
        assertEquals(1, got.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownOrOwnPhoneIsRefusedAndTheHistoryHoldsOnlySpentCoupons() throws Exception {
        String me = loggedIn();
        CardBagActivity bag = openFromMine(R.id.card_bag, CardBagActivity.class);
        settle();
        View coupons = fragment(bag, com.torvator.user.fragmentjava.cardbag.ConvertibleSecuritiesFragment.class).getView();
        RecyclerView rv = list(coupons, R.id.recycler_convertible);
        // No account uses this phone, so the server's error shows in tv_Error of the same popup.
        giveTo(rv, "13100000000");
        TextView error = popup().getContentView().findViewById(R.id.tv_Error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("user not found", error.getText().toString());
        // The error popup is dismissed so that the next giveTo opens a fresh one.
        popup().dismiss();
        giveTo(rv, me);
        // Giving to one's own phone is refused with a message in tv_phones, and the coupon stays
        // in the list.
        assertEquals("you cannot give to yourself", text(popup().getContentView().findViewById(R.id.tv_phones)));
        assertEquals(1, list(coupons, R.id.recycler_convertible).getAdapter().getItemCount());

        tap(coupons.findViewById(R.id.lin_history));
        HistoryActivity history = follow(bag, HistoryActivity.class);
        settle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.lin_history).getVisibility());
        // No coupon has been spent, so the history shows its empty layout and hides the list.
        assertEquals(View.GONE, history.findViewById(R.id.recy_history).getVisibility());
    }

    // ---- J43 ----

    private static void bind(TiedCardActivity tied, String no, String password) {
        ((EditText) tied.findViewById(R.id.ed_id)).setText(no);
        ((EditText) tied.findViewById(R.id.ed_pwd)).setText(password);
        // The number and password are typed directly into the fields, then the bind button is
        // tapped and the result settled.
        tap(tied.findViewById(R.id.bu_yes));
        settle();
    }

    private static RecyclerView giftCards(CardBagActivity bag) {
        // Gift cards are listed in the MembershipCardFragment's recycler_member list.
        return list(fragment(bag, com.torvator.user.fragmentjava.cardbag.MembershipCardFragment.class).getView(), R.id.recycler_member);
    }

    @Test
    public void aBoughtGiftCardIsBoundListedToppedUpThroughThePayScreenAndKeepsItsRecord() throws Exception {
        loggedIn();  // the buyer, who orders the card on sale and hands on its number and password
        // The buyer orders card GC10001 with serviceType 5. The order stays unpaid until
        // TestPayments.pay, so binding before that must fail.
        String bought = data(call("trade/pbcre", token(), "cardNo", "GC10001", "serviceType", "5")).get("orderid").getAsString();
        // A second user, the one who binds the card, replaces the buyer's session.
        loggedIn();
        CardBagActivity bag = openFromMine(R.id.card_bag, CardBagActivity.class);
        settle();
        assertEquals(0, giftCards(bag).getAdapter().getItemCount());
        tap(fragment(bag, com.torvator.user.fragmentjava.cardbag.MembershipCardFragment.class).getView().findViewById(R.id.relative_tied_card));
        TiedCardActivity tied = follow(bag, TiedCardActivity.class);
        bind(tied, "GC10001", "123456");
        // Binding an unpaid card shows the server's message in tv_error and leaves the screen
        // open.
        assertEquals("card not bought yet", text(tied, R.id.tv_error));
        TestPayments.pay(server, bought);  // test code, as the buyer's payment would
        bind(tied, "GC10001", "123456");
        assertTrue(ShadowToast.showedToast("绑卡成功"));
        // A successful bind shows a toast and closes the bind screen.
        assertTrue(tied.isFinishing());

        bag = open(R.id.card_bag, CardBagActivity.class);
        UserInfoObject.INSTANCE.setGetisIdCard("1"); // the Mine tab read the server's "not verified"; top-ups need a verified user
        com.google.android.material.tabs.TabLayout tabs = bag.findViewById(R.id.tab_layout_card);
        assertEquals("礼品卡(1)", tabs.getTabAt(1).getText().toString());
        RecyclerView cards = giftCards(bag);
        assertEquals("GC10001", text(row(cards, 0, R.id.tv_card)));
        // A bound card carries a balance of 100.00.
        assertEquals("100.00", text(row(cards, 0, R.id.tv_money)));
        tap(row(cards, 0, R.id.tv_top_up));
        TopUPActivity top = follow(bag, TopUPActivity.class);
        assertEquals("GC10001", text(top, R.id.tv_card));
        tap(top.findViewById(R.id.bu_top_up)); // no amount picked yet
        settle();
        // Without a picked amount, the top-up only shows a toast and no pay screen starts.
        assertTrue(ShadowToast.showedToast("未选择充值金额"));
        assertNull(shadowOf(top).getNextStartedActivity());
        tap(top.findViewById(R.id.tv_money_two_hundred));
        // The 200 preset fills the total label as 200元.
        assertEquals("200元", text(top, R.id.tv_money_all));
        tap(top.findViewById(R.id.bu_top_up));
        settle();
        Intent pay = shadowOf(top).peekNextStartedActivity();
        assertEquals("4", pay.getStringExtra("Type"));
        // money is in whole yuan here, 200, unlike the VIP order's 2500 fen. Type is 4 on this
        // screen, while the other tests show 1 for VIP and 5 for card activation.
        assertEquals("200", pay.getStringExtra("money"));
        // The server's order for this top-up records 20000 bonus points.
        assertEquals("20000", data(call("trade/pbxfbso", token(), "orderNo", pay.getStringExtra("orderid"))).get("bonusPoint").getAsString());
        assertEquals("￥200", text(follow(top, NewSelectPayActivity.class), R.id.tv_money));
        // The top-up screen finishes once it hands over to the pay screen.
        assertTrue(top.isFinishing());

        tap(row(cards, 0, R.id.tv_transaction_record));
        TradingRecordctivity record = follow(bag, TradingRecordctivity.class);
        settle();
        show("card record", record.getWindow().getDecorView());
        RecyclerView lines = list(record.getWindow().getDecorView(), R.id.recycler_trading);
        // There is only one line, +100.00, so the 200 order, which was never paid, added nothing
        // to the card's record.
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("充值", text(row(lines, 0, R.id.tv_tranType)));
        assertEquals("+100.00", text(row(lines, 0, R.id.tv_amt)));
    }

    @Test
    public void wrongCardPasswordsOverLimitTopUpsAndUncheckedIdsAreStopped() throws Exception {
        loggedIn();
        // The card is ordered and paid in one step, and the row 0 tapped below is reached without
        // any bind.
        TestPayments.pay(server, data(call("trade/pbcre", token(), "cardNo", "GC10004", "serviceType", "5")).get("orderid").getAsString());
        CardBagActivity bag = open(R.id.card_bag, CardBagActivity.class);
        UserInfoObject.INSTANCE.setGetisIdCard("1"); // the Mine tab read the server's "not verified"; top-ups need a verified user
        View cards = fragment(bag, com.torvator.user.fragmentjava.cardbag.MembershipCardFragment.class).getView();
        tap(cards.findViewById(R.id.relative_tied_card));
        TiedCardActivity tied = follow(bag, TiedCardActivity.class);
        // GC10001 with a wrong password is refused with a message, and the bind screen stays open.
        bind(tied, "GC10001", "000000");
        assertEquals("wrong card number or password", text(tied, R.id.tv_error));
        assertFalse(tied.isFinishing());

        tap(row(giftCards(bag), 0, R.id.tv_top_up));
        TopUPActivity top = follow(bag, TopUPActivity.class);
        tap(top.findViewById(R.id.tv_money1));
        ((EditText) top.findViewById(R.id.ed_money)).setText("5000.01");
        // 5000.01 on its own already passes the 5000 yuan cap on card balance plus top-up, so the
        // top-up stops at a toast.
        tap(top.findViewById(R.id.bu_top_up));
        settle();
        assertTrue(ShadowToast.showedToast("卡账户余额+充值金额 总数不能大于5000元"));
        assertNull(shadowOf(top).getNextStartedActivity());
        // an identity check that failed (2) or is pending (3) sends the user to the ID screen instead
        UserInfoObject.INSTANCE.setGetisIdCard("2");
        // The field still holds 5000.01, yet the tap now brings the ID dialog, so the ID status
        // decides before the amount limit does.
        tap(top.findViewById(R.id.bu_top_up));
        tap(fragmentDialog(top).findViewById(R.id.tv_yes));
        follow(top, com.torvator.user.activityjava.IdCardActivity.class);

        tap(cards.findViewById(R.id.re_past_due_card));
        PastDueCardActivity past = follow(bag, PastDueCardActivity.class);
        settle();
        // No card has expired, so the past-due screen shows its empty layout.
        assertEquals(View.VISIBLE, past.findViewById(R.id.linear_pastDue).getVisibility());
    }

    @Test
    public void activatingASoldCardOpensThePayScreenAndOncePaidItIsNoLongerOffered() throws Exception {
        loggedIn();
        CardActivateActivity shop = openFromMine("卡片激活", CardActivateActivity.class);
        settle();
        RecyclerView rv = list(shop.getWindow().getDecorView(), R.id.recycler);
        int at = -1;
        // Scans every bound row for GC10002; at keeps the last match and stays -1 when there is
        // none.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if ("GC10002".equals(text(row(rv, i, R.id.cardNo)))) at = i;
        assertTrue(at >= 0);
        // Each card on sale lists its face value.
        assertEquals("面值 ￥500.00", text(row(rv, at, R.id.tv_amt)));
        tap(row(rv, at, R.id.butt_intent));
        Dialog ask = fragmentDialog(shop);
        // The confirm dialog names the shop the card belongs to.
        assertEquals("Sunrise Mart", text(ask.findViewById(R.id.tv_cardname)));
        tap(ask.findViewById(R.id.bu_yes));
        settle();
        Intent pay = shadowOf(shop).peekNextStartedActivity();
        assertEquals("5", pay.getStringExtra("Type"));
        // money is two-decimal yuan here, 500.00, and Type is 5.
        assertEquals("500.00", pay.getStringExtra("money"));
        follow(shop, NewSelectPayActivity.class);

        String id = pay.getStringExtra("orderid");
        call("trade/pbolpay", token(), "orderId", id, "payOption", "303");
        // The cashier call alone leaves the gift card list empty.
        assertEquals(0, giftCards(open(R.id.card_bag, CardBagActivity.class)).getAdapter().getItemCount());  // unpaid at the cashier
        TestPayments.pay(server, id);  // test code, as the bank would
        RecyclerView cards = giftCards(open(R.id.card_bag, CardBagActivity.class));
        // Once the order is paid, the activated card becomes the user's first gift card.
        assertEquals("GC10002", text(row(cards, 0, R.id.tv_card)));
        rv = list(open("卡片激活", CardActivateActivity.class).getWindow().getDecorView(), R.id.recycler);
        // The activation list no longer offers GC10002.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) assertFalse("GC10002".equals(text(row(rv, i, R.id.cardNo))));
    }
}

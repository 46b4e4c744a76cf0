/*
 * Robolectric tests that drive the wallet, withdrawal, bill and card screens against the server
 * object from AppTestBase, and check both the on-screen text and the figures the server reports
 * back. Each test makes a new user through PayoutAccountsJobsTest.user, funds it with
 * TestPayments.credit, then starts or follows activities, taps views and lets the main looper
 * settle before asserting. The token() of the current user is what the direct call(...) requests,
 * such as assets(), run under. The amounts credited are in hundredths, so 3000 shows as 30.00.
 * Before each test, forgetLastTap clears the fast-click guard so that consecutive taps all
 * register.
 */
package com.torvator.user.wallet;

import static com.torvator.user.wallet.PayoutAccountsJobsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.BankAddActivity;
import com.torvator.user.activityjava.CardBagActivity;
import com.torvator.user.activityjava.ExchangeIntegralActivity;
import com.torvator.user.activityjava.MyBillActivity;
import com.torvator.user.activityjava.PaymentDetailsActivity;
import com.torvator.user.activityjava.TradingRecordctivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.AssetDetailActivity;
import com.torvator.user.ui.activity.BalanceActivity;
import com.torvator.user.ui.activity.BalanceWithdrawActivity;
import com.torvator.user.ui.activity.BillDetailActivity;
import com.torvator.user.ui.activity.CloudCoinActivity;
import com.torvator.user.ui.activity.CommentActivity;
import com.torvator.user.ui.activity.CouponsActivity;
import com.torvator.user.ui.activity.DetailsActivity;
import com.torvator.user.ui.activity.MybillsActivity;
import com.torvator.user.ui.activity.PayActivity;
import com.torvator.user.ui.activity.PayRecordActivity;
import com.torvator.user.ui.activity.ShareRedWithdrawActivity;
import com.torvator.user.ui.activity.TaskScoreActivity;
import com.torvator.user.ui.fragment.AllConponsFragment;
import com.torvator.user.ui.fragment.DetailsItemBalanceFragment;
import com.torvator.user.ui.fragment.DetailsYunbeItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import appserver.TestPayments;

/**
 * J24–J27: assets and their detail lists, withdrawing balance, red points and commission, bills. Money and points
 * come onto the accounts from test code (TestPayments), as the back office would: the server stand-in never does that.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsAndBillsJobsTest extends AppTestBase {
    /**
     * A counter handed to PayoutAccountsJobsTest.user. It is static, so it keeps counting across
     * every test in this class instead of restarting at 700.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(700);

    /**
     * Runs before each test: it overwrites the static lastClickTime in FastClickUtil through
     * reflection, so that taps left over from an earlier test or step are not treated as too quick
     * and ignored.
     */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2, rather than Long.MIN_VALUE, keeps any current time minus this value
        // inside the long range.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    private static String text(Activity a, int id) {
        // Reads the current text of a TextView-typed view by id and fails with a
        // ClassCastException if the view is of another type.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // A null intent falls back to an explicit intent for the class itself. setup() drives the
        // activity through create, start and resume before the looper is settled.
        T a = Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
        settle();
        return a;
    }

    private static JsonObject assets() {
        // Returns the data part of the server's asset summary for the current user; the tests read
        // usablebalance, usablebonus and commission from it.
        return data(call("yau/pbqua", token(), "{}"));
    }

    private static void bankCard() {
        // Registers a payout bank card for the current user directly on the server. Withdrawals
        // then reach the password step instead of the add-card prompt.
        call("yau/pbmbs", token(), "{\"username\":\"Lin\",\"bankname\":\"ICBC\",\"bankcardno\":\"6222020000005678\",\"bankImage\":\"x.jpg\",\"bankBranchName\":\"Main\"}");
    }

    /** Taps a view of the latest dialog. */
    private static void inDialog(int id) {
        // Settles first so a dialog opened by the previous tap is shown and becomes the latest
        // dialog. It settles again afterwards so the tap's effects have run.
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        show("dialog", d.getWindow().getDecorView());
        tap(d.findViewById(id));
        settle();
    }

    private static void pin(String pin) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText(pin);
        settle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Without an explicit measure and layout pass, the list creates no child views and
        // getChildAt returns null. The 1000 by 4000 pixel box is large enough for the rows the
        // tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void assetsShowTheServersFiguresOnEachScreenAndTheRecordsPageByDate() {
        String phone = PayoutAccountsJobsTest.user(PHONES, null);
        // Twelve balance credits of 1001 to 1012 add up to 12078 hundredths, which the balance
        // screens show as 120.78.
        for (int i = 1; i <= 12; i++) TestPayments.credit(server, phone, "balance", 1000 + i);
        TestPayments.credit(server, phone, "cloud", 3000);
        TestPayments.credit(server, phone, "taskscore", 7);
        TestPayments.credit(server, phone, "bonus", 500);
        DetailsActivity d = openFromMine(R.id.fragment_home_ll_tokens_summary, DetailsActivity.class);
        settle();
        show("assets", d.getWindow().getDecorView());
        // Each figure is the credit divided by 100: 3000 gives 30.00 coins, 500 gives 5.00 red
        // points, and the task score of 7 is shown as a whole number.
        assertEquals("30.00", text(d, R.id.tv_yunbi_balance));
        assertEquals("¥ 120.78", text(d, R.id.tv_balance));
        assertEquals("5.00", text(d, R.id.tv_share_red));
        assertEquals("7", text(d, R.id.tv_task_score));
        // the Mine tab shows the same cloud coins and bonus points (yau/pbqma)
        com.torvator.user.ui.activity.MainActivity main = start(com.torvator.user.ui.activity.MainActivity.class, null);
        tap(main.findViewById(R.id.rb_main_mine));
        settle();
        assertEquals("30.00", text(main, R.id.fragment_home_tv_wt));
        assertEquals("+5.00", text(main, R.id.fragment_home_tv_today_rt));

        // d stays in use after MainActivity was started, and each tap on it opens a sub-screen
        // that must show the same figure as the summary.
        tap(d.findViewById(R.id.tv_yunbi));
        assertEquals("30.00", text(followed(d, CloudCoinActivity.class), R.id.tv_yunbi_balance));
        tap(d.findViewById(R.id.ll_task_score));
        assertEquals("7", text(followed(d, TaskScoreActivity.class), R.id.tv_task_score));
        tap(d.findViewById(R.id.ll_balance));
        assertEquals("120.78", text(followed(d, BalanceActivity.class), R.id.tv_balance));

        // the records: ten a page, newest first, more on load; a date range outside today empties the list
        tap(d.findViewById(R.id.iv_right_text));
        AssetDetailActivity records = followed(d, AssetDetailActivity.class);
        show("records", records.getWindow().getDecorView());
        DetailsItemBalanceFragment balance = (DetailsItemBalanceFragment) records.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        RecyclerView list = balance.requireView().findViewById(R.id.rv_recyclerview);
        // The first page holds ten of the twelve balance entries.
        assertEquals(10, list.getAdapter().getItemCount());
        laidOut(list);
        show("first row", list.getChildAt(0));
        // The app's own unit string is swapped for ¥ so that the check does not depend on that
        // resource. The newest entry is the last credit of 1012, shown as +¥ 10.12.
        assertEquals("+¥ 10.12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_count)).getText().toString().replace(records.getString(R.string.balance_unit), "¥"));
        // a row opens its detail from the server and closes again
        View row = list.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_money_type).getVisibility());
        // The first tap fetches the entry's detail and reveals the money-type line; the second tap
        // hides it again.
        tap(row.findViewById(R.id.ll_item));
        settle();
        assertEquals(records.getString(R.string.asset_detail_item_text_11, records.getString(R.string.asset_detail_item_text_2)),
                ((TextView) row.findViewById(R.id.tv_money_type)).getText().toString());
        tap(row.findViewById(R.id.ll_item));
        assertEquals(View.GONE, row.findViewById(R.id.tv_money_type).getVisibility());
        // loadMore fetches the next page, adding the two remaining entries to reach 12.
        balance.loadMore();
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // No credit falls in the year 2000, so the list is emptied. Refreshing with today's date
        // as both ends brings back the first page of ten.
        balance.refreshWithTime("2000-01-01", "2000-12-31");
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        balance.refreshWithTime(today, today);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        // the cloud coin tab lists the cloud entries only
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) records.findViewById(android.R.id.tabcontent).getParent()).getChildAt(1)).getChildAt(2));
        settle();
        Fragment cloud = records.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        assertTrue(cloud instanceof DetailsYunbeItemFragment);
        // Only one cloud credit of 3000 was made, so the list has one row.
        assertEquals(1, ((RecyclerView) cloud.requireView().findViewById(R.id.rv_recyclerview)).getAdapter().getItemCount());
    }

    /**
     * Expects the activity that from started next to be of class c, then settles so its first
     * server data has loaded.
     */
    private static <T extends Activity> T followed(Activity from, Class<T> c) {
        T a = follow(from, c);
        settle();
        return a;
    }

    /** Types the amount, confirms the hint, picks the payout card and gives the payment password. */
    private static void withdraw(Activity w, String amount, String pin) {
        // The sequence is amount, Next, confirm the hint dialog, choose the registered card in the
        // next dialog, then enter the password.
        type(w, R.id.et_input, amount);
        tap(w.findViewById(R.id.btn_next));
        inDialog(R.id.tv_confirm_action);
        inDialog(R.id.tvChooseMale);
        pin(pin);
    }

    @Test
    public void balanceAndRedPointsWithdrawInHundredsWithThePaymentPassword() {
        String phone = PayoutAccountsJobsTest.user(PHONES, "123456");
        bankCard();
        TestPayments.credit(server, phone, "balance", 25000);
        BalanceWithdrawActivity w = start(BalanceWithdrawActivity.class, null);
        show("withdraw", w.getWindow().getDecorView());
        withdraw(w, "200", "123456");
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        // Advances the main looper's clock two seconds so that delayed work, such as closing the
        // screen after success, runs before isFinishing is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(w.isFinishing());
        // 25000 hundredths minus a withdrawal of 200.00 (20000) leaves 5000.
        assertEquals("5000", assets().get("usablebalance").getAsString());

        TestPayments.credit(server, phone, "bonus", 30000);
        // The red point withdrawal needs task points, so 5 are credited alongside 300.00 in bonus.
        TestPayments.credit(server, phone, "taskscore", 5);
        ShareRedWithdrawActivity r = start(ShareRedWithdrawActivity.class, null);
        withdraw(r, "100", "123456");
        // The hint reports the one task point this withdrawal needs against the five credited.
        assertEquals("Task points needed: 1 (you have 5)", text(r, R.id.tv_hint1));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(r.isFinishing());
        // 30000 minus 100.00 (10000) leaves 20000.
        assertEquals("20000", assets().get("usablebonus").getAsString());
    }

    @Test
    public void withdrawRefusesOddAmountsTooMuchAWrongPasswordAndAsksForACard() {
        String phone = PayoutAccountsJobsTest.user(PHONES, "123456");
        TestPayments.credit(server, phone, "balance", 25000);
        BalanceWithdrawActivity w = start(BalanceWithdrawActivity.class, null);
        // An empty amount is refused with the empty-field toast, and 150 is refused with
        // dlg_text_10. 100 and 200 pass, as the other withdrawals show.
        tap(w.findViewById(R.id.btn_next));
        assertEquals(w.getString(R.string.toastEmptyHint), ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_input, "150");
        tap(w.findViewById(R.id.btn_next));
        assertEquals(w.getString(R.string.dlg_text_10), ShadowToast.getTextOfLatestToast());
        // no payout card yet: the dialog leads to adding one
        type(w, R.id.et_input, "100");
        tap(w.findViewById(R.id.btn_next));
        // No card is registered yet, so the card step is replaced by a dialog whose yes button
        // opens BankAddActivity.
        inDialog(R.id.tv_confirm_action);
        inDialog(R.id.tv_yes);
        follow(w, BankAddActivity.class);

        bankCard();
        // The user was created with payment password 123456, so 000000 is rejected.
        withdraw(w, "100", "000000");
        assertEquals("wrong payment password", ShadowToast.getTextOfLatestToast());
        // 300.00 is more than the 250.00 credited, so the server refuses it and the screen stays
        // open.
        withdraw(w, "300", "123456");
        assertEquals("not enough funds", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(w.isFinishing());
        // Neither refused attempt took any money, so all 25000 remain.
        assertEquals("25000", assets().get("usablebalance").getAsString());

        ShareRedWithdrawActivity r = start(ShareRedWithdrawActivity.class, null);
        withdraw(r, "100", "123456");
        // Nothing credited task points or bonus to this user, so the hint shows 0 available and
        // usablebonus stays 0.
        assertEquals("Not enough task points: 1 needed, 0 available", text(r, R.id.tv_hint1));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(r.isFinishing());
        assertEquals("0", assets().get("usablebonus").getAsString());
    }

    @Test
    public void commissionIsWithdrawnToTheCardAndTheReceiptShows() {
        String phone = PayoutAccountsJobsTest.user(PHONES, "123456");
        bankCard();
        TestPayments.credit(server, phone, "commission", 15000);
        DetailsActivity d = openFromMine(R.id.fragment_home_ll_tokens_summary, DetailsActivity.class);
        // The Mine tab loaded the user as unverified; this line sets the verified flag on the
        // in-memory user so the withdraw button proceeds.
        UserInfoObject.INSTANCE.setGetisIdCard("1"); // the Mine tab read the server's "not verified"; withdrawing needs a verified user
        tap(d.findViewById(R.id.ll_balance));
        BalanceActivity b = followed(d, BalanceActivity.class);
        tap(b.findViewById(R.id.btn_withdraw));
        ExchangeIntegralActivity x = followed(b, ExchangeIntegralActivity.class);
        show("exchange", x.getWindow().getDecorView());
        // The fee-free threshold shown is 50.
        assertEquals(x.getString(R.string.free_of_fee, "50"), text(x, R.id.derate_service_charge));
        // commission goes to the bank card only: the account list offers no WeChat or Alipay
        tap(x.findViewById(R.id.rl_select));
        settle();
        // The account chooser holds no entries for commission; the return icon then closes it.
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_rv_pay_selete)).getAdapter().getItemCount());
        inDialog(R.id.dlg_return_icon);
        // 200.00 exceeds the 150.00 of commission, so the attempt ends with a toast and the screen
        // stays open.
        type(x, R.id.ed_input, "200");
        tap(x.findViewById(R.id.bt_yes));
        inDialog(R.id.btn_yes);
        pin("123456");
        assertEquals("not enough funds", ShadowToast.getTextOfLatestToast());
        assertFalse(x.isFinishing());

        type(x, R.id.ed_input, "100");
        tap(x.findViewById(R.id.bt_yes));
        settle();
        // The fee is read from the confirm dialog before it is dismissed, so it can be compared
        // with the receipt.
        String fee = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_number_blue_tv)).getText().toString();
        inDialog(R.id.btn_yes);
        pin("123456");
        PaymentDetailsActivity p = followed(x, PaymentDetailsActivity.class);
        show("receipt", p.getWindow().getDecorView());
        assertTrue(x.isFinishing());
        // The receipt shows the requested 100 and no task points row for a commission withdrawal.
        assertEquals("100", text(p, R.id.pay_details_tv_money));
        // the fee the confirm dialog announced (6% of what is above the free 50) is the fee charged
        assertEquals("3.00", fee);
        assertEquals(fee, text(p, R.id.pay_details_tv_shop_money));
        assertEquals("97.00", text(p, R.id.pay_details_tv_my_money));
        assertEquals(View.GONE, p.findViewById(R.id.rl_task_points).getVisibility());
        // 150.00 minus the 100.00 withdrawn leaves 50.00 of commission.
        assertEquals("50.00", assets().get("commission").getAsString());
    }

    private static String paidOrder(String goods) {
        // Creates an order for one unit of the given goods id and pays it with payOption "100".
        // The test requires the response code "10000" and returns the order id.
        String id = data(call("trade/pbpaor", token(), "{\"goodid\":\"" + goods + "\",\"buyNum\":\"1\",\"deliverType\":\"1\"}")).get("orderid").getAsString();
        assertEquals("10000", call("trade/pbolpay", token(), "{\"orderId\":\"" + id + "\",\"payOption\":\"100\"}").get("code").getAsString());
        return id;
    }

    private static RecyclerView billTab(MybillsActivity m, int tab) {
        // Switches the pager to the tab and settles. The lookup relies on getItem returning the
        // fragment the pager shows, since requireView fails on a fragment with no view.
        ViewPager pager = m.findViewById(R.id.vp_viewpager);
        pager.setCurrentItem(tab);
        settle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return laidOut(f.requireView().findViewById(R.id.rv_recyclerview));
    }

    @Test
    public void billsListByTypeShowTheDetailAndAreRefundedAndReviewed() {
        String phone = PayoutAccountsJobsTest.user(PHONES, null);
        TestPayments.credit(server, phone, "balance", 10000);
        // Two paid orders of 28.00 each take the balance from 10000 to 4400.
        String first = paidOrder("3001");
        String second = paidOrder("3001");
        MyBillActivity start = start(MyBillActivity.class, null);
        tap(start.findViewById(R.id.my_bill));
        MybillsActivity m = followed(start, MybillsActivity.class);
        RecyclerView all = billTab(m, 0);
        show("bills", all);
        assertEquals(2, all.getAdapter().getItemCount());
        // Tab 3 lists refunded bills, and nothing has been refunded yet.
        assertEquals(0, billTab(m, 3).getAdapter().getItemCount());

        all = billTab(m, 0);
        // Row 1 of the all tab is the older of the two bills, the first order, which is why the
        // detail shows first and -28.00.
        tap(all.getChildAt(1));
        BillDetailActivity detail = followed(m, BillDetailActivity.class);
        show("bill", detail.getWindow().getDecorView());
        assertEquals(first, text(detail, R.id.tv_order_id));
        assertEquals("-28.00", text(detail, R.id.tv_money));
        assertEquals("Paid", text(detail, R.id.tv_order_status));

        // refund the first bill: the balance comes back and it moves to the refunded tab
        tap(billTab(m, 0).getChildAt(1).findViewById(R.id.tv_refund));
        inDialog(R.id.tv_confirm_action);
        assertEquals("7200", assets().get("usablebalance").getAsString());
        RecyclerView refunded = billTab(m, 3);
        assertEquals(1, refunded.getAdapter().getItemCount());
        assertEquals(View.GONE, refunded.getChildAt(0).findViewById(R.id.tv_refund).getVisibility());

        // review the second: 1-5 stars, some words, at most 100 characters
        RecyclerView paid = billTab(m, 1);
        // After the refund, only the second bill is left in the paid tab.
        assertEquals(1, paid.getAdapter().getItemCount());
        tap(paid.getChildAt(0).findViewById(R.id.tv_sendback_comment));
        CommentActivity c = followed(m, CommentActivity.class);
        tap(c.findViewById(R.id.iv_right_text));
        // Submitting with no text shows the empty-field toast.
        assertEquals(c.getString(R.string.toastEmptyHint), ShadowToast.getTextOfLatestToast());
        // A string of 101 NUL characters with each turned into 'a' gives 101 letters, one over the
        // limit. The counter shows 101/100, and submitting is refused with CommentActivity_text3.
        type(c, R.id.et_input, new String(new char[101]).replace('\0', 'a'));
        assertEquals("101/100", text(c, R.id.tv_input_limit));
        tap(c.findViewById(R.id.iv_right_text));
        assertEquals(c.getString(R.string.CommentActivity_text3), ShadowToast.getTextOfLatestToast());
        // cb_3 picks a star rating; with text present, the review is submitted and the screen
        // finishes.
        tap(c.findViewById(R.id.cb_3));
        type(c, R.id.et_input, "Good coffee");
        tap(c.findViewById(R.id.iv_right_text));
        settle();
        assertTrue(c.isFinishing());
        RecyclerView done = billTab(m, 4);
        assertEquals(1, done.getAdapter().getItemCount());
        // Tab 4 holds the reviewed bill, whose review button is hidden. The server's bill detail
        // for second must still carry its own id.
        assertEquals(View.GONE, done.getChildAt(0).findViewById(R.id.tv_sendback_comment).getVisibility());
        assertEquals(second, data(call("yau/pbqbd", token(), "{\"streamno\":\"" + second + "\"}")).getAsJsonObject("detail").get("streamno").getAsString());
    }

    @Test
    public void giftCardTradingRecordsAndThePayRecordScreenShow() {
        String phone = PayoutAccountsJobsTest.user(PHONES, null);
        TestPayments.credit(server, phone, "balance", 20000);
        // Buys the gift card GC10003 through a server order and pays for it from the 200.00
        // balance.
        String id = data(call("trade/pbcre", token(), "{\"cardNo\":\"GC10003\",\"serviceType\":\"5\"}")).get("orderid").getAsString();
        call("trade/pbolpay", token(), "{\"orderId\":\"" + id + "\",\"payOption\":\"100\"}");
        CardBagActivity bag = openFromMine(R.id.card_bag, CardBagActivity.class);
        settle();
        // The first card row in the bag opens its trading records, which hold the single purchase.
        tap(laidOut(bag.findViewById(R.id.recycler_member)).getChildAt(0).findViewById(R.id.tv_transaction_record));
        TradingRecordctivity t = followed(bag, TradingRecordctivity.class);
        RecyclerView list = laidOut(t.findViewById(R.id.recycler_trading));
        show("trading", list);
        assertEquals(1, list.getAdapter().getItemCount());

        // the coupons screen by intent (nothing opens it); its coupon's button leads to paying, and that to the records
        CouponsActivity coupons = start(CouponsActivity.class, null);
        // Finds the all-coupons fragment among those the activity holds; get() fails the test if
        // none is present.
        Fragment all = coupons.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AllConponsFragment).findFirst().get();
        tap(laidOut(all.requireView().findViewById(R.id.rv_recyclerview)).getChildAt(0).findViewById(R.id.tv_use));
        PayActivity pay = followed(coupons, PayActivity.class);
        tap(pay.findViewById(R.id.ll_pay_record));
        PayRecordActivity p = followed(pay, PayRecordActivity.class);
        // Eleven is the number of pay records the server returns for this user at this point.
        assertEquals(11, ((RecyclerView) p.findViewById(R.id.rv_recyclerview)).getAdapter().getItemCount());
    }
}

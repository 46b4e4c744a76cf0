/*
 * Tests the app's start path against the server run by AppTestBase. The launcher's consent dialog
 * leads through the four-page guide to the main screen's tab bar, and the dialog's links open the
 * server's agreement pages. While logged in, every Mine-tab entry must open its own screen, and
 * two quick back presses leave the main screen. Each step reads what the app started through
 * follow() or the shadow's started intents, so a screen that starts something unexpected fails at
 * once.
 */
package com.torvator.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvator.user.activityjava.*;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.activityjava.zxing.EasyCaptureActivity;
import com.torvator.user.ui.activity.DetailsActivity;
import com.torvator.user.ui.activity.HelpActivity;
import com.torvator.user.ui.activity.SettingActivity;
import com.torvator.user.ui.activity.SignActivity;
import com.torvator.user.ui.activity.UserInformationActivity;
import com.torvator.user.ui.activity.AdvertisementActivity;
import com.torvator.user.ui.activity.FristInstallActivity;
import com.torvator.user.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J01–J03: the launcher's consent, the first-install guide and the main screen's tabs, with the Mine tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private AdvertisementActivity launch() {
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // Lets the launcher's requests and posted work finish before the test looks for its
        // dialog.
        settle();
        return ad;
    }

    @Test
    public void firstStartGoesFromConsentThroughTheGuideToTheTabs() {
        AdvertisementActivity ad = launch();
        // The consent dialog is the launcher's most recent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", consent.getWindow().getDecorView());
        tap(consent.findViewById(R.id.tv_yes));
        FristInstallActivity guide = follow(ad, FristInstallActivity.class);
        // Agreeing starts the guide and closes the launcher.
        assertTrue(ad.isFinishing());

        ViewPager pages = guide.findViewById(R.id.vp_viewpager);
        // Four pages, so the last page is index 3.
        assertEquals(4, pages.getAdapter().getCount());
        View next = guide.findViewById(R.id.btn_next);
        // The next button stays GONE on every page but the last.
        assertEquals(View.GONE, next.getVisibility());
        // Jumping to the last page and settling makes the button appear.
        pages.setCurrentItem(3);
        settle();
        assertEquals(View.VISIBLE, next.getVisibility());
        show("guide", guide.getWindow().getDecorView());
        tap(next);

        MainActivity main = follow(guide, MainActivity.class);
        settle();
        show("main", main.getWindow().getDecorView());
        // Four buttons in the bottom bar, one per tab.
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.rg_main_bottom_menu)).getChildCount());
        // logged out, the chat tab asks for a login first
        tap(main.findViewById(R.id.rb_main_branch));
        // Tapping the chat tab while logged out must start the login screen.
        follow(main, LoginActivityJava.class);

        // the guide is shown once: the next start goes straight to the main screen
        follow(launch(), MainActivity.class);
    }

    @Test
    public void consentCancelClosesAndItsLinksOpenTheServersAgreements() {
        AdvertisementActivity ad = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.tv_context);
        // The consent text carries its links as ClickableSpans. Exactly two are expected.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        Spanned shown = (Spanned) text.getText();
        assertEquals("Privacy policy", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
        assertEquals("User agreement", shown.subSequence(shown.getSpanStart(links[1]), shown.getSpanEnd(links[1])).toString());
        // The span is clicked directly, as a tap on the privacy link would.
        links[0].onClick(text);
        settle();
        Intent page = Shadows.shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The URL is a server page with a UI-Language query whose value is left unchecked. The
        // data string is the failure message.
        assertTrue(page.getDataString(), page.getDataString().startsWith(server.url() + "/yps/page/privacy?UI-Language="));

        // Cancelling the consent closes the launcher without going further.
        tap(consent.findViewById(R.id.tv_cancel));
        assertTrue(ad.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loggedInEachEntryOfTheMineTabOpensItsScreen() {
        // Registers and logs in through the server so the Mine tab shows its logged-in entries.
        registerAndLogIn("13500000001");
        // String entries are labels shown by a grid cell. Integer entries are view ids on the Mine
        // tab. Each is paired with the screen it must start.
        Object[][] entries = {
                {"必优联盟", FirstLevelRecommendationListActivity.class}, {"邀请好友", FriendsShareActivity.class},
                {"平台奖励", PlatformRewardActivity.class}, {"帮助中心", HelpActivity.class}, {"任务中心", MyTaskCenterActivity.class},
                {"关于我们", WebViewActivity.class}, {"卡片激活", CardActivateActivity.class},
                {R.id.ll_scan, EasyCaptureActivity.class}, {R.id.ll_return, MyReturnActivity.class},
                {R.id.fragment_home_ll_tokens_summary, DetailsActivity.class}, {R.id.tv_vip, VipActivityJava.class},
                {R.id.ll_transfer, IntegralTransferQRCodeActivity.class}, {R.id.ll_sign, SignActivity.class},
                {R.id.iv_set, SettingActivity.class}, {R.id.niv_user_icon, UserInformationActivity.class},
                {R.id.iv_two, FriendsShareActivity.class}, {R.id.card_bag, CardBagActivity.class},
                {R.id.tv_my_shop_order_all, WebViewActivity.class}, {R.id.rl_to_be_paid, WebViewActivity.class},
                {R.id.rl_to_be_delivered, WebViewActivity.class}, {R.id.rl_to_be_received, WebViewActivity.class},
                {R.id.rl_after_sales, WebViewActivity.class}};
        // Each entry gets a new main screen. The loop stops at the first entry that starts
        // anything else.
        for (Object[] e : entries) openFromMine(e[0], (Class<Activity>) e[1]);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A first back press only arms the exit and the screen stays.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // No tap or settle runs between the presses, so the clock has not moved and the second
        // press falls within the two seconds.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

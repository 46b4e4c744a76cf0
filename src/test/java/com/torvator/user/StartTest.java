package com.torvator.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.ui.activity.AdvertisementActivity;
import com.torvator.user.ui.activity.FristInstallActivity;
import com.torvator.user.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J01–J03: the launcher's consent, the first-install guide and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private AdvertisementActivity launch() {
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        settle();
        return ad;
    }

    @Test
    public void firstStartGoesFromConsentThroughTheGuideToTheTabs() {
        AdvertisementActivity ad = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", consent.getWindow().getDecorView());
        tap(consent.findViewById(R.id.tv_yes));
        FristInstallActivity guide = follow(ad, FristInstallActivity.class);
        assertTrue(ad.isFinishing());

        ViewPager pages = guide.findViewById(R.id.vp_viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        View next = guide.findViewById(R.id.btn_next);
        assertEquals(View.GONE, next.getVisibility());
        pages.setCurrentItem(3);
        settle();
        assertEquals(View.VISIBLE, next.getVisibility());
        show("guide", guide.getWindow().getDecorView());
        tap(next);

        MainActivity main = follow(guide, MainActivity.class);
        settle();
        show("main", main.getWindow().getDecorView());
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.rg_main_bottom_menu)).getChildCount());
        // logged out, the chat tab asks for a login first
        tap(main.findViewById(R.id.rb_main_branch));
        follow(main, LoginActivityJava.class);

        // the guide is shown once: the next start goes straight to the main screen
        follow(launch(), MainActivity.class);
    }

    @Test
    public void consentCancelClosesAndItsLinksOpenTheServersAgreements() {
        AdvertisementActivity ad = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.tv_context);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        tap(text);
        settle();
        Intent page = Shadows.shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith(server.url() + "/yps/page/privacy?UI-Language="));

        tap(consent.findViewById(R.id.tv_cancel));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Drives the shopping screens of the user app through Robolectric: each test builds real
 * activities, taps their views and checks what they show against data served by the test server
 * that AppTestBase provides. A @Before hook grants permissions on the application shadow, loggedIn
 * registers a fresh user and keeps its token for later server calls, and press clears the app's
 * double-tap guard before every tap. Between steps the tests call settle so that pending work and
 * replies have landed before anything is asserted. The private walks store and orderOf reach the
 * store page and the order screen for the tests that need them.
 */
package com.torvator.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.AcknowledgementOfOrderActivity;
import com.torvator.user.activityjava.AllShopsActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.SelectPay;
import com.torvator.user.activityjava.ShopDetailsActivity;
import com.torvator.user.activityjava.ShopsDetailsActivity;
import com.torvator.user.activityjava.webview.WebViewImServiceActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.fragmentjava.HomeFragmentShopJava;
import com.torvator.user.net.model.ShopPbsouResp;
import com.torvator.user.ui.activity.HelpActivity;
import com.torvator.user.ui.activity.LocationActivity;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.ui.activity.MyStarActivity;
import com.torvator.user.ui.activity.NavigationActivity;
import com.torvator.user.ui.activity.NewAllCommentActivity;
import com.torvator.user.ui.activity.SearchActivity;
import com.torvator.user.ui.activity.SearchResultActivity;
import com.torvator.user.ui.fragment.BusinessFragment;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.view.VersionUpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J28–J31: the home tab, the business tab and its search, a store's page, goods and their order. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest extends AppTestBase {
    /**
     * Static so it keeps counting across the fresh test instances JUnit creates, giving every
     * registration in a run its own number.
     */
    private static int phones;
    /**
     * Set only by loggedIn; tests that never call it keep both null.
     */
    private String phone, token;

    /** What a device grants: the dangerous permissions as the user allows them, the normal one (extra location commands) at install. */
    @Before
    public void grant() {
        // Granted on the application shadow before each test, so every activity built afterwards
        // finds these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /** Taps as a user would, a while after the last tap (the app's double-tap guard reads the wall clock). */
    private static void press(View view) {
        // The guard's last-tap time is a private static field, so reflection is the only way to
        // reach it; setting it to 0 makes the previous tap look long past.
        try {
            java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once, rather than letting the tap be
            // swallowed by the guard.
            throw new AssertionError(e);
        }
        // tap runs only after the reset, so even two presses in the same clock millisecond both
        // get through.
        tap(view);
    }


    /** Registers a user and keeps the session as the app's login does. */
    private void loggedIn() throws Exception {
        // ++phones yields 1, 2, …, and %04d pads them to four digits, so the first user is 1372000
        // followed by 0001: eleven digits in all, as long as the count stays under 10000.
        phone = "1372000" + String.format("%04d", ++phones);
        // Only the token is kept from the login data; it goes as the session argument of every
        // later call.
        token = registerAndLogIn(phone).get("token").getAsString();
    }

    /**
     * Throws if the id is absent from the activity or names a view that is not a TextView, so a
     * missing field fails the test loudly.
     */
    private static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    // ---- J28 home tab ----

    @Test
    public void homeTabShowsTheServersBannerGoodsAndNoticesAndOpensCustomerService() throws Exception {
        loggedIn();
        // Sent before the main screen is built, so the home page's first load already includes
        // this notice (checked at the flipper below).
        call("msg/pbsnm", token, "to", phone, "msg_type", "3", "title", "Coffee week: 20% off", "content", "At Green Leaf Cafe");
        // setup() drives the activity through create, start and resume, which is when the home
        // fragment asks the server for its data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        HomeFragmentShopJava home = main.getHomeFragment();
        show("home", home.getView());
        // The banner widget wraps a ViewPager as its first child; the server sends two banner
        // items.
        assertEquals(2, ((ViewPager) home.getBanner().getChildAt(0)).getAdapter().getCount());
        ViewPager classes = home.getViewPager();
        assertEquals(4, classes.getAdapter().getCount());
        // A second settle lets the recommended-goods list finish loading after the class pager has
        // filled.
        settle();
        RecyclerView goods = home.getView().findViewById(R.id.shop_rv_recommend);
        assertEquals(3, goods.getAdapter().getItemCount());
        ViewFlipper notices = home.getHomeShopVf();
        assertEquals("Coffee week: 20% off", ((TextView) notices.getChildAt(0)).getText().toString());

        // the module grids and the ad images from the server; a tap on each opens what it names
        assertEquals(5, home.getTransformersLayout().getChildCount());
        // Tile 0 of the first module grid is the entry that opens the full goods list.
        assertEquals("All goods", ((TextView) home.getTransformersLayout().getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        press(home.getTransformersLayout().getChildAt(0));
        follow(main, AllShopsActivity.class);
        View help = home.getTransformersLayoutTwo().getChildAt(1);
        assertEquals("Help", ((TextView) help.findViewById(R.id.tv_name_two)).getText().toString());
        press(help);
        follow(main, HelpActivity.class);
        // The third ad image becomes visible once the home data has been loaded.
        assertEquals(View.VISIBLE, home.getHomeShopAdIvThree().getVisibility());
        press(home.getHomeShopAdIvOne());
        ShopDetailsActivity noodles = follow(main, ShopDetailsActivity.class);
        settle();
        assertEquals("Beef noodles", text(noodles, R.id.shop_tv_name));

        // customer service opens the server's service page
        press(home.getView().findViewById(R.id.home_tv_scan));
        settle();
        WebViewImServiceActivity im = follow(main, WebViewImServiceActivity.class);
        // The page address is the test server's base URL joined to the customer-service path.
        assertEquals(server.url() + "/yps/page/customer", im.getIntent().getStringExtra("parameter_webview_url"));

        // the second banner is a goods: it opens that goods' page
        ViewPager pages = (ViewPager) home.getBanner().getChildAt(0);
        // false skips the scroll animation, so scrollX already holds the final offset when it is
        // read below.
        pages.setCurrentItem(1, false);
        settle();
        // ViewPager's children are not kept in page order; the child whose left edge equals
        // scrollX is the page on screen, so only the second banner gets the tap.
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) press(pages.getChildAt(i));
        ShopDetailsActivity latte = follow(main, ShopDetailsActivity.class);
        settle();
        assertEquals("Latte", text(latte, R.id.shop_tv_name));
        // past the update offer come the start-up notices: their red envelope shows from the next load on and opens its page
        for (android.app.Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) if (d instanceof VersionUpdateDialog) tap(d.findViewById(R.id.tv_cancel));
        settle();
        home.loaddata();
        settle();
        press(home.getIvRedEnevelopes());
        // The tap starts a web page from the fragment, so the intent is read off the main
        // activity's shadow and its URL extra is compared.
        assertEquals(server.url() + "/yps/page/red_mark", shadowOf(main).getNextStartedActivity().getStringExtra("parameter_webview_url"));
    }

    @Test
    public void guestsAreAskedToLogInForSignInServiceAndSearch() {
        // UserInfoObject is a shared singleton, so the guest state has to be set explicitly rather
        // than assumed from a fresh start.
        UserInfoObject.INSTANCE.setLogin(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        HomeFragmentShopJava home = main.getHomeFragment();
        // Banners still load without a session.
        assertEquals(2, ((ViewPager) home.getBanner().getChildAt(0)).getAdapter().getCount());
        press(home.getView().findViewById(R.id.home_rl_sign_in));
        follow(main, LoginActivityJava.class);
        press(home.getView().findViewById(R.id.home_tv_scan));
        // The customer-service tap, like sign-in, sends a guest to the login screen.
        follow(main, LoginActivityJava.class);
        // the business tab lists stores to a guest, but searching asks for a login and leaves the tabs
        press(main.findViewById(R.id.rb_main_share));
        settle();
        // Five stores are listed with no session.
        assertEquals(5, main.getBusinessFragment().getStoreAdapter().getData().size());
        press(main.getBusinessFragment().getView().findViewById(R.id.tv_search));
        follow(main, LoginActivityJava.class);
        // Besides opening the login screen, the guest's search finishes the main activity.
        assertTrue(main.isFinishing());
    }

    // ---- J29 business tab ----

    @Test
    public void businessTabListsStoresAndSearchFindsThemSortedAndByCategory() throws Exception {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        press(main.findViewById(R.id.rb_main_share));
        settle();
        BusinessFragment business = main.getBusinessFragment();
        show("business", business.getView());
        assertEquals(5, business.getStoreAdapter().getData().size());
        // Four categories fill the first page of the category grid.
        assertEquals(4, business.getTypesAdapter().getPage1().size());
        assertEquals(2, business.getBannerAdapter().getBanners().size());

        // a category lists its stores
        RecyclerView types = (RecyclerView) business.getVp_types().getChildAt(0);
        press(types.findViewHolderForAdapterPosition(1).itemView);
        SearchResultActivity beauty = follow(main, SearchResultActivity.class);
        settle();
        assertEquals("Beauty", text(beauty, R.id.tv_filter_category));
        // Only one store belongs to that category.
        assertEquals(1, beauty.getStoreAdapter().getData().size());
        assertEquals("Lotus Hair Studio", beauty.getStoreAdapter().getData().get(0).getShopname());

        press(business.getView().findViewById(R.id.tv_location));
        // Built from the intent the tap started, so the location screen gets the same extras the
        // business tab put in it.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        show("location", location.getWindow().getDecorView());

        press(business.getView().findViewById(R.id.tv_search));
        SearchActivity search = follow(main, SearchActivity.class);
        settle();
        show("search", search.getWindow().getDecorView());
        press(search.findViewById(R.id.tv_search));
        // An empty query only shows a toast and starts no screen.
        assertEquals(search.getString(R.string.toastEmptyHint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("a");
        press(search.findViewById(R.id.tv_search));
        // follow takes the started intent from the search screen, since the result list is opened
        // from there.
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        settle();
        show("result", result.getWindow().getDecorView());
        List<String> names = new ArrayList<>();
        for (ShopPbsouResp.Data.StoreItem s : result.getStoreAdapter().getData()) names.add(s.getShopname());
        // Four of the five stores come back for this query.
        assertEquals(4, names.size());
        assertFalse(names.contains("City Fitness"));

        // best rated first
        press(result.findViewById(R.id.ll_filter_auto));
        // The sort choices sit in a popup; checking the radio button is enough to apply the sort,
        // with no confirm tap.
        View sorts = result.getBusinessAutoPop().getPop().getContentView();
        ((RadioButton) sorts.findViewById(R.id.cb_auto_praise)).setChecked(true);
        settle();
        assertEquals("Best rated", text(result, R.id.tv_filter_auto));
        assertEquals("Lotus Hair Studio", result.getStoreAdapter().getData().get(0).getShopname());
        // Sorting only reorders the list, so the count stays at four.
        assertEquals(4, result.getStoreAdapter().getData().size());
    }

    // ---- J30 store page ----

    /** The store page as the Business tab's list opens it. */
    private ShopsDetailsActivity store(String name) {
        // A fresh main activity per call, so each store page starts from a newly loaded business
        // list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        press(main.findViewById(R.id.rb_main_share));
        settle();
        BusinessFragment business = main.getBusinessFragment();
        RecyclerView list = business.getView().findViewById(R.id.rv_recyclerview);
        // An exact 1080×8000 size lays out every row; findViewHolderForAdapterPosition gives null
        // for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Linear search by shop name; a name not in the list runs past the end and fails with an
        // index error.
        int i = 0;
        while (!name.equals(business.getStoreAdapter().getData().get(i).getShopname())) i++;
        // tapped right after the layout: a reply let in by a step of the clock would reload the list under the row
        list.findViewHolderForAdapterPosition(i + business.getStoreAdapter().getHeaderLayoutCount()).itemView.performClick();
        ShopsDetailsActivity a = follow(main, ShopsDetailsActivity.class);
        settle();
        return a;
    }

    @Test
    public void storePageShowsDetailsCommentsNavigationAndFavourite() throws Exception {
        loggedIn();
        ShopsDetailsActivity shop = store("Green Leaf Cafe");
        show("store", shop.getWindow().getDecorView());
        // Name, address and review count all come from the server's data for this store.
        assertEquals("Green Leaf Cafe", text(shop, R.id.tv_store_name));
        assertEquals("12 Haide Road, Nanshan, Shenzhen", text(shop, R.id.tv_shops_address));
        assertEquals("Reviews (2)", text(shop, R.id.tv_comment_number));
        // a goods of the store opens its own page
        RecyclerView goods = shop.findViewById(R.id.shop_goods_rv);
        // A 0 measure spec means UNSPECIFIED, so each row takes its own size before the fixed
        // 1000×4000 layout.
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 4000);
        // Child 1 is the second goods row, which the page check below expects to be the cold brew.
        press(goods.getChildAt(1));
        assertTrue(webPage(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).contains("<h2>Cold brew</h2><p>Price: 32.00</p>"));
        // "Shop all" lists the store's goods and prices
        press(shop.findViewById(R.id.shop_all));
        // The "Shop all" page should list both goods with their prices, in the order shown.
        String all = webPage(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(all, all.contains("<li>Latte 28.00</li><li>Cold brew 32.00</li></ul>"));
        CheckBox star = shop.findViewById(R.id.rv_start_two);
        // A newly registered user has no favourites, so the star starts unchecked.
        assertFalse(star.isChecked());

        press(shop.findViewById(R.id.ll_comment_more));
        NewAllCommentActivity comments = follow(shop, NewAllCommentActivity.class);
        settle();
        show("comments", comments.getWindow().getDecorView());
        // Both of the store's reviews load on the full comments screen.
        assertEquals(2, comments.getCommentAdapter().getData().size());

        press(shop.findViewById(R.id.iv_navigation));
        NavigationActivity nav = follow(shop, NavigationActivity.class);
        settle();
        show("navigation", nav.getWindow().getDecorView());

        // The first tap adds the store to favourites, the second (below) removes it; each time the
        // favourites screen is reopened so it reloads from the server.
        press(star);
        settle();
        assertTrue(ShadowToast.showedToast("Added to favourites"));
        assertTrue(star.isChecked());
        MyStarActivity mine = openFromHome("Favourites", MyStarActivity.class);
        settle();
        show("my stars", mine.getWindow().getDecorView());
        assertEquals(1, mine.getStoreAdapter().getData().size());
        assertEquals("Green Leaf Cafe", mine.getStoreAdapter().getData().get(0).getShopname());

        press(star);
        settle();
        assertFalse(star.isChecked());
        mine = openFromHome("Favourites", MyStarActivity.class);
        settle();
        // After the second tap the server holds no favourites for this user.
        assertEquals(0, mine.getStoreAdapter().getData().size());
    }

    // ---- J31 goods and order ----

    private static AcknowledgementOfOrderActivity orderOf(String search) {
        // Filters the full goods list by the search text and takes its first match into the buy
        // flow; settle after setText gives the filter time to apply.
        AllShopsActivity all = openFromHome("All goods", AllShopsActivity.class);
        settle();
        all.getEtSearch().setText(search);
        settle();
        // performItemClick with no view picks adapter position 0, the first goods left after
        // filtering.
        all.getRvRecyclerview().performItemClick(null, 0, 0);
        ShopDetailsActivity goods = follow(all, ShopDetailsActivity.class);
        settle();
        press(goods.findViewById(R.id.btn_buy));
        AcknowledgementOfOrderActivity order = follow(goods, AcknowledgementOfOrderActivity.class);
        settle();
        return order;
    }

    @Test
    public void goodsFromTheListAreOrderedForDeliveryAndThePayScreenOpens() throws Exception {
        loggedIn();
        AllShopsActivity all = openFromHome("All goods", AllShopsActivity.class);
        settle();
        show("all goods", all.getWindow().getDecorView());
        AdapterView<?> grid = all.getRvRecyclerview();
        // The full list holds six goods; "brew" narrows it to one.
        assertEquals(6, grid.getAdapter().getCount());
        all.getEtSearch().setText("brew");
        settle();
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        ShopDetailsActivity goods = follow(all, ShopDetailsActivity.class);
        settle();
        show("goods", goods.getWindow().getDecorView());
        assertEquals("Cold brew", text(goods, R.id.shop_tv_name));
        // The price is shown with two decimals, as the server gives it.
        assertEquals("32.00", text(goods, R.id.shop_tv_money));
        // its store goes to the favourites with the first tap on the star
        press(goods.findViewById(R.id.rb_star));
        settle();
        assertTrue(ShadowToast.showedToast("Added to favourites"));
        // The favourites call shows the store was saved on the server, not only in the UI.
        assertEquals(1, data(call("yau/pbqul", token)).getAsJsonArray("list").size());

        press(goods.findViewById(R.id.btn_buy));
        AcknowledgementOfOrderActivity order = follow(goods, AcknowledgementOfOrderActivity.class);
        settle();
        // One tap on add raises the quantity from 1 to 2, so the pay screen gets 2 × 32.00 = 64.0.
        press(order.findViewById(R.id.add_iv));
        ((EditText) order.findViewById(R.id.ed_name)).setText("Li Lei");
        ((EditText) order.findViewById(R.id.ed_phone)).setText("13800001111");
        ((EditText) order.findViewById(R.id.ed_address2)).setText("1 Keyuan Road, Shenzhen");
        show("order", order.getWindow().getDecorView());
        press(order.findViewById(R.id.goods_bt_yes));
        settle();
        SelectPay pay = follow(order, SelectPay.class);
        // Confirming opens the pay screen and finishes the order screen, so back does not return
        // to it.
        assertTrue(order.isFinishing());
        settle();
        show("pay", pay.getWindow().getDecorView());
        Intent sent = pay.getIntent();
        // The pay screen's extras carry money as a plain double string ("64.0"), unlike the
        // two-decimal display.
        assertEquals("64.0", sent.getStringExtra("money"));
        assertEquals("2", sent.getStringExtra("number"));
        // the server holds the unpaid order at its own price
        JsonObject held = data(call("trade/pbxfbso", token, "orderNo", sent.getStringExtra("orderid")));
        System.out.println("[order on server] " + held);
        // tradeState "0" is what the server gives for an order not yet paid.
        assertEquals("0", held.get("tradeState").getAsString());
        // the Mine tab's unpaid orders page lists it, its to-ship page doesn't
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main.findViewById(R.id.rb_main_mine));
        settle();
        press(main.findViewById(R.id.rl_to_be_paid));
        // The unpaid page's row joins order id, goods name, total and state.
        assertTrue(webPage(shadowOf(main).getNextStartedActivity()).contains(sent.getStringExtra("orderid") + " Cold brew 64.00 Unpaid"));
        press(main.findViewById(R.id.rl_to_be_delivered));
        assertFalse(webPage(shadowOf(main).getNextStartedActivity()).contains(sent.getStringExtra("orderid")));
    }

    @Test
    public void anOrderKeepsAtLeastOneAndOnlyDeliveryAsksForTheRecipient() throws Exception {
        loggedIn();
        AcknowledgementOfOrderActivity order = orderOf("latte");
        // Reduce at quantity 1 keeps it at 1; then add, add, reduce gives 1 → 2 → 3 → 2, so the
        // total is 2 × 28.00 = 56.00.
        press(order.findViewById(R.id.reduce_iv));
        assertEquals("1", text(order, R.id.goods_tv_number_one));
        press(order.findViewById(R.id.add_iv));
        press(order.findViewById(R.id.add_iv));
        press(order.findViewById(R.id.reduce_iv));
        assertEquals("2", text(order, R.id.goods_tv_number_one));
        assertEquals("Total: 56.00", text(order, R.id.goods_tv_money));
        // delivery needs a name, a phone and an address
        press(order.findViewById(R.id.goods_bt_yes));
        assertEquals("Please enter the recipient name", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.ed_name)).setText("Li Lei");
        press(order.findViewById(R.id.goods_bt_yes));
        assertEquals("Please enter the phone number", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.ed_phone)).setText("13800001111");
        press(order.findViewById(R.id.goods_bt_yes));
        assertEquals("Please enter the address", ShadowToast.getTextOfLatestToast());
        settle();
        // After the three refusals no pay screen has been started.
        assertNull(shadowOf(order).getNextStartedActivity());

        // picking up in the store needs none of them
        order = orderOf("latte");
        press(order.findViewById(R.id.rl__express_type));
        settle();
        // The delivery-type chooser is a DialogFragment and the only fragment on the order screen,
        // so index 0 reaches its dialog.
        android.app.Dialog choose = ((androidx.fragment.app.DialogFragment) order.getSupportFragmentManager().getFragments().get(0)).getDialog();
        press(choose.findViewById(R.id.tvChooseFemale));
        assertEquals("Pick up in store", text(order, R.id.tv_express_type));
        press(order.findViewById(R.id.goods_bt_yes));
        settle();
        // Pickup skips the recipient checks, and one latte gives 28.0.
        assertEquals("28.0", follow(order, SelectPay.class).getIntent().getStringExtra("money"));
    }
}

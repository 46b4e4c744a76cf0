/*
 * Drives the invitation, referral, contact-invite and message screens of the user app with
 * Robolectric against the test server that AppTestBase provides. The Phone content provider,
 * registered under the media and contacts authorities before each test, answers contact queries
 * from a static list and keeps every saved image in memory so tests can count and size them.
 * register creates users linked by invite codes, which lets a test build a referral tree, and
 * logIn copies the server's login data into the app's UserInfoObject session. qr reads the QR
 * bitmaps with ZXing to check the encoded links, rows lays lists out at phone size so their
 * children exist, and fragmentDialog finds the dialog a screen has just shown.
 */
package com.torvator.user.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.AddressBookActivity;
import com.torvator.user.activityjava.FirstLevelRecommendationListActivity;
import com.torvator.user.activityjava.FriendsShareActivity;
import com.torvator.user.activityjava.MyRecommendJavaActivity;
import com.torvator.user.activityjava.SharePosterActivity;
import com.torvator.user.activityjava.ThreeLevelRecommendationListActivity;
import com.torvator.user.activityjava.TwoLevelRecommendationListActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.im.activity.OldMessageActivity;
import com.torvator.user.ui.activity.MessageListActivity;
import com.torvator.user.ui.activity.MyRecommendDetailActivity;
import com.torvator.user.ui.activity.RecomendSecondLevelActivity;
import com.torvator.user.ui.fragment.MyRecommendUserFragment;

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

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.TextMessageContent;
import cn.wildfirechat.remote.ChatManager;

/** J44–J47: invite and share, the referral lists, inviting contacts by SMS, messages. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest extends AppTestBase {
    /**
     * Static so it keeps counting across the test instances JUnit creates, giving every register
     * call in a run a distinct number.
     */
    private static int phones;

    /** The phone's gallery and contacts, as the media and contacts providers hold them. */
    public static class Phone extends ContentProvider {
        /**
         * Static so the test and the provider instance Robolectric creates see the same rows; each
         * row is a name then a number.
         */
        static final List<String[]> contacts = new ArrayList<>();
        static final List<java.io.ByteArrayOutputStream> saved = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and sort and returns every contact; MatrixCursor.addRow needs
         * one value per projection column, so only a two-column projection can be answered.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : contacts) c.addRow(new Object[]{row[0], row[1]});
            return c;
        }
        /**
         * Every URI reports the JPEG type.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Item URIs are numbered from 1 in insert order, so the first saved image gets the
            // collection URI followed by /1.
            Uri item = Uri.withAppendedPath(uri, String.valueOf(saved.size() + 1));
            java.io.ByteArrayOutputStream image = new java.io.ByteArrayOutputStream();
            saved.add(image);
            // Registering the stream makes openOutputStream on the new URI write into this
            // in-memory buffer, which is how the tests check that image bytes were written.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(item, image);
            return item;
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUpPhone() throws Exception {
        // Put far in the past once per test, so the first tap is not taken for a double tap; half
        // of Long.MIN_VALUE keeps a current millisecond time minus it near 4.6e18, inside the long
        // range.
        java.lang.reflect.Field last = com.torvator.user.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        // The static lists outlive test instances, so each test starts with no contacts and no
        // saved images.
        Phone.contacts.clear();
        Phone.saved.clear();
        // Both authorities point at Phone, so the app's gallery writes and contacts reads reach
        // the lists above.
        Robolectric.setupContentProvider(Phone.class, "media");
        Robolectric.setupContentProvider(Phone.class, "com.android.contacts");
    }

    /** Registers a user (with the referrer's invite code, or none) and gives the server's login data. */
    private static JsonObject register(JsonObject referrer) throws Exception {
        String phone = "1370000" + String.format("%04d", ++phones);
        // A type-10 SMS request makes the server issue a code, which lastCode then hands to the
        // registration.
        call("sms/pbsend", "", "mobile", phone, "type", "10");
        // An empty referrer registers a user with no inviter; otherwise the referrer's invite code
        // places the new user under them.
        JsonObject reg = call("user/pbregister", "", "mobile", phone, "smscode", server.lastCode(phone),
                "password", "pass1234", "mobileprefix", "86", "referrer", referrer == null ? "" : referrer.get("invite").getAsString());
        // 10000 is the server's success code; the whole reply is the failure message.
        assertEquals(reg.toString(), "10000", reg.get("code").getAsString());
        // The data field arrives as a JSON string and is parsed a second time into an object.
        return new Gson().fromJson(reg.get("data").getAsString(), JsonObject.class);
    }

    /** Keeps the session as the app's login does. */
    private static JsonObject logIn(JsonObject d) {
        // Mirrors the session fields the app's login stores, including the chat ids used by the
        // message tests.
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(d.get("loginname").getAsString());
        UserInfoObject.INSTANCE.setUserPhone(d.get("mobile").getAsString());
        UserInfoObject.INSTANCE.setUserId(d.get("userid").getAsString());
        UserInfoObject.INSTANCE.setUserToken(d.get("token").getAsString());
        UserInfoObject.INSTANCE.setInviteCode(d.get("invite").getAsString());
        UserInfoObject.INSTANCE.setMobile_prefix("86");
        UserInfoObject.INSTANCE.setIMUserId(d.get("imUid").getAsString());
        UserInfoObject.INSTANCE.setIMToken(d.get("imToken").getAsString());
        // Returns its argument so it can wrap register, as in logIn(register(null)).
        return d;
    }

    private static void allowStorage() {
        // Only the tests that save pictures grant storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; with nothing copied the clip is null and this
        // throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text a QR code image holds. */
    private static String qr(ImageView view) throws Exception {
        // the app draws its 600-pixel codes on a thread of their own
        for (int i = 0; i < 10 && !(view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 600); i++) settle();
        // After ten rounds it goes on with whatever drawable is set, so a code not yet drawn fails
        // at the cast or the decode.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Bitmap.getPixels fills one ARGB int per pixel, row by row, the layout RGBLuminanceSource
        // expects.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // read as the clean, whole code it is: the search for finder patterns misses some codes with a logo in the middle
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, and the settle that follows lets the first server
        // replies arrive.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return a;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Without extras, an explicit intent for the screen is enough.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The rows a list shows now, laid out as on a phone. */
    private static List<View> rows(View list) {
        // Only children laid out inside the 4000-pixel height come back, so a long list yields
        // only its first rows, not every adapter item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) out.add(((android.view.ViewGroup) list).getChildAt(i));
        return out;
    }

    private static String text(View root, int id) {
        // Looks the view up under the given root, so it works for rows and dialog windows as well
        // as whole screens.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog fragmentDialog(FragmentActivity a) {
        // Settling first lets a pending fragment transaction commit, so a just-requested dialog
        // exists.
        settle();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                return ((DialogFragment) f).getDialog();
        // null when no dialog fragment is currently showing.
        return null;
    }

    // ---- J44 ----

    @Test
    public void inviteScreenCopiesTheCodeAndLinkSharesAndSavesThePosterWithTheReferrerCode() throws Exception {
        String invite = logIn(register(null)).get("invite").getAsString();
        allowStorage();
        // The screen is reached from the Mine tab by its label, as a user would find it.
        FriendsShareActivity share = openFromMine("邀请好友", FriendsShareActivity.class);
        settle();
        show("share", share.getWindow().getDecorView());
        assertEquals(invite, text(share.getWindow().getDecorView(), R.id.tv_invitation_code));
        ViewPager pager = share.findViewById(R.id.img_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The share link is the server's share page with the user's invite code as referrer and
        // identity 0.
        String link = server.url() + "/yps/page/share?referrer=" + invite + "&identity=0";
        // startsWith allows the code to carry more after the link.
        assertTrue(qr(pager.getChildAt(0).findViewById(R.id.iv_qr_two)).startsWith(link));
        // the link opens the page with the referrer's code
        assertTrue(post(qr(pager.getChildAt(0).findViewById(R.id.iv_qr_two)).substring(server.url().length() + 5), null, "").contains("Invitation code: <b id=\"code\">" + invite + "</b>"));

        tap(share.findViewById(R.id.bu_cupy));
        // The copy button puts just the invite code on the clipboard; the link copy below only has
        // to contain the link.
        assertEquals(invite, clip());
        tap(share.findViewById(R.id.tv_copylink));
        assertTrue(clip(), clip().contains(link));

        tap(share.findViewById(R.id.tv_sharing));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save)); // "save" is the Facebook share
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        // The share intent carries the poster as a stream.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));

        tap(share.findViewById(R.id.tv_sharing));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy)); // "copy" saves to the album
        // The image inserted while sharing is the first entry, so the album save is the second.
        assertEquals(2, Phone.saved.size());
        assertTrue(Phone.saved.get(1).size() > 0); // a JPEG picture went into the gallery
    }

    @Test
    public void postersAndTheRecommendScreenCarryTheReferrerCode() throws Exception {
        String invite = logIn(register(null)).get("invite").getAsString();
        allowStorage();
        SharePosterActivity posters = openFromHome("Posters", SharePosterActivity.class);
        settle();
        RecyclerView list = posters.findViewById(R.id.select_pay_lv);
        // The poster list offers two posters.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(rows(list).get(0).findViewById(R.id.rl_iv));
        settle();
        // The poster's QR code carries the user's invite code.
        assertTrue(qr(posters.findViewById(R.id.iv_qr_two_two)).contains("referrer=" + invite));
        Dialog poster = ShadowDialog.getLatestDialog();
        tap(poster.findViewById(R.id.tv_save));
        settle();
        assertEquals(1, Phone.saved.size());
        assertTrue(Phone.saved.get(0).size() > 0);

        // "my return" shows the user and a QR code of the user's id
        call("yau/pbmui", UserInfoObject.INSTANCE.getUserToken(), "nickname", "Nina");
        com.torvator.user.activityjava.MyReturnActivity back = openFromMine(R.id.ll_return, com.torvator.user.activityjava.MyReturnActivity.class);
        settle();
        assertEquals("Nina", text(back.getWindow().getDecorView(), R.id.user_name_tv));
        settle();
        // This code holds a JSON object with the user's id.
        assertEquals(UserInfoObject.INSTANCE.getUserId(), new org.json.JSONObject(qr(back.findViewById(R.id.my_return_qr_code))).getString("userId"));

        // nothing in the app opens this screen or MyRecommendDetailActivity: by intent
        MyRecommendJavaActivity mine = open(MyRecommendJavaActivity.class);
        // The screen shows the invite code as text and in its QR code.
        assertEquals(invite, text(mine.getWindow().getDecorView(), R.id.tv_code));
        assertTrue(qr(mine.findViewById(R.id.iv_qr)).contains("referrer=" + invite));
        tap(mine.findViewById(R.id.btn_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy));
        // The copied text holds the same referrer query as the invite screen's link.
        assertTrue(clip(), clip().contains("referrer=" + invite + "&identity=0"));
    }

    // ---- J45 ----

    @Test
    public void usersRegisteredWithTheCodeAppearByLevel() throws Exception {
        // The tree is a → b, c; b → d; d → e, so a has 2 direct invitees and e is three levels
        // down.
        JsonObject a = register(null), b = register(a), c = register(a), d = register(b), e = register(d);
        logIn(a);
        FirstLevelRecommendationListActivity first = openFromMine("必优联盟", FirstLevelRecommendationListActivity.class);
        settle();
        show("level 1", first.getWindow().getDecorView());
        assertEquals("2", text(first.getWindow().getDecorView(), R.id.tv_user_number_two));
        // 2 direct and 3 in all, which matches b, c and d but not e.
        assertEquals("3", text(first.getWindow().getDecorView(), R.id.tv_people_all_number));
        List<View> rows = rows(first.findViewById(R.id.rv_recyclerview));
        assertEquals(2, rows.size());
        assertEquals(b.get("mobile").getAsString(), text(rows.get(0), R.id.tv_phone));
        assertEquals(c.get("mobile").getAsString(), text(rows.get(1), R.id.tv_phone));

        // Tapping b's row opens b's own invitees, which is d alone.
        tap(rows.get(0).findViewById(R.id.ll_two));
        TwoLevelRecommendationListActivity two = follow(first, TwoLevelRecommendationListActivity.class);
        settle();
        rows = rows(two.findViewById(R.id.rv_recyclerview));
        assertEquals(1, rows.size());
        assertEquals(d.get("mobile").getAsString(), text(rows.get(0), R.id.tv_phone));

        // nothing opens level three: by intent, with the level-two user
        ThreeLevelRecommendationListActivity three = open(ThreeLevelRecommendationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreeLevelRecommendationListActivity.class).putExtra("userId", d.get("userid").getAsString()));
        rows = rows(three.findViewById(R.id.rv_recyclerview));
        assertEquals(1, rows.size());
        assertEquals(e.get("mobile").getAsString(), text(rows.get(0), R.id.tv_phone));

        // the Kotlin screens: invited users (level 1), merchants (none), then level 2
        MyRecommendDetailActivity detail = open(MyRecommendDetailActivity.class);
        show("my recommend", detail.getWindow().getDecorView());
        List<RecyclerView> lists = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f.getView() != null) lists.add(f.getView().findViewById(R.id.rv_recyclerview));
        assertEquals(2, lists.size());
        // The two pages hold 2 rows between them: b and c as invited users, with no merchants.
        assertEquals(2, lists.get(0).getAdapter().getItemCount() + lists.get(1).getAdapter().getItemCount());
        // The title's right action opens the second level, d under b.
        tap(detail.findViewById(R.id.iv_right_text));
        RecomendSecondLevelActivity second = follow(detail, RecomendSecondLevelActivity.class);
        settle();
        show("level 2", second.getWindow().getDecorView());
        rows = rows(second.findViewById(R.id.rv_recyclerview));
        assertEquals(1, rows.size());
        assertEquals(d.get("mobile").getAsString(), text(rows.get(0), R.id.tv_phone));
    }

    @Test
    public void theJoinTimeLabelSortsTheInvitedUsers() throws Exception {
        // b registers before c, so c is the later to join.
        JsonObject a = register(null), b = register(a), c = register(a);
        logIn(a);
        // nothing in the app opens MyRecommendDetailActivity: by intent; its first page lists the invited users
        MyRecommendDetailActivity detail = open(MyRecommendDetailActivity.class);
        View page = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof MyRecommendUserFragment) page = f.getView();
        tap(page.findViewById(R.id.tv_label_time)); // ascending
        settle();
        tap(page.findViewById(R.id.tv_label_time)); // descending: the last to join first
        settle();
        List<View> rows = rows(page.findViewById(R.id.rv_recyclerview));
        // After the second tap c, the later to join, is listed first.
        assertEquals(c.get("mobile").getAsString(), text(rows.get(0), R.id.tv_phone));
        assertEquals(b.get("mobile").getAsString(), text(rows.get(1), R.id.tv_phone));
    }

    @Test
    public void levelThreeLoadsTheNextPageIntoTheListShown() throws Exception {
        JsonObject a = register(null);
        // 21 invitees are one more than the first page holds.
        for (int i = 0; i < 21; i++) register(a);
        logIn(a);
        ThreeLevelRecommendationListActivity three = open(ThreeLevelRecommendationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreeLevelRecommendationListActivity.class).putExtra("userId", a.get("userid").getAsString()));
        RecyclerView list = three.findViewById(R.id.rv_recyclerview);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // The first load shows 20 rows.
        assertEquals(20, shown.getItemCount());
        ((SmartRefreshLayout) three.findViewById(R.id.refreshlayout)).autoLoadmore(); // as a pull-up at the end
        settle();
        assertSame(shown, list.getAdapter()); // a new adapter would put the list back at the top
        // Loading more appends the 21st user to the same adapter.
        assertEquals(21, shown.getItemCount());
    }

    @Test
    public void theListSearchesFiltersByLevelAndCopiesANumber() throws Exception {
        JsonObject a = register(null), b = register(a);
        register(a);
        logIn(a);
        FirstLevelRecommendationListActivity first = openFromMine("必优联盟", FirstLevelRecommendationListActivity.class);
        settle();
        ((EditText) first.findViewById(R.id.search_ed)).setText(b.get("mobile").getAsString());
        settle();
        List<View> rows = rows(first.findViewById(R.id.rv_recyclerview));
        assertEquals(1, rows.size());
        tap(rows.get(0).findViewById(R.id.ll_head));
        // Tapping the row's head copies that user's number.
        assertEquals(b.get("mobile").getAsString(), clip());

        ((EditText) first.findViewById(R.id.search_ed)).setText("");
        settle();
        tap(first.findViewById(R.id.first_level_title_screen));
        Dialog filter = fragmentDialog(first);
        ((android.widget.CheckBox) filter.findViewById(R.id.dlg_btn_level_type_vip)).setChecked(true);
        tap(filter.findViewById(R.id.btn_yes));
        settle();
        // Neither invitee is VIP, so that filter empties the list.
        assertEquals(0, rows(first.findViewById(R.id.rv_recyclerview)).size());
        tap(first.findViewById(R.id.first_level_title_screen));
        filter = fragmentDialog(first);
        ((android.widget.CheckBox) filter.findViewById(R.id.dlg_btn_level_type_vip)).setChecked(false);
        ((android.widget.CheckBox) filter.findViewById(R.id.dlg_btn_level_type_ordinary)).setChecked(true);
        tap(filter.findViewById(R.id.btn_yes));
        settle();
        // Both invitees are ordinary users, so that filter shows both.
        assertEquals(2, rows(first.findViewById(R.id.rv_recyclerview)).size());
    }

    // ---- J46 ----

    @Test
    public void contactsAreListedWithTheirStateAndInvitedBySms() throws Exception {
        // friend was invited by a, other registered with no code, and the third contact has no
        // account, giving three different states.
        JsonObject a = register(null), friend = register(a), other = register(null);
        logIn(a);
        Phone.contacts.add(new String[]{"Anna", friend.get("mobile").getAsString()});
        Phone.contacts.add(new String[]{"Bert", other.get("mobile").getAsString()});
        Phone.contacts.add(new String[]{"Cleo", "139 0000 7777"});

        FriendsShareActivity share = openFromMine("邀请好友", FriendsShareActivity.class);
        tap(share.findViewById(R.id.tv_address_book));
        AddressBookActivity book = follow(share, AddressBookActivity.class);
        settle();
        assertEquals(View.VISIBLE, book.findViewById(R.id.rl_four).getVisibility()); // asks for the contacts first
        // Granted before the tap so the app's permission check passes when the button asks again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        tap(book.findViewById(R.id.btn_yes_two));
        settle();
        // Two rounds: one for reading the contacts, one for the server's replies on their numbers.
        settle();
        show("contacts", book.getWindow().getDecorView());
        ListView list = book.findViewById(R.id.country_lvcountry);
        // All three contacts are listed, and each row's label shows its state.
        assertEquals(3, list.getAdapter().getCount());
        List<View> rows = rows(list);
        assertEquals(book.getString(R.string.phone_number_text_7), text(rows.get(0), R.id.tv_type));
        assertEquals(book.getString(R.string.phone_number_text_10_1), text(rows.get(1), R.id.tv_type_two));
        assertEquals(book.getString(R.string.phone_number_text_8), text(rows.get(2), R.id.tv_type));

        list.performItemClick(rows.get(0), 0, 0); // a friend can't be picked
        list.performItemClick(rows.get(2), 2, 2);
        settle();
        // Only the unregistered contact was picked, so the counter shows 1.
        assertTrue(text(book.getWindow().getDecorView(), R.id.tv_people_number).contains("1"));
        rows(list); // the next frame draws the ticks
        tap(book.findViewById(R.id.btn_yes));
        Dialog pick = fragmentDialog(book);
        // The confirm dialog shows the invitation text to be sent.
        assertEquals("Join me with my invitation code!", text(pick.getWindow().getDecorView(), R.id.tv_text));
        tap(pick.findViewById(R.id.tv_yes));
        settle();
        rows = rows(list);
        // After sending, the unregistered contact's label changes to invited.
        assertEquals(book.getString(R.string.phone_number_text_10), text(rows.get(2), R.id.tv_type_two));
        // the server keeps it: a new visit shows Cleo invited
        tap(share.findViewById(R.id.tv_address_book));
        AddressBookActivity again = follow(share, AddressBookActivity.class);
        settle();
        // The new visit reads the invited state back from the server.
        assertEquals(again.getString(R.string.phone_number_text_10), text(rows(again.findViewById(R.id.country_lvcountry)).get(2), R.id.tv_type_two));
    }

    // ---- J47 ----

    @Test
    public void messageListsShowUnreadMessagesAndMarkThemReadWhenOpened() throws Exception {
        JsonObject a = logIn(register(null));
        // Sends a type-4 message to the user's own id, which lands in the system list.
        assertEquals("10000", call("msg/pbsnm", a.get("token").getAsString(), "to", a.get("userid").getAsString(), "msg_type", "4", "title", "Maintenance", "content", "Tonight").get("code").getAsString());
        MessageListActivity platform = open(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("PARAMETER_MSG_TYPE", MessageListActivity.Companion.getTYPE_PLATFORM()));
        show("platform", platform.getWindow().getDecorView());
        List<View> rows = rows(platform.findViewById(R.id.rv_recyclerview));
        assertEquals(1, rows.size());
        // A new account's platform list holds only the welcome message.
        assertEquals("Welcome", text(rows.get(0), R.id.tv_msg));
        // The status mark is shown while the message is unread.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_msg_status).getVisibility());
        tap(rows.get(0));
        settle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("parameter_webview_url"), page.getStringExtra("parameter_webview_url").contains("message_id="));
        // Opening the message hides its unread mark in the list at once.
        assertFalse(rows(platform.findViewById(R.id.rv_recyclerview)).get(0).findViewById(R.id.tv_msg_status).isShown());
        // read on the server too
        platform = open(MessageListActivity.class, platform.getIntent());
        assertFalse(rows(platform.findViewById(R.id.rv_recyclerview)).get(0).findViewById(R.id.tv_msg_status).isShown());

        MessageListActivity system = open(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("PARAMETER_MSG_TYPE", MessageListActivity.Companion.getTYPE_SYSTEM()));
        rows = rows(system.findViewById(R.id.rv_recyclerview));
        assertEquals(1, rows.size());
        assertEquals("Maintenance", text(rows.get(0), R.id.tv_msg));
        // the row opens the message's own page
        tap(rows.get(0));
        // The page shows the message's title and content.
        assertTrue(webPage(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).contains("<h2>Maintenance</h2><p>Tonight</p>"));
    }

    @Test
    public void chatListShowsConversationsWithUnreadCounts() throws Exception {
        JsonObject a = register(null), b = register(null);
        // One ChatManager instance serves both users: connecting as b sends b's message, then
        // connecting as a makes a the reader.
        ChatManager im = ChatManager.Instance();
        im.connect(b.get("userid").getAsString(), b.get("token").getAsString());
        im.sendMessage(new Conversation(Conversation.ConversationType.Single, a.get("userid").getAsString()), new TextMessageContent("hello there"), null);
        logIn(a);
        im.connect(a.get("userid").getAsString(), a.get("token").getAsString());
        // the main screen's Chat tab
        com.torvator.user.ui.activity.MainActivity main = open(com.torvator.user.ui.activity.MainActivity.class);
        tap(main.findViewById(R.id.rb_main_branch));
        settle();
        ListView tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.torvator.user.im.fragment.ConversationListFragment && f.isVisible()) tab = (ListView) f.getView();
        assertEquals("(1) hello there", text(rows(tab).get(0), android.R.id.text2));
        // Without a nickname the name is "user" and the last four digits of the number;
        // substring(7) of an eleven-digit number leaves four.
        assertEquals("user" + b.get("mobile").getAsString().substring(7), text(rows(tab).get(0), android.R.id.text1));
        // The nickname changes only after the tab has shown the default name, so the screen opened
        // next must fetch the new one.
        call("yau/pbmui", b.get("token").getAsString(), "nickname", "Bea");

        // the earlier chats on their own screen, opened by the bus message
        org.greenrobot.eventbus.EventBus.getDefault().post("ConversationListFragment");
        Intent next;
        // Drains started intents until that screen's; if none is found the loop ends with null and
        // open fails.
        while ((next = shadowOf(main).getNextStartedActivity()) != null && !next.getComponent().getClassName().equals(OldMessageActivity.class.getName())) { }
        OldMessageActivity chats = open(OldMessageActivity.class, next);
        show("chats", chats.getWindow().getDecorView());
        // The screen's list is the only child of its content view.
        ListView list = (ListView) ((android.view.ViewGroup) chats.findViewById(android.R.id.content)).getChildAt(0);
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        // The new nickname now stands in the name and the unread count in the preview.
        assertEquals("Bea | (1) hello there", text(rows.get(0), android.R.id.text1) + " | " + text(rows.get(0), android.R.id.text2));
        // Opening the conversation reads it, so the count leaves the preview and the total unread
        // is 0.
        list.performItemClick(rows.get(0), 0, 0);
        assertEquals("hello there", text(rows(list).get(0), android.R.id.text2));
        assertEquals(0, im.getTotalUnreadCount());
    }
}

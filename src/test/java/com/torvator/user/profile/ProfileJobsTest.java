/*
 * Drives the profile, real-name verification and QR-code screens end to end under Robolectric
 * against the test server, checking both what the screens show and what the server stores. Each
 * test first registers and logs in a fresh user through login(), which draws a distinct phone
 * number from the static counter next. Screens are reached by taps and follow(), and most edits
 * are checked by reading the profile back from yau/pbqui through profile(). Photos come from
 * photo(), which puts the text the server reads into a JPEG comment, and are handed to a screen
 * through pick(). Before each test, permissions are granted and the fast-click guard's last click
 * time is pushed far into the past.
 */
package com.torvator.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torvator.user.AppTestBase;
import com.torvator.user.R;
import com.torvator.user.activityjava.BankAddActivity;
import com.torvator.user.activityjava.IdCardActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.UserInformationActivity;
import com.torvator.user.ui.activity.UserSetAddressActivity;
import com.torvator.user.ui.activity.UserSetAddressLevel2Activity;
import com.torvator.user.ui.activity.UserSetConstellationActivity;
import com.torvator.user.ui.activity.UserSetEmailActivity;
import com.torvator.user.ui.activity.UserSetIncomeActivity;
import com.torvator.user.ui.activity.UserSetNickNameActivity;
import com.torvator.user.ui.activity.UserSetOccupationActivity;
import com.torvator.user.ui.activity.UserSetSelfSignActivity;
import com.torvator.user.ui.activity.UserSetSexActivity;
import com.torvator.user.utils.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.brimetec.chat.kit.qrcode.QRCodeActivity;

/** J18 profile and its edits, J19 real-name verification, J20 my QR code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestBase {
    /**
     * Counter for login() phone numbers; it is static, so it keeps rising across the tests of this
     * class and each registered user gets its own number.
     */
    private static int next = 0;

    @Before
    public void grantAndResetTheTapGuard() throws Exception {
        // Grants storage, camera and location at the application level so the screens' permission
        // checks pass without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Reflection reaches FastClickUtil's private lastClickTime; setLong(null, ...) works
        // because the field is static.
        Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE puts the last click far in the past while a current time minus it
        // still fits in a long, which Long.MIN_VALUE itself would overflow.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Sends as the current user, so it only works after login() has stored a token.
     */
    private static String post(String path, String json) {
        return post(path, UserInfoObject.INSTANCE.getUserToken(), json);
    }

    /** What the server holds for the logged-in user (yau/pbqui's data). */
    private static JsonObject profile() {
        // The response's data field holds a JSON document as a string, so it is parsed a second
        // time to reach the profile fields.
        return JsonParser.parseString(JsonParser.parseString(post("yau/pbqui", "{}")).getAsJsonObject().get("data").getAsString()).getAsJsonObject();
    }

    /** A new user, registered through the server and logged in on the login screen; its phone. */
    private static String login() {
        // Numbers are the prefix plus a four-digit counter: the first call gives 13730000000, the
        // next 13730000001.
        String phone = "1373000" + String.format("%04d", next++);
        // An SMS code of type 10 is requested first so that server.lastCode(phone) has a code to
        // pass to registration.
        post("sms/pbsend", "{\"mobile\":\"" + phone + "\",\"type\":\"10\"}");
        post("user/pbregister", "{\"mobile\":\"" + phone + "\",\"mobileprefix\":\"86\",\"smscode\":\"" + server.lastCode(phone) + "\",\"password\":\"pw1\"}");
        // Login goes through the real screen, not the API, so the app stores its own session; the
        // agreement checkbox must be ticked before confirm.
        LoginActivityJava login = Robolectric.buildActivity(LoginActivityJava.class).setup().get();
        ((EditText) login.findViewById(R.id.login_activity_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_activity_password_et)).setText("pw1");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(login.findViewById(R.id.btn_confirm));
        settle();
        // Fails here if the screen did not accept the credentials once settle() let the request
        // finish.
        assertTrue(UserInfoObject.INSTANCE.isLogin());
        return phone;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A JPEG photo whose comment carries the text printed on it (what the server's reader reads). */
    private static File photo(Activity a, String name, String printed) throws Exception {
        // A blank 32 by 20 image is enough; only the comment carries content the server reads.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", jpg);
        byte[] b = jpg.toByteArray(), t = printed.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the 2-byte start-of-image marker, then inserts a COM segment (marker FF FE) right
        // after it.
        out.write(b, 0, 2);
        // The segment length is big-endian and counts its own two bytes: for "face" (4 bytes) it
        // is 6, written as 00 06; text over 65533 bytes would not fit.
        out.write(new byte[]{(byte) 0xff, (byte) 0xfe, (byte) ((t.length + 2) >> 8), (byte) (t.length + 2)});
        out.write(t);
        // The rest of the encoded JPEG follows unchanged, so the file still decodes as the same
        // image.
        out.write(b, 2, b.length - 2);
        // Written to the activity's cache dir so the screen can open it by file URI.
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), out.toByteArray());
        return f;
    }

    /** The gallery the screen opened hands back the photo. */
    private static void pick(Activity a, File photo) {
        // Consumes the intent the screen started for a result; it must be a pick intent, and the
        // photo comes back as the result's data URI.
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    /** Taps a row of the screen's list. */
    private static void row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_recyclerview);
        // Exact 1080 by 1920 specs and a layout pass make the RecyclerView create its item views;
        // before that it has no children to tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // getChildAt counts attached children, which matches the adapter position only while the
        // list sits at its top.
        tap(rv.getChildAt(position));
        settle();
    }

    /** Walks the area picker down its first entries; the text the screen shows then. */
    private static void pickArea() {
        // Expects the tap on the address row to have opened the picker as the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each round taps the first entry of the current level and asserts that level is not
        // empty; the loop ends when the picker closes or after four levels.
        for (int i = 0; i < 4 && picker.isShowing(); i++) {
            ListView levels = find(picker.getWindow().getDecorView(), ListView.class);
            assertTrue(levels.getAdapter().getCount() > 0);
            levels.performItemClick(null, 0, 0);
            settle();
        }
        // The picker must have closed by itself within those four choices.
        assertFalse(picker.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, the view itself before its children; returns the first match in child
        // order, or null when the tree has none.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    private static UserInformationActivity profileScreen() {
        // The profile screen is reached by tapping the avatar on the Mine screen.
        UserInformationActivity a = openFromMine(R.id.niv_user_icon, UserInformationActivity.class);
        settle();
        return a;
    }

    private static void complete(Activity a) {
        // iv_right_text is the title-bar action these edit screens save with.
        tap(a.findViewById(R.id.iv_right_text));
        settle();
    }

    @Test
    public void profileShowsTheServersDataAndSavesAvatarNicknameEmailSexAndAddress() throws Exception {
        String phone = login();
        UserInformationActivity a = profileScreen();
        show("profile", a.getWindow().getDecorView());
        assertEquals(phone, text(a, R.id.tv_user_phone));
        // The default nickname expected is "user" plus the last four digits of the phone, e.g.
        // user0000 for 13730000000.
        assertEquals("user" + phone.substring(7), text(a, R.id.tv_nick_name));

        // avatar: a photo from the gallery goes to the file store and becomes the user's
        tap(a.findViewById(R.id.niv_user_icon));
        // tv_gallery in the avatar dialog leads to the pick intent; the camera path has its own
        // test.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        File face = photo(a, "face.jpg", "face");
        pick(a, face);
        // The avatar path is read from the server, not the screen, so the check proves the upload
        // was saved.
        String head = profile().get("headimage").getAsString();
        assertTrue(head, head.startsWith("user/head/"));
        // Fetches the stored file from the server's file store and compares it byte for byte with
        // the picked photo.
        try (InputStream in = new URL(server.url() + "/yps/oss/file/" + head).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(face.toPath()), in.readAllBytes()));
        }

        tap(a.findViewById(R.id.ll_user_nick_name));
        UserSetNickNameActivity nick = follow(a, UserSetNickNameActivity.class);
        type(nick, R.id.et_input, "Lin");
        complete(nick);
        assertTrue(nick.isFinishing());
        tap(a.findViewById(R.id.ll_user_email));
        UserSetEmailActivity email = follow(a, UserSetEmailActivity.class);
        // A fresh user has no email, so the edit field opens empty.
        assertEquals("", text(email, R.id.et_input));
        type(email, R.id.et_input, "lin@example.com");
        complete(email);
        assertTrue(email.isFinishing());
        tap(a.findViewById(R.id.ll_user_sex));
        UserSetSexActivity sex = follow(a, UserSetSexActivity.class);
        // Row 1 here is compared after reopening with entry 1 of select_sex.
        row(sex, 1);
        complete(sex);
        assertTrue(sex.isFinishing());
        tap(a.findViewById(R.id.ll_user_addr));
        settle();
        pickArea();
        // Captures what the screen shows after the pick so the reopened screen can be compared
        // with it.
        String area = text(a, R.id.tv_user_addr);
        settle();

        // shown again from the server
        a = profileScreen();
        show("profile again", a.getWindow().getDecorView());
        assertEquals("Lin", text(a, R.id.tv_nick_name));
        assertEquals("lin@example.com", text(a, R.id.tv_user_email));
        assertEquals(a.getResources().getStringArray(R.array.select_sex)[1], text(a, R.id.tv_user_sex));
        assertEquals(area, text(a, R.id.tv_user_addr));
        assertFalse(area.isEmpty());
    }

    @Test
    public void anAvatarTakenWithTheCameraIsUploadedToo() throws Exception {
        login();
        // one shared storage, as on a phone (Robolectric gives the public folder a root of its own)
        java.nio.file.Path card = sharedStorage();
        UserInformationActivity a = profileScreen();
        tap(a.findViewById(R.id.niv_user_icon));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        // No camera runs; the test takes the capture intent and writes the picture where its
        // EXTRA_OUTPUT points.
        Intent shot = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // the camera writes its picture where the screen asked
        byte[] face = Files.readAllBytes(photo(a, "shot.jpg", "shot").toPath());
        Uri out = shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's file provider.
        assertEquals("com.torvator.user.fileprovider", out.getAuthority());
        // The file goes into the shared storage root under the URI's last path segment.
        Files.write(card.resolve(out.getLastPathSegment()), face);
        // Result data is null, as a camera returns after writing to EXTRA_OUTPUT; the screen must
        // read the file from the URI it asked for.
        Shadows.shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
        settle();
        try (InputStream in = new URL(server.url() + "/yps/oss/file/" + profile().get("headimage").getAsString()).openStream()) {
            assertTrue(java.util.Arrays.equals(face, in.readAllBytes()));
        }
    }

    @Test
    public void theSetScreensByIntentSaveConstellationSignIncomeOccupationAndAddress() {
        login();
        // These three list screens share one flow: save is refused with nothing chosen and
        // accepted after row 2 is tapped.
        Class<?>[] lists = {UserSetConstellationActivity.class, UserSetIncomeActivity.class, UserSetOccupationActivity.class};
        for (Class<?> c : lists) {
            // The raw cast lets one buildActivity call serve all three classes.
            Activity s = Robolectric.buildActivity((Class<Activity>) c).setup().get();
            // nothing chosen: refused on the screen
            complete(s);
            assertFalse(c.getSimpleName(), s.isFinishing());
            row(s, 2);
            complete(s);
            assertTrue(c.getSimpleName(), s.isFinishing());
        }
        UserSetSelfSignActivity sign = Robolectric.buildActivity(UserSetSelfSignActivity.class).setup().get();
        // Whitespace only counts as empty: the screen shows toastEmptyHint and stays open.
        type(sign, R.id.et_input, "   ");
        complete(sign);
        assertEquals(sign.getString(R.string.toastEmptyHint), ShadowToast.getTextOfLatestToast());
        type(sign, R.id.et_input, "Hello there");
        complete(sign);
        assertTrue(sign.isFinishing());

        UserSetAddressActivity address = Robolectric.buildActivity(UserSetAddressActivity.class).setup().get();
        settle();
        // Row 0 on the first level opens the second level; row 0 there saves and closes both
        // screens at once.
        row(address, 0);
        UserSetAddressLevel2Activity level2 = follow(address, UserSetAddressLevel2Activity.class);
        row(level2, 0);
        assertTrue(level2.isFinishing());
        assertTrue(address.isFinishing());

        JsonObject p = profile();
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // Constellation is stored as the row index "2", while income and occupation are stored as
        // the row's text from their string arrays.
        assertEquals("2", p.get("constellation").getAsString());
        assertEquals(res.getStringArray(R.array.select_income)[2], p.get("income").getAsString());
        assertEquals(res.getStringArray(R.array.select_occuption)[2], p.get("occupation").getAsString());
        assertEquals("Hello there", p.get("autograph").getAsString());
        // Guangdong and Shenzhen are what the first entries of the two tapped levels save.
        assertEquals("Guangdong", p.get("province").getAsString());
        assertEquals("Shenzhen", p.get("city").getAsString());
    }

    private static IdCardActivity idCard() {
        // Starts the form directly with the stateString extra "0", instead of from the profile
        // row.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IdCardActivity.class).putExtra("stateString", "0");
        IdCardActivity a = Robolectric.buildActivity(IdCardActivity.class, i).setup().get();
        settle();
        return a;
    }

    private static void submit(IdCardActivity a) {
        ViewGroup form = a.getLlNo();
        // The submit button is the form's last child, so it is found by position rather than by
        // id.
        tap(form.getChildAt(form.getChildCount() - 1));
        settle();
    }

    /** Says yes to the screen's "submit the verification?" dialog. */
    private static void confirm(IdCardActivity a) {
        // The confirm dialog is taken to be the last fragment in the manager's list; the cast
        // fails if another kind of fragment was added after it.
        java.util.List<androidx.fragment.app.Fragment> all = a.getSupportFragmentManager().getFragments();
        Dialog d = ((androidx.fragment.app.DialogFragment) all.get(all.size() - 1)).getDialog();
        show("confirm", d.getWindow().getDecorView());
        tap(d.findViewById(R.id.tv_yes));
        settle();
    }

    @Test
    public void realNameFromTwoCardPhotosIsVerifiedAndLetsTheUserOn() throws Exception {
        login();
        UserInformationActivity info = profileScreen();
        // user_text_3 is the label before verification; it becomes user_text_2 after a passing
        // verification and user_text_20 after a refused one.
        assertEquals(info.getString(R.string.user_text_3), text(info, R.id.tv_user_id_card));
        // not verified: the payout card asks for the verification first
        tap(info.findViewById(R.id.ll_bank));
        settle();
        show("not verified", ShadowDialog.getLatestDialog().getWindow().getDecorView());

        tap(info.findViewById(R.id.ll_user_id_card));
        IdCardActivity a = follow(info, IdCardActivity.class);
        settle();
        // getLlNo is the input form shown while unverified; getLlYes is the summary shown
        // afterwards.
        assertEquals(View.VISIBLE, a.getLlNo().getVisibility());
        tap(a.getIvJust());
        // The front photo's comment gives name and ID number as key=value lines; the screen fills
        // its fields from what the server reads there.
        pick(a, photo(a, "front.jpg", "realname=Lin Wei\nidcard=110101199001011234"));
        tap(a.getIvBack());
        pick(a, photo(a, "back.jpg", "begin=20150301\nend=20350301"));
        show("id card", a.getWindow().getDecorView());
        assertEquals("Lin Wei", a.getEdName().getText().toString());
        assertEquals("110101199001011234", a.getEdNameNumber().getText().toString());
        // long-term end with no start date: the validity is asked for
        a.getTvStartTime().setText("");
        a.getTvEndTime().setText("长期");
        submit(a);
        assertEquals(a.getString(R.string.activity_id_card_text_23), ShadowToast.getTextOfLatestToast());
        // Both dates in yyyy-MM-dd form pass the check and bring up the confirm dialog.
        a.getTvStartTime().setText("2015-03-01");
        a.getTvEndTime().setText("2035-03-01");
        submit(a);
        confirm(a);
        assertTrue(a.isFinishing());

        info = profileScreen();
        assertEquals(info.getString(R.string.user_text_2), text(info, R.id.tv_user_id_card));
        tap(info.findViewById(R.id.ll_bank));
        settle();
        // Once verified, the same row opens BankAddActivity.
        follow(info, BankAddActivity.class);
        // the verified screen shows the summary
        tap(info.findViewById(R.id.ll_user_id_card));
        a = follow(info, IdCardActivity.class);
        settle();
        assertEquals(View.VISIBLE, a.getLlYes().getVisibility());
        show("verified", a.getWindow().getDecorView());
    }

    @Test
    public void verificationRefusesMissingFieldsUnreadablePhotosAndANameTheCardDoesNotShow() throws Exception {
        login();
        profileScreen();
        IdCardActivity a = idCard();
        // Empty fields are checked in order: name (text4), then number (text5), then photos
        // (text_20), one toast per submit.
        submit(a);
        assertEquals(a.getString(R.string.activity_id_card_text4), ShadowToast.getTextOfLatestToast());
        a.getEdName().setText("Lin Wei");
        submit(a);
        assertEquals(a.getString(R.string.activity_id_card_text5), ShadowToast.getTextOfLatestToast());
        a.getEdNameNumber().setText("110101199001011234");
        submit(a);
        assertEquals(a.getString(R.string.activity_id_card_text_20), ShadowToast.getTextOfLatestToast());

        // a back photo with no dates on it is not taken
        tap(a.getIvJust());
        pick(a, photo(a, "front.jpg", "realname=Lin Wei\nidcard=110101199001011234"));
        tap(a.getIvBack());
        pick(a, photo(a, "blank.jpg", "nothing"));
        // A back photo whose comment has no begin and end dates is rejected when picked, with
        // user_text_11_4.
        assertEquals(a.getString(R.string.user_text_11_4), ShadowToast.getTextOfLatestToast());
        submit(a);
        // With the back photo not taken, submit stops at activity_id_card_text_21.
        assertEquals(a.getString(R.string.activity_id_card_text_21), ShadowToast.getTextOfLatestToast());

        // a name the card does not show: the server refuses it, the profile says so and the form shows why
        tap(a.getIvBack());
        pick(a, photo(a, "back.jpg", "begin=20150301\nend=20350301"));
        // The front photo reads Lin Wei, so Lin Wu passes the screen's checks but is refused by
        // the server.
        a.getEdName().setText("Lin Wu");
        submit(a);
        confirm(a);
        UserInformationActivity info = profileScreen();
        assertEquals(info.getString(R.string.user_text_20), text(info, R.id.tv_user_id_card));
        a = idCard();
        show("failed", a.getWindow().getDecorView());
        // The reopened form shows the failed title text_16, keeps the submitted name and no longer
        // lets it be edited.
        assertEquals(a.getString(R.string.activity_id_card_text_16), a.getTvTitle().getText().toString());
        assertEquals("Lin Wu", a.getEdName().getText().toString());
        assertFalse(a.getEdName().isFocusable());
    }

    @Test
    public void myQrCodeFromTheProfileCarriesTheUsersChatId() throws Exception {
        login();
        UserInformationActivity info = profileScreen();
        tap(info.findViewById(R.id.Im_code));
        QRCodeActivity qr = follow(info, QRCodeActivity.class);
        show("qr", qr.getWindow().getDecorView());
        // The QR image is read from the chat kit's qrCodeImageView as a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(cn.brimetec.chat.kit.R.id.qrCodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied as ARGB ints row by row with the stride equal to the width, the layout
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String value = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code must carry the wildfirechat user URI ending in the logged-in user's chat id.
        assertEquals("wildfirechat://user/" + UserInfoObject.INSTANCE.getUserId(), value);
    }
}

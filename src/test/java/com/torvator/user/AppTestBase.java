package com.torvator.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.ui.activity.MainActivity;

import appserver.AppServer;

/** Runs the app against the server stand-in, started once in this JVM and set as the app's server. */
public abstract class AppTestBase {
    protected static AppServer server;

    /** One shared storage, as on a phone, at one place for every test: FileProvider keeps the first root it is given. */
    protected static java.nio.file.Path sharedStorage() throws java.io.IOException {
        java.nio.file.Path sd = java.nio.file.Files.createDirectories(java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "torvator-sdcard"));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(sd);
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(sd);
        return sd;
    }

    /** A camera app as the phone would have it: something answers the image-capture intent. */
    protected static void cameraInstalled() {
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("torvator.server", server.url());
        }
    }

    /** Robolectric doesn't start the manifest's providers by itself; Picasso's gives it its context. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.torvator.user.com.squareup.picasso");
    }

    /** Lets the replies still in flight land while this test's app lives: a late one would run in the next test's setup. */
    @After
    public void letRepliesLand() {
        settle();
    }

    /** Plain HTTP to the server, as another client would: a JSON body posted to /yps/path; the reply. A refusal fails with its HTTP status. */
    protected static String post(String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/yps/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("Authorization", token);
            try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
            if (c.getResponseCode() != 200) throw new AssertionError("HTTP " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The same for one of the app's .do paths; the envelope back. */
    protected static JsonObject call(String path, String token, String json) {
        return new Gson().fromJson(post(path + ".do", token, json), JsonObject.class);
    }

    /** The same with the fields given as name, value pairs. */
    protected static JsonObject call(String path, String token, String... kv) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        return call(path, token, new Gson().toJson(body));
    }

    /** The page the app's web screen (WebViewActivity, started with the intent) loads, fetched as its WebView would. */
    protected static String webPage(Intent started) {
        Activity page = Robolectric.buildActivity(com.torvator.user.activityjava.webview.WebViewActivity.class, started).setup().get();
        String url = Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        return post(url.substring((server.url() + "/yps/").length()), null, "");
    }

    /** Registers the phone (password pass1234) through the server's paths and keeps the session as the app's login does; the server's login data. */
    protected static JsonObject registerAndLogIn(String phone) {
        call("sms/pbsend", "", "mobile", phone, "type", "10");
        JsonObject d = data(call("user/pbregister", "", "mobile", phone, "smscode", server.lastCode(phone), "password", "pass1234", "mobileprefix", "86"));
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(d.get("loginname").getAsString());
        UserInfoObject.INSTANCE.setUserPhone(phone);
        UserInfoObject.INSTANCE.setMobile_prefix(d.get("mobileprefix").getAsString());
        UserInfoObject.INSTANCE.setUserId(d.get("userid").getAsString());
        UserInfoObject.INSTANCE.setUserToken(d.get("token").getAsString());
        return d;
    }

    /** An envelope's data, itself JSON in a string. */
    protected static JsonObject data(JsonObject envelope) {
        return new Gson().fromJson(envelope.get("data").getAsString(), JsonObject.class);
    }

    /** Lets the app's requests come back and their callbacks run on the main looper. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view as a user would; the clock moves on so that the app's double-tap guards let it through. */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the texts a screen shows, as a person would read them. */
    protected static void show(String screen, View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        System.out.println("[" + screen + "]" + out);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Logged in, as a user reaches a screen from the Mine tab: the main screen, the tab drawn, then its entry (the id of a
     * header view, or the name a grid item shows); the screen that the entry starts.
     */
    protected static <T extends Activity> T openFromMine(Object entry, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_main_mine));
        settle();
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        View mine = main.getUserCenterFragment().getView();
        if (entry instanceof Integer) tap(mine.findViewById((Integer) entry));
        View cell = null;
        for (int round = 0; entry instanceof String && cell == null && round < 3; round++) {
            // the grid holds the rewards entry only when rebuilt after the user info came; a pull-down rebuilds it
            if (round > 0) { main.getUserCenterFragment().getRefreshlayout().autoRefresh(); settle(); }
            ViewGroup grid = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.vp_types)).getChildAt(0);
            for (int i = 0; i < grid.getChildCount(); i++)
                if (entry.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) cell = grid.getChildAt(i);
        }
        if (cell != null) tap(cell);
        if (Shadows.shadowOf(main).peekNextStartedActivity() == null) settle();
        return follow(main, screen);
    }

    /** As a user reaches a screen from the Home tab: the main screen, then the cell of its module grid that shows the name; the screen it starts. */
    protected static <T extends Activity> T openFromHome(String module, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        ViewGroup grid = main.getHomeFragment().getTransformersLayout();
        for (int i = 0; i < grid.getChildCount(); i++)
            if (module.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) tap(grid.getChildAt(i));
        return follow(main, screen);
    }

    /** Starts the screen that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}

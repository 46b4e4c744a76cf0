/*
 * Base for the chat kit's Robolectric tests, built on AppTestBase. Screens are built with start()
 * and driven with type(), tap() and idle(), then read back through enabled(), rows() and text().
 * All tests in the JVM share one static IM client, and a per-test suffix on every user id keeps
 * each test's users apart. Helpers that post work to the main looper call idle() so their
 * callbacks have run before the test asserts anything.
 */
package cn.brimetec.chat.kit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.remote.ChatManager;

/** The chat kit's screens run on the IM client stand-in; each test has its own users. */
public abstract class KitTestBase extends AppTestBase {
    /**
     * Counts tests across the whole JVM, so suffixes never repeat while the shared client keeps
     * earlier tests' users.
     */
    private static int run;
    protected static final ChatManager im = ChatManagerHolder.gChatManager;
    /**
     * Set before each test. In the third test run it is "_3".
     */
    private String suffix;

    @Before
    public void newUsers() {
        suffix = "_" + (++run);
    }

    /**
     * user("alice") gives "alice_1" in the first test and "alice_2" in the second, so one test's
     * friends and profiles never reach another.
     */
    protected String user(String name) {
        return name + suffix;
    }

    /**
     * Every caller passes the same fixed token. Only the uid tells the sessions apart.
     */
    protected static void login(String uid) {
        im.connect(uid, "token");
    }

    /** b asks a to be friends and a accepts; a stays signed in. */
    protected static void befriend(String a, String b) {
        // The order matters: the request has to exist under b before a signs in and answers it.
        login(b);
        im.sendFriendRequest(a, "", null);
        login(a);
        im.handleFriendRequest(b, true, null);
        // Runs the callbacks the request and the accept posted, so the friendship is in place when
        // the next line runs.
        idle();
    }

    /**
     * Runs every task already queued on the paused main looper. It does not move the clock on.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps each controller by its activity so comeBack() can drive the lifecycle later. An
     * activity built any other way has no entry, and comeBack() on it throws a
     * NullPointerException.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // With a null intent, an explicit intent for the screen is built. setup() takes the screen
        // through create, start and resume to visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The user comes back to a screen started with start(). */
    protected static void comeBack(Activity activity) {
        // Replays the lifecycle order Android uses when the user returns to a screen. Screens that
        // reload in onRestart, onStart or onResume show changes made while they were hidden.
        controllers.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /** Whether the menu item would be enabled now. */
    protected static boolean enabled(Activity activity, int menuRes, int itemId) {
        // A fresh menu, so the check needs no options menu from the activity's window.
        Menu menu = new RoboMenu(activity);
        activity.getMenuInflater().inflate(menuRes, menu);
        // The screen enables or disables its items here, so the result reflects its current
        // fields.
        activity.onPrepareOptionsMenu(menu);
        return menu.findItem(itemId).isEnabled();
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Setting the text fires the field's TextWatchers. idle() then runs anything they posted.
     */
    protected static void type(View field, String text) {
        ((TextView) field).setText(text);
        idle();
    }

    /** The texts of the list's rows as shown (the list is laid out first). */
    protected static List<String> rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        // A RecyclerView has no child rows until it is measured and laid out. Only the rows that
        // fit in a 1080×4000 area are returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        // Children come in layout order, so index i here matches getChildAt(i) in row().
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(text(recycler.getChildAt(i)));
        return rows;
    }

    protected static View row(View list, String contains) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // The first row containing the text wins.
            if (rows.get(i).contains(contains)) return ((RecyclerView) list).getChildAt(i);
        }
        // The message lists every row's text, which shows what was on screen when nothing matched.
        throw new AssertionError("no row with " + contains + " in " + rows);
    }

    protected static void tapRow(View list, String contains) {
        tap(row(list, contains));
    }

    /** The visible texts inside a view, joined by " | ". */
    protected static String text(View view) {
        // Both GONE and INVISIBLE count as hidden, and so does everything under them.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Empty TextViews add nothing. An EditText counts here because it is a TextView.
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                // A row with texts "Bob" and "hi" gives "Bob | hi". Children with no visible text
                // add no separator.
                if (!child.isEmpty()) out.append(out.length() > 0 ? " | " : "").append(child);
            }
        }
        return out.toString();
    }
}

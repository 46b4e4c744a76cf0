package cn.brimetec.chat.kit.utils;

/**
 * Tells a repeated tap on the same button within a short interval apart from a new tap.
 */
public class ButtonUtils {
    private static final long INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /** True when the button with this id was tapped less than a second ago. */
    public static boolean isFastDoubleClick(int buttonId) {
        long now = System.currentTimeMillis();
        boolean fast = buttonId == lastButtonId && now - lastClickTime < INTERVAL;
        lastButtonId = buttonId;
        lastClickTime = now;
        return fast;
    }
}

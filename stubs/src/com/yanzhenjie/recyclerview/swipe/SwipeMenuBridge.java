// Stand-in for SwipeRecyclerView's SwipeMenuBridge: the tapped menu item (direction, index) and a way to
// close the open menu.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int direction;
    private final int position;
    private final Runnable closer;

    SwipeMenuBridge(int direction, int position, Runnable closer) {
        this.direction = direction;
        this.position = position;
        this.closer = closer;
    }

    public int getDirection() {
        return direction;
    }

    /** Index of the tapped item within its menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        closer.run();
    }
}

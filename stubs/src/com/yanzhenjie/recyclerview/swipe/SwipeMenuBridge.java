// Stand-in for SwipeRecyclerView's SwipeMenuBridge: handed to the item click listener to close the open menu.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final Runnable closer;

    SwipeMenuBridge(Runnable closer) {
        this.closer = closer;
    }

    public void closeMenu() {
        closer.run();
    }
}

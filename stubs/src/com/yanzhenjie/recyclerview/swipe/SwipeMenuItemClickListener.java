// Stand-in for SwipeRecyclerView's SwipeMenuItemClickListener: a menu item was tapped on the row at position.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}

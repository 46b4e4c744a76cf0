// Stand-in for SwipeRecyclerView's SwipeMenuRecyclerView, on androidx RecyclerView: a long press on a row asks
// the creator for that row's menus and lists their items in a dialog; tapping one calls the item click listener
// with the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View row = findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    openMenu(getChildAdapterPosition(row), getChildViewHolder(row).getItemViewType());
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    private void openMenu(final int adapterPosition, int viewType) {
        if (menuCreator == null || adapterPosition == NO_POSITION) {
            return;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, viewType);
        final List<SwipeMenuItem> items = new ArrayList<>(left.getMenuItems());
        items.addAll(right.getMenuItems());
        if (items.isEmpty()) {
            return;
        }
        final int leftCount = left.getMenuItems().size();
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getText();
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(getContext()).setItems(titles, (d, which) -> {
            if (menuItemClickListener != null) {
                boolean isLeft = which < leftCount;
                SwipeMenuBridge bridge = new SwipeMenuBridge(
                        isLeft ? SwipeMenuBridge.LEFT_DIRECTION : SwipeMenuBridge.RIGHT_DIRECTION,
                        isLeft ? which : which - leftCount, () -> dialog[0].dismiss());
                menuItemClickListener.onItemClick(bridge, adapterPosition);
            }
        }).show();
    }
}

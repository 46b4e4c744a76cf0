// Stand-in for SwipeRecyclerView's SwipeMenuRecyclerView, on androidx RecyclerView: a long press on a row asks
// the creator for that row's menus and shows their items as buttons over the row's right end; tapping one calls
// the item click listener with the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
                    openMenu(row);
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

    private void openMenu(View row) {
        final int adapterPosition = getChildAdapterPosition(row);
        if (menuCreator == null || adapterPosition == NO_POSITION) {
            return;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, getChildViewHolder(row).getItemViewType());
        List<SwipeMenuItem> items = new ArrayList<>(left.getMenuItems());
        items.addAll(right.getMenuItems());
        if (items.isEmpty()) {
            return;
        }
        LinearLayout buttons = new LinearLayout(getContext());
        final PopupWindow popup = new PopupWindow(buttons, ViewGroup.LayoutParams.WRAP_CONTENT, row.getHeight(), true);
        final SwipeMenuBridge bridge = new SwipeMenuBridge(popup::dismiss);
        int width = 0;
        for (SwipeMenuItem item : items) {
            TextView button = new TextView(getContext());
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackgroundColor(item.getBackgroundColor());
            button.setGravity(Gravity.CENTER);
            int w = item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = item.getHeight() == -1 ? row.getHeight() : item.getHeight();
            button.setOnClickListener(v -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.onItemClick(bridge, adapterPosition);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(w, h));
            width += Math.max(w, 0);
        }
        popup.showAsDropDown(row, row.getWidth() - width, -row.getHeight());
    }
}

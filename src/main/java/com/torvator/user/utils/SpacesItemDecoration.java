package com.torvator.user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Space around each item, in px, read from the map under "left_decoration", "top_decoration",
 * "right_decoration" and "bottom_decoration"; a missing key means no space on that side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spaces;

    public SpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = get("left_decoration");
        outRect.top = get("top_decoration");
        outRect.right = get("right_decoration");
        outRect.bottom = get("bottom_decoration");
    }

    private int get(String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }
}

// Stand-in for the xianchao ListDivider: a RecyclerView item decoration drawing a coloured line of the given
// height below each row, inset by the left/right margins, optionally not below the last row.
package com.xianchao.divider.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDivider extends RecyclerView.ItemDecoration {
    private final int height;
    private final int leftMargin;
    private final int rightMargin;
    private final boolean unDrawLast;
    private final Paint paint = new Paint();

    private ListDivider(Builder builder) {
        height = builder.dividerHeight;
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        unDrawLast = builder.unDrawLast;
        paint.setColor(builder.dividerColor);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, unDrawLast && isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (unDrawLast && isLast(child, parent)) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private int dividerHeight = 1;
        private int dividerColor = 0xFFE0E0E0;
        private int leftMargin;
        private int rightMargin;
        private boolean unDrawLast;

        public Builder setDividerHeight(int height) {
            dividerHeight = height;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setLeftMargin(int margin) {
            leftMargin = margin;
            return this;
        }

        public Builder setRightMargin(int margin) {
            rightMargin = margin;
            return this;
        }

        /** true leaves the last row without a divider. */
        public Builder setUnDrawLast(boolean unDrawLast) {
            this.unDrawLast = unDrawLast;
            return this;
        }

        public ListDivider build() {
            return new ListDivider(this);
        }
    }
}

// Stand-in for TransformersLayout (com.zaaach.transformerslayout): a plain horizontal row of equal cells; load
// inflates one cell a data item from the creator's layout, binds it through the creator's Holder and reports
// a tap on a cell by its position.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.List;

public class TransformersLayout extends LinearLayout {
    private OnTransformersItemClickListener listener;

    public TransformersLayout(Context context) {
        super(context);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransformersLayout addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public <T> void load(List<T> data, TransformersHolderCreator<T> creator) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View cell = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), this, false);
            creator.createHolder(cell).onBind(getContext(), data, data.get(i), i);
            final int position = i;
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

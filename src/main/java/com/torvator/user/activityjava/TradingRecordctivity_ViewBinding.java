/*
 * Binds TradingRecordctivity's record list by id and sends close-icon taps to getClose through a
 * debounced listener; unbind nulls the list field, removes the listener and throws on a second
 * call.
 */
package com.torvator.user.activityjava;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class TradingRecordctivity_ViewBinding implements Unbinder {
    private TradingRecordctivity target;

    private View view2131296893;

    public TradingRecordctivity_ViewBinding(TradingRecordctivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TradingRecordctivity_ViewBinding(final TradingRecordctivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if recycler_trading is missing or is not a
        // RecyclerView.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_trading, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_close_card, "method 'getClose'");
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getClose();
            }
        });
    }

    @Override
    public void unbind() {
        TradingRecordctivity target = this.target;
        // Because target is nulled right after this check, only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;

        view2131296893.setOnClickListener(null);
        view2131296893 = null;
    }
}

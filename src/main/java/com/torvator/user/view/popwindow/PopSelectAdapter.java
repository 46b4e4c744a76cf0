/*
 * Binds a list of strings to rows of the city item layout, writing each string into that row's
 * tv_city text view; the list passed in becomes the adapter's data.
 */
package com.torvator.user.view.popwindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvator.user.R;

import java.util.List;

/**
 * The rows of SelectPopWindow: one text per row.
 */
public class PopSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopSelectAdapter(List<String> data) {
        super(R.layout.adapter_select_city_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city, item);
    }
}

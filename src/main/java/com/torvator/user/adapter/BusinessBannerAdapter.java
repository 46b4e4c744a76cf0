/*
 * Subclass of BaseRecyclerAdapter for ShopPbggcBanner items that supplies the business_view_header
 * layout; the base class counts the rows and wires clicks.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.View;

import com.torvator.user.R;
import com.torvator.user.beans.ShopPbggcBanner;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessBannerAdapter extends BaseRecyclerAdapter<ShopPbggcBanner> {


    public BusinessBannerAdapter(Context context, List<ShopPbggcBanner> infos) {
        super(context, infos);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // The same layout is returned whatever viewType is passed.
        return R.layout.business_view_header;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    protected void bindViewHoderData(BaseViewHolder holder, int position) {

    }
}

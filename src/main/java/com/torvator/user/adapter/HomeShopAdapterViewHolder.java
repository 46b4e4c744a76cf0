/*
 * Binds one HomeShopModuleListBeans.ListBean to a Holder cell showing a name and an icon. initView
 * finds the two views once, and onBind fills them for each item, returning early on null data.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.beans.HomeShopModuleListBeans;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.PicassoImageUrl;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class HomeShopAdapterViewHolder extends Holder<HomeShopModuleListBeans.ListBean> {
    private ImageView icon;
    private TextView text;

    public HomeShopAdapterViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_icon);
        text = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void onBind(Context context, List<HomeShopModuleListBeans.ListBean> bean, HomeShopModuleListBeans.ListBean data, int position) {
        if (data == null) {
            return;
        }
        text.setText(data.getName());
        // Icon URLs containing .gif go through the Glide GIF helper; any other URL goes through
        // Picasso with the commodity icon as both placeholder and error image.
        if (data.getIcon().contains(".gif")) {
            GlideImageUrl.UrlGifImage(context, data.getIcon(), icon);
        } else {
            PicassoImageUrl.UrlGetImage(R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, data.getIcon(), icon);
        }
    }
}

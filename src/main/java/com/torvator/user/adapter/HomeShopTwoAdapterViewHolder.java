/*
 * Binds one HomeShopModuleListBeans.BigListBean to a Holder cell with a name and an icon, using
 * the views that initView looks up once. onBind returns early on null data and sets the name
 * before loading the icon.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.beans.HomeShopModuleListBeans;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.PicassoImageUrl;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class HomeShopTwoAdapterViewHolder extends Holder<HomeShopModuleListBeans.BigListBean> {
    private ImageView icon;
    private TextView text;

    public HomeShopTwoAdapterViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_icon_two);
        text = itemView.findViewById(R.id.tv_name_two);
    }

    @Override
    public void onBind(Context context, List<HomeShopModuleListBeans.BigListBean> bean, HomeShopModuleListBeans.BigListBean data, int position) {
        if (data == null) {
            return;
        }
        text.setText(data.getName());
        // A null or empty icon leaves the image view as it is; otherwise a URL containing .gif
        // loads through the Glide GIF helper, and any other URL loads through Picasso with the
        // commodity icon as placeholder and error image.
        if (!TextUtils.isEmpty(data.getIcon())) {
            if (data.getIcon().contains(".gif")) {
                GlideImageUrl.UrlGifImage(context, data.getIcon(), icon);
            } else {
                PicassoImageUrl.UrlGetImage(R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, data.getIcon(), icon);
            }
        }

    }
}

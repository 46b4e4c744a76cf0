/*
 * Shows a grid of shop goods from a list of HomeShopListBeans.ListBean items. Each row inflates
 * one item layout, loads the goods image through GlideImageUrl, and writes the amount after a yuan
 * sign, followed by the goods name. Clicks reach a caller-supplied listener only if it was set
 * before the row was bound, and the listener gets the row's layout position at click time. When a
 * row is recycled, its image request is cleared through Glide.
 */
package com.torvator.user.fragmentjava.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvator.user.R;
import com.torvator.user.beans.HomeShopListBeans;
import com.torvator.user.utils.GlideImageUrl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 功能描述：首页商品列表Adapter
 */
public class HomeRecyclerGridViewAdapter extends RecyclerView.Adapter<HomeRecyclerGridViewAdapter.ViewHolder> {

    private boolean isScrolling;

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    private LayoutInflater inf;
    /**
     * The list is held by reference, not copied, so changes the caller makes to it show only after
     * the adapter is notified.
     */
    private List<HomeShopListBeans.ListBean> mList;
    private Context mContext;

    public HomeRecyclerGridViewAdapter(List<HomeShopListBeans.ListBean> list, Context context){
        this.mList = list;
        mContext = context;
        inf = LayoutInflater.from(context);
    }

    //点击监听
    public interface OnRecyclerViewItemListener{
        void onItemClickListener(View view, int position);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inf.inflate(R.layout.item_shop_home_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder,position,payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder == null){
            return;
        }

        // The listener is attached at bind time, so a listener set after a row is bound takes
        // effect only when that row is bound again.
        if(mOnRecyclerViewItemListener != null){
            //为ItemView设置监听器
            itemOnClick(holder);
        }

        GlideImageUrl.UrlGetImageCache(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,mList.get(position).getGoodsImage(),holder.mRoundedImageView);

        if(mList.get(position).getType().equals("1")){
            holder.mAmount.setText("¥ " + mList.get(position).getGoodsAmount());
        }else {
            holder.mAmount.setText("¥ " + mList.get(position).getGoodsAmount());
        }
        holder.mName.setText(mList.get(position).getGoodsName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    /**
     * 为每个ItemView设置监听事件
     * @param holder ViewHolder
     */
    private void itemOnClick(final RecyclerView.ViewHolder holder){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在这里获取当前的位置
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView,position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView mRoundedImageView;
        TextView mAmount;
        TextView mName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoundedImageView = itemView.findViewById(R.id.iv_goods);

            mAmount = itemView.findViewById(R.id.tv_amount);
            mName = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the request stops a slow load for the old item from landing in the view after
        // it is reused for another item.
        if(holder.mRoundedImageView != null){
            //清理资源
            Glide.with(mContext).clear(holder.mRoundedImageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so an item that moves to another position also gets a new ID.
        return position;
    }
}

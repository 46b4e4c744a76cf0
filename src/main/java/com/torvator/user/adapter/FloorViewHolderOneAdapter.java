/*
 * Shows floor advertisements as rounded images inflated from floor_one, loading an image only for
 * entries whose advertisement code is "1". The list is kept by reference, and each image tap goes
 * to the OnItemClick set through setOnItemClick, along with the row position.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.FloorBean;
import com.torvator.user.utils.GlideImageUrl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 首页楼层的第一个数据的的适配器
 */

public class FloorViewHolderOneAdapter extends RecyclerView.Adapter<FloorViewHolderOneAdapter.ViewHolder> {

    private Context mContext;
    private List<FloorBean.AdvertisementList> advertisementList;
    private OnItemClick onItemClick;

    public FloorViewHolderOneAdapter(Context mContext, List<FloorBean.AdvertisementList> advertisementList) {
        this.mContext = mContext;
        this.advertisementList = advertisementList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.floor_one, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FloorBean.AdvertisementList list = advertisementList.get(position);
        // Only the exact code "1" triggers a load through GlideImageUrl, with
        // home_shop_commodity_icon as both placeholder and error image; entries with any other
        // code get no load here.
        if(list.getAdvCode().equals("1")){
            GlideImageUrl.UrlGetImageCache(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,list.getImage(),holder.mImage);
        }

        // The listener is read when the tap happens, so setOnItemClick must run before the user
        // taps an image; position is the value captured at this bind.
        holder.mImage.setOnClickListener(view -> onItemClick.onItemClick(position));
    }


    /**
     * Returns zero rows when the list is null.
     */
    @Override
    public int getItemCount() {
        if(advertisementList!=null){
            return advertisementList.size();
        }
        return 0;
    }

    /**
     * Holds the single rounded image found by img_holder_one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = (RoundedImageView) itemView.findViewById(R.id.img_holder_one);
        }
    }

    public interface OnItemClick{
        void onItemClick(int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick=onItemClick;
    }
}

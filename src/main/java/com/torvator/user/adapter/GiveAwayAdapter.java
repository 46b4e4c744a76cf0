/*
 * Lists gift records that were sent. Each giveawayadapter row shows the record's circle-cropped
 * head image, the recipient login name from getReLoginName, the certificate and the send date. The
 * adapter keeps the list it is given by reference and has no click handling, so it only displays
 * data.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.GiveAwayBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.ArrayList;

/**
 * 赠人记录的适配器
 */

public class GiveAwayAdapter extends RecyclerView.Adapter<GiveAwayAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GiveAwayBean.PresentRecordInfos> mPresentRecordInfos;

    public GiveAwayAdapter(Context mContext, ArrayList<GiveAwayBean.PresentRecordInfos> mPresentRecordInfos) {
        this.mContext=mContext;
        this.mPresentRecordInfos = mPresentRecordInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.giveawayadapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GiveAwayBean.PresentRecordInfos infos = mPresentRecordInfos.get(position);
        // GlideImageUrl crops the head image to a circle and uses home_shop_commodity_icon both
        // while loading and on error.
        GlideImageUrl.UrlGetImageCircleCrop(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,infos.getHeadImg(),holder.mHead);
        // Shows getReLoginName, whereas GiveMeAdapter shows getLoginName from its own record type.
        holder.mName.setText(infos.getReLoginName());
        holder.mCoupons.setText(infos.getChangeCertificate());
        holder.mTime.setText(infos.getSendDate());
    }

    /**
     * Returns zero rows when the list is null.
     */
    @Override
    public int getItemCount() {
        if(mPresentRecordInfos!=null){
            return mPresentRecordInfos.size();
        }
        return 0;
    }

    /**
     * Caches the four row views; GiveMeAdapter looks up the same ids in its own layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mHead;
        private final TextView mName;
        private final TextView mCoupons;
        private final TextView mTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mHead = (ImageView) itemView.findViewById(R.id.img_head_portrait);
            mName = (TextView) itemView.findViewById(R.id.tv_give_name);
            mCoupons = (TextView) itemView.findViewById(R.id.tv_store_coupons);
            mTime = (TextView) itemView.findViewById(R.id.tv_give_time);
        }
    }
}

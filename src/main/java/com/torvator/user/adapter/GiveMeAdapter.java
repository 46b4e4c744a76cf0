/*
 * Lists received gift records from GiveAwayBean.RePresentRecordInfos. Each givemeadapter row shows
 * the record's circle-cropped head image, login name, certificate and send date, plus a lin_look
 * block. Tapping that block calls the listener stored by setOnItemClick with the row position. The
 * bean types come from GiveAwayBean, which GiveAwayAdapter also uses for sent records.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.GiveAwayBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.ArrayList;

/**
 * 受赠记录的适配器
 */

public class GiveMeAdapter extends RecyclerView.Adapter<GiveMeAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GiveAwayBean.RePresentRecordInfos> rePresentRecordInfos;
    /**
     * The listener is typed as ConvertibleAdapter.OnItemClick, and setOnItemClick takes that same
     * type, so callers pass an implementation of that interface.
     */
    private ConvertibleAdapter.OnItemClick onItemClick;

    public interface OnItemClick{
        void onItemClick(int position);
    }

    public void setOnItemClick(ConvertibleAdapter.OnItemClick onItemClick) {
        this.onItemClick=onItemClick;
    }

    public GiveMeAdapter(Context mContext, ArrayList<GiveAwayBean.RePresentRecordInfos> rePresentRecordInfos) {
        this.mContext=mContext;
        this.rePresentRecordInfos = rePresentRecordInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.givemeadapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        GiveAwayBean.RePresentRecordInfos infos = rePresentRecordInfos.get(position);
        // The head image is cropped to a circle, with home_shop_commodity_icon as both placeholder
        // and error image.
        GlideImageUrl.UrlGetImageCircleCrop(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,infos.getHeadImg(),holder.mHead);
        holder.mName.setText(infos.getLoginName());
        holder.mCoupons.setText(infos.getChangeCertificate());
        holder.mTime.setText(infos.getSendDate());
        // The handler reads onItemClick only when the block is tapped, so setOnItemClick must have
        // been called by then. The position is the final parameter captured at this bind.
        holder.mLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    /**
     * Returns zero rows when the list is null.
     */
    @Override
    public int getItemCount() {
        if(rePresentRecordInfos!=null){
            return rePresentRecordInfos.size();
        }
        return 0;
    }

    /**
     * Caches the same four views as GiveAwayAdapter plus the lin_look block that receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mHead;
        private final TextView mName;
        private final TextView mCoupons;
        private final TextView mTime;
        private final LinearLayout mLook;

        public ViewHolder(View itemView) {
            super(itemView);
            mHead = (ImageView) itemView.findViewById(R.id.img_head_portrait);
            mName = (TextView) itemView.findViewById(R.id.tv_give_name);
            mCoupons = (TextView) itemView.findViewById(R.id.tv_store_coupons);
            mTime = (TextView) itemView.findViewById(R.id.tv_give_time);
            mLook = (LinearLayout) itemView.findViewById(R.id.lin_look);
        }
    }
}

/*
 * Shows newcomer offers in newexclusiveadapter rows: an image, the name, the discounted price, and
 * the original price struck through. Both prices carry the ￥ sign. Tapping a row's linear_all
 * layout passes its position to the listener stored by setOnItemClick, which is typed as
 * TaskCenterAdapter.OnItemClick.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.NewExclusiveBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.List;

public class NewExclusiveAdapter extends RecyclerView.Adapter<NewExclusiveAdapter.ViewHolder> {
    private Context mContext;
    private List<NewExclusiveBean.NewcomerList> mNewcomerList;
    /**
     * Called without a null check when a row is tapped, so setOnItemClick must run before the
     * first tap.
     */
    private TaskCenterAdapter.OnItemClick onItemClick;

    public NewExclusiveAdapter(Context context, List<NewExclusiveBean.NewcomerList> newcomerList){
        mContext = context;
        mNewcomerList = newcomerList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newexclusiveadapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewExclusiveBean.NewcomerList newcomerList = mNewcomerList.get(position);
        // Loads the offer image from its URL through GlideImageUrl.UrlGetImageCache, with
        // home_shop_commodity_icon for both drawable arguments.
        GlideImageUrl.UrlGetImageCache(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, newcomerList.getImage(), holder.mHead);
        holder.mName.setText(newcomerList.getName());
        // Prices are appended to the ￥ sign as they are; a null price would show as "￥null" by
        // Java string concatenation.
        holder.mDiscountPrice.setText("￥" +newcomerList.getDiscountPrice());
        holder.mPrice.setText("￥" +newcomerList.getPrice());
        // setFlags replaces the Paint's flags rather than adding to them. This Paint belongs to
        // the TextView, so the strike-through stays when the holder is reused for another row.
        holder.mPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线 并且清除锯齿
        holder.mLinear.setOnClickListener(v -> onItemClick.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mNewcomerList != null ? mNewcomerList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView mHead;
        private final TextView mName;
        private final TextView mDiscountPrice;
        private final TextView mPrice;
        private final LinearLayout mLinear;

        public ViewHolder(View itemView) {
            super(itemView);
            mHead = itemView.findViewById(R.id.img_head_new_exclusive);
            mName = itemView.findViewById(R.id.tv_name_new_exclusive);
            mDiscountPrice = itemView.findViewById(R.id.tv_discount_Price);
            mPrice = itemView.findViewById(R.id.tv_price);
            mLinear = itemView.findViewById(R.id.linear_all);
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }

    public void setOnItemClick(TaskCenterAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}

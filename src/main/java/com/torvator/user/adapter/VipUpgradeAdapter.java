/*
 * Shows a list of membership goods as selectable cards in a RecyclerView. Each row gets a label, a
 * name, a struck-through original price and a current price, and its background drawable follows
 * the item's select flag. A tap only forwards the bind-time position to the listener set through
 * setOnItemClick. The select method is what moves the single selection and redraws every row, so
 * the caller has to call it from that listener for the highlight to move.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.VipUpgradeBean;
import com.torvator.user.utils.DrawLineTextView;

import java.util.ArrayList;

public class VipUpgradeAdapter extends RecyclerView.Adapter<VipUpgradeAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, so select writes the isSelect flags straight into
     * the caller's objects.
     */
    private ArrayList<VipUpgradeBean.MemberGoodInfos> memberGoodInfos;
    private Context mContext;
    private TaskCenterAdapter.OnItemClick onItemClick;
    public boolean state1;

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public VipUpgradeAdapter(Context mContext, ArrayList<VipUpgradeBean.MemberGoodInfos> memberGoodInfos) {
        this.mContext = mContext;
        this.memberGoodInfos = memberGoodInfos;

    }

    /**
     * Makes position the only selected item. For example, with three items and item 0 selected,
     * select(2) sets item 2 and clears items 0 and 1. If position is already selected, the flags
     * are left as they are, yet every row is still rebound. An out-of-range position throws from
     * ArrayList.get.
     */
    public void select(int postion){
        if(!memberGoodInfos.get(postion).isSelect){
            memberGoodInfos.get(postion).setSelect(true);
            for (int i=0;i<memberGoodInfos.size();i++){
                if(i!=postion){
                    memberGoodInfos.get(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_upgrade, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定数据
        VipUpgradeBean.MemberGoodInfos goodInfo = memberGoodInfos.get(position);

        holder.mTitle.setText(goodInfo.getLabel());
        holder.mTvMoth.setText(goodInfo.getGoodName());
        holder.mTvOrginal.setText("￥"+goodInfo.getOriginalAmount());
        // setFlags replaces the paint's whole flag set, so every bind yields the same crossed-out,
        // anti-aliased text however often the holder is reused.
        holder.mTvOrginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.mTvPrice.setText("￥"+goodInfo.getAmount());
        if(goodInfo.isSelect){
            holder.mLineAll.setBackgroundResource(R.drawable.bg_vip_tv1);
        }else {
            holder.mLineAll.setBackgroundResource(R.drawable.bg_vip_tv2);

        }

        holder.mReAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick has to be called before any row is tapped, since the listener is
                // invoked here without a null check.
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return memberGoodInfos != null ? memberGoodInfos.size() : 0;
    }

    public void setOnItemClick(TaskCenterAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final TextView mTvMoth;
        private final TextView mTvPrice;
        private final DrawLineTextView mTvOrginal;
        private final RelativeLayout mReAll;
        private final LinearLayout mLineAll;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvMoth = (TextView) itemView.findViewById(R.id.tv_month);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvOrginal = (DrawLineTextView) itemView.findViewById(R.id.tv_original);
            mReAll = (RelativeLayout) itemView.findViewById(R.id.re_All);
            mLineAll = (LinearLayout) itemView.findViewById(R.id.line_all);
        }
    }
}

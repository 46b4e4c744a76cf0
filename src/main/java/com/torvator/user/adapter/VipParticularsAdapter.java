/*
 * Lists VIP membership records in a RecyclerView. Each row shows how the membership was obtained
 * and when, how many days it lasts, and its range from start to expiry. The text comes from format
 * string resources filled with bean values. A click anywhere on the row's linear_all layout
 * reports the position to a TaskCenterAdapter.OnItemClick listener set through setOnItemClick.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.VipParticularsBean;

import java.util.ArrayList;

public class VipParticularsAdapter extends RecyclerView.Adapter<VipParticularsAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<VipParticularsBean> entityFromJson;
    /**
     * Typed with TaskCenterAdapter's callback interface, so one listener type serves both
     * adapters.
     */
    private TaskCenterAdapter.OnItemClick onItemClick;

    public VipParticularsAdapter(Context mContext, ArrayList<VipParticularsBean> entityFromJson) {
        this.mContext = mContext;
        this.entityFromJson = entityFromJson;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /*解析布局*/
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_particular_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        VipParticularsBean vipParticularsBean = entityFromJson.get(position);


        // Recharge type "0" is shown as a free grant using the draw_time format, and any other
        // type as a successful payment using the time_payment format. Both formats are filled with
        // getCreateTime.
        if (vipParticularsBean.getRechargeType().equals("0")) {
            holder.mTvStatePayment.setText("免费赠送");
            holder.mTvPayment.setText(String.format(mContext.getString(R.string.draw_time), vipParticularsBean.getCreateTime()));
        } else {
            holder.mTvStatePayment.setText("支付成功");
            holder.mTvPayment.setText(String.format(mContext.getString(R.string.time_payment), vipParticularsBean.getCreateTime()));
        }
        // getDays fills vip_duration. The start and expire times are turned into strings with
        // toString, so neither may be null.
        holder.mTvTime.setText(String.format(mContext.getResources().getString(R.string.vip_duration), vipParticularsBean.getDays()));
        holder.mTvDateTime.setText(String.format(mContext.getString(R.string.time_validity), vipParticularsBean.getStartTime().toString(), vipParticularsBean.getExpireTime().toString()));
        holder.mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; the listener has to be set before any
                // row is clicked.
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityFromJson != null ? entityFromJson.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvStatePayment;
        private final TextView mTvTime;
        private final TextView mTvDateTime;
        private final TextView mTvPayment;
        private final LinearLayout mLinear;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvStatePayment = itemView.findViewById(R.id.tv_state_payment);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDateTime = itemView.findViewById(R.id.tv_date_time);
            mTvPayment = itemView.findViewById(R.id.tv_payment_time);
            mLinear = itemView.findViewById(R.id.linear_all);
        }
    }

    public void setOnItemClick(TaskCenterAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}

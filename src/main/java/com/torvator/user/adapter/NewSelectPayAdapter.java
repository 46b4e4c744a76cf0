/*
 * Lists payment methods in newselect_pay_item rows. Each row has a name, an icon chosen by the
 * method's id, a radio button that mirrors the entry's isSelect flag, and an optional status line.
 * select keeps a single entry flagged by setting one and clearing the rest, then redraws every
 * row. Row taps only report the position to the listener, so the caller decides when to call
 * select.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.NewSelectPayBean;

import java.util.List;

public class NewSelectPayAdapter extends RecyclerView.Adapter<NewSelectPayAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Entries are changed in place by select, so the caller's list sees the new isSelect flags.
     */
    private List<NewSelectPayBean.MemberPaymentWayInfos> entityFromJson;
    private TaskCenterAdapter.OnItemClick onItemClick;

    public NewSelectPayAdapter(Context context, List<NewSelectPayBean.MemberPaymentWayInfos> beans) {
        mContext = context;
        entityFromJson = beans;
    }

    //根据选中的position更新
    public void select(int position) {
        // Example: with four entries, select(2) sets entry 2 and clears entries 0, 1 and 3. If
        // entry 2 is already selected, nothing is cleared, but the list is still redrawn. An index
        // outside the list throws from List.get.
        if (!entityFromJson.get(position).isSelect) {
            entityFromJson.get(position).setSelect(true);
            for (int i = 0; i < entityFromJson.size(); i++) {
                if (i != position)
                    entityFromJson.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newselect_pay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Holders are kept out of the recycled pool because the branches below only ever show
        // tv_not_sufficient and swap the radio background. A reused holder would otherwise carry
        // another row's label or background.
        holder.setIsRecyclable(false);
        NewSelectPayBean.MemberPaymentWayInfos bean = entityFromJson.get(position);
        holder.mTv.setText(bean.getName());
        // Ids are compared as strings, so getId must not return null. An id not listed here keeps
        // the icon the layout was inflated with.
        if (bean.getId().equals("1")) {
            holder.mIv.setImageResource(R.drawable.ic_pay_tapay);
        } else if (bean.getId().equals("100")) {
            holder.mIv.setImageResource(R.drawable.icon_red_points);
        } else if (bean.getId().equals("101")) {
            holder.mIv.setImageResource(R.drawable.atm_icon);
        } else if (bean.getId().equals("300")) {
            holder.mIv.setImageResource(R.drawable.icon_select_ali);
        } else if (bean.getId().equals("301")) {
            holder.mIv.setImageResource(R.drawable.icon_select_pay);
        } else if (bean.getId().equals("303")) {
            holder.mIv.setImageResource(R.drawable.icon_pay_atm_two);
        }
        holder.mRb.setChecked(bean.isSelect);
        // Status "0" takes precedence over the usable amounts, and usableRt takes precedence over
        // usableComm. Both amounts go through the new_select_usable format string with an "RT" or
        // "￥" prefix. A row that matches none of these leaves the label as inflated.
        if(bean.getStatus().equals("0")){
            holder.mNotSufficient.setVisibility(View.VISIBLE);
            holder.mNotSufficient.setText("(数量不足)");
            holder.mRb.setBackgroundResource(R.mipmap.icon_close_img);
        }else if(bean.getUsableRt() != null){
            holder.mNotSufficient.setVisibility(View.VISIBLE);
            holder.mNotSufficient.setText(String.format(mContext.getString(R.string.new_select_usable), "RT" + bean.getUsableRt()));
        } else if (bean.getUsableComm() != null) {
            holder.mNotSufficient.setVisibility(View.VISIBLE);
            holder.mNotSufficient.setText(String.format(mContext.getString(R.string.new_select_usable), "￥" + bean.getUsableComm()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that arrives before setOnItemClick is ignored here.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityFromJson != null ? entityFromJson.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv;
        RadioButton mRb;
        TextView mTv;
        TextView mNotSufficient;

        public ViewHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.select_icon_iv);
            mRb = itemView.findViewById(R.id.rb_tapay);
            mTv = itemView.findViewById(R.id.select_tv_name);
            mNotSufficient = itemView.findViewById(R.id.tv_not_sufficient);
        }
    }

    public interface OnItemClick {
        void onItemClick(int pos);
    }

    public void setOnItemClick(TaskCenterAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}

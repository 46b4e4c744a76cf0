/*
 * Lists payment methods as radio-button rows in a RecyclerView. Each row shows its name, an icon
 * picked from its payment id and a checked state that mirrors the item's select flag. Taps go to
 * the listener registered through setOnItemClick, if there is one, with the bind-time position.
 * Moving the single selection is left to select, which updates the flags and redraws all rows.
 */
package com.torvator.user.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.beans.details.ExchangeFrxtPayBeans;

import java.util.List;

public class ExchangeFrxtPayAdapter extends RecyclerView.Adapter<ExchangeFrxtPayAdapter.ViewHolder> {

    private Context mContext;
    private List<ExchangeFrxtPayBeans> entityFromJson;
    private TaskCenterAdapter.OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public ExchangeFrxtPayAdapter(Context mContext, List<ExchangeFrxtPayBeans> entityFromJson) {
        this.mContext = mContext;
        this.entityFromJson = entityFromJson;

    }

    /**
     * Marks position as the one selected entry and clears every other flag, then rebinds all rows
     * so the radio buttons follow. An already-selected position leaves the flags untouched but
     * still triggers the redraw. For example, with entries 0 to 3 and entry 1 selected, select(3)
     * leaves only entry 3 checked.
     */
    public void select(int position) {
        if (!entityFromJson.get(position).isSelect) {
            entityFromJson.get(position).setSelect(true);
            for (int i = 0; i < entityFromJson.size(); i++) {
                if (i != position) {
                    entityFromJson.get(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.newselect_pay_item, parent, false);
        return new ExchangeFrxtPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Marking the holder non-recyclable keeps RecyclerView from handing this row's views to
        // another position once the row scrolls away.
        holder.setIsRecyclable(false);
        ExchangeFrxtPayBeans exchangeFrxtPayBeans = entityFromJson.get(position);
        holder.mTv.setText(exchangeFrxtPayBeans.getSysPaymentName());
        // The payment id must be non-null because equals is called on it. Only the six listed ids
        // choose an icon, and any other id leaves the image view unchanged.
        if (exchangeFrxtPayBeans.getSysPaymentId().equals("1")){
            holder.mIv.setImageResource(R.drawable.ic_pay_tapay);
        }else if (exchangeFrxtPayBeans.getSysPaymentId().equals("100")){
            holder.mIv.setImageResource(R.drawable.icon_red_points);
        }else if (exchangeFrxtPayBeans.getSysPaymentId().equals("101")){
            holder.mIv.setImageResource(R.drawable.atm_icon);
        }else if (exchangeFrxtPayBeans.getSysPaymentId().equals("300")){
            holder.mIv.setImageResource(R.drawable.icon_select_ali);
        }else if (exchangeFrxtPayBeans.getSysPaymentId().equals("301")){
            holder.mIv.setImageResource(R.drawable.icon_select_pay);
        }else if (exchangeFrxtPayBeans.getSysPaymentId().equals("303")){
            holder.mIv.setImageResource(R.drawable.icon_pay_atm_two);
        }
        holder.mRb.setChecked(exchangeFrxtPayBeans.isSelect);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing instead of throwing.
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

    public void setOnItemClick(TaskCenterAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView mIv;
        RadioButton mRb;
        TextView mTv;
        TextView mNotSufficient;

        public ViewHolder(View itemView) {
            super(itemView);

            mIv = (ImageView) itemView.findViewById(R.id.select_icon_iv);
            mRb = (RadioButton) itemView.findViewById(R.id.rb_tapay);
            mTv = itemView.findViewById(R.id.select_tv_name);

            mNotSufficient = itemView.findViewById(R.id.tv_not_sufficient);

        }
    }
}

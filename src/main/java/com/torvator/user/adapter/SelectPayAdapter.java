/*
 * Shows payment methods as radio rows and keeps the selection in each bean's isSelect flag rather
 * than in the adapter. onBindViewHolder sets each row's text, an icon chosen by the bean's code,
 * and the radio state from isSelect. A row tap only reports its position to the listener.
 * select(position) changes isSelect and redraws the list.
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
import com.torvator.user.beans.SeletePayBean;

import java.util.List;

public class SelectPayAdapter extends RecyclerView.Adapter<SelectPayAdapter.ViewHolder>{
    private List<SeletePayBean.DataBean> dataListBean;

    private Context mContext;
    private SelectPayAdapter.OnItemClickListener onItemClickListener = null;


    @NonNull
    @Override
    public SelectPayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectPayAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_pay_item,viewGroup,false));
    }

    public void setOnItemClickListener(SelectPayAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectPayAdapter(List<SeletePayBean.DataBean> dataListBean, Context mContext) {
        this.dataListBean = dataListBean;
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPayAdapter.ViewHolder viewHolder, int i) {
        SeletePayBean.DataBean dataBean = dataListBean.get(i);
        viewHolder.mTv.setText(dataBean.getDes());
        // getCode must be non-null. Six codes map to icons, and any other code sets no icon in
        // this bind.
        if(dataBean.getCode().equals("1")){
            viewHolder.mIv.setImageResource(R.drawable.ic_pay_tapay);
        }else if(dataBean.getCode().equals("100")){
            viewHolder.mIv.setImageResource(R.drawable.bank);
        }else if(dataBean.getCode().equals("101")){
            viewHolder.mIv.setImageResource(R.drawable.atm_icon);
        }else if(dataBean.getCode().equals("300")){
            viewHolder.mIv.setImageResource(R.drawable.icon_select_ali);
        }else if(dataBean.getCode().equals("301")){
            viewHolder.mIv.setImageResource(R.drawable.icon_select_pay);
        }else if(dataBean.getCode().equals("303")){
            viewHolder.mIv.setImageResource(R.drawable.icon_pay_atm_two);
        }
        viewHolder.mRb.setChecked(dataBean.isSelect());
        // The tap changes no selection here; the radio state only moves when isSelect changes, as
        // through select.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, i);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read without a
        // check.
        return dataListBean.size();
    }
    /**
     * Makes position the only selected bean, e.g. with four items select(2) sets item 2 true and
     * items 0, 1 and 3 false. If that bean was already selected nothing changes, yet the whole
     * list is still redrawn.
     */
    public void select(int position) {
        if (dataListBean.get(position).isSelect() == false) {//没有选中，需要选中
            dataListBean.get(position).setSelect(true);
            for (int i = 0; i < dataListBean.size(); i++) {
                if (i != position) {//表示其余的都改为false
                    dataListBean.get(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mIv;
        TextView mTv;
        RadioButton mRb;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.select_icon_iv);
            mRb = itemView.findViewById(R.id.rb_tapay);
            mTv = itemView.findViewById(R.id.select_tv_name);
        }
    }
}

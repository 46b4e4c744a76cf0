/*
 * Lists exchange payment modes in a dialog as a single-choice list, with the chosen index in
 * mSelectedPos (-1 for none). A bind with no payloads draws the icon, the name and the checkbox. A
 * bind with payloads only refreshes the checkbox, which is how a row tap unchecks the old row and
 * checks the new one. getPosition returns the chosen bean or null. setDataSource only stores the
 * list, so the caller must notify the adapter afterwards.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.details.SelectExchangeModeBeans;

import java.util.List;

/**
 * 选择兑换支付方式列表dialog适配器
 **/
public class SelectExchangeModeDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SelectExchangeModeBeans> mDataListBean;
    private LayoutInflater mInflater;
    private int mSelectedPos = -1;
    private OnItemClickListener onItemClickListener = null;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        CheckBox cb;
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.offline_item_iv);
            tvName = view.findViewById(R.id.tv_position);
            cb = view.findViewById(R.id.offline_item_cb);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SelectExchangeModeDialogAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataSource(List<SelectExchangeModeBeans> datas) {
        this.mDataListBean = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_select_exchange_mode_dialog_rv, viewGroup, false));
    }

    // 部分刷新，关键在于payloads，它包含着notifyItemChanged传递过来的数据。
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List payloads) {
        final ViewHolder contact = (ViewHolder) viewHolder;
        SelectExchangeModeBeans mSelectExchangeModeBeans = mDataListBean.get(position);
        if (payloads.isEmpty()) {
            // getType must be non-null. Only the types "UB", "UTS" and "UO" set an icon; any other
            // type leaves whatever image the holder already shows.
            if (mSelectExchangeModeBeans.getType().equals("UB")) {
                contact.ivIcon.setImageResource(R.mipmap.exchange_frxt_red_icon);
            } else if (mSelectExchangeModeBeans.getType().equals("UTS")) {
                contact.ivIcon.setImageResource(R.mipmap.exchange_frxt_historical_tasks_icon);
            } else if (mSelectExchangeModeBeans.getType().equals("UO")) {
                contact.ivIcon.setImageResource(R.mipmap.exchange_frxt_wx_icon);
            }
            contact.tvName.setText(mSelectExchangeModeBeans.getName());
            contact.cb.setChecked(mSelectedPos == position);
        } else {
            contact.cb.setChecked(mSelectedPos == position);
        }
        contact.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedPos != position) {
                    // The old row is notified before mSelectedPos changes, but RecyclerView
                    // rebinds it on a later layout pass. By then mSelectedPos holds the new index,
                    // so that rebind unchecks the old row.
                    if (mSelectedPos != -1) {
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    // The tapped row is checked directly so it changes at once; the notify below
                    // only runs when a listener is set.
                    contact.cb.setChecked(true);
                    mSelectedPos = position;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                        notifyItemChanged(mSelectedPos, 0);
                    }
                }
            }
        });
    }

    /**
     * Left empty because RecyclerView binds through the payload overload above.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Returns the chosen bean, or null when no row has been tapped.
     */
    public SelectExchangeModeBeans getPosition() {
        if (mSelectedPos != -1) {
            return mDataListBean.get(mSelectedPos);
        } else {
            return null;
        }
    }


    @Override
    public int getItemCount() {
        return mDataListBean != null ? mDataListBean.size() : 0;
    }


}

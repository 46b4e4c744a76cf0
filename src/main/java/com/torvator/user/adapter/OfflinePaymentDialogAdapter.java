/*
 * Shows the payment choices of an OfflinPayDialogBeans in item_offline_pay_ment_dialog_rv rows and
 * tracks one selected row in mSelectedPos, which getPosition returns. Binding goes through the
 * payload overload: an empty payload list does a full bind, while the payload sent to the
 * previously selected row refreshes only its checkbox. Tapping an available row ticks it directly,
 * sends that payload to the old row so it unchecks, and then records the new position.
 * setDataSource must be called before the adapter is attached, because getItemCount and binding
 * read the bean directly.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.OfflinPayDialogBeans;

import java.util.List;

public class OfflinePaymentDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means nothing is selected; otherwise it holds the position of the ticked row. Every bind
     * derives the checkbox state from this value.
     */
    private int mSelectedPos = -1;
    private LayoutInflater mInflater;
    private OfflinPayDialogBeans offlinPayDialogBeans;
    private Context mContext;

    public OfflinePaymentDialogAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the data without notifying the list and leaves mSelectedPos unchanged; callers
     * refresh the list themselves.
     */
    public void setDataSource(OfflinPayDialogBeans bean) {
        this.offlinPayDialogBeans = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_offline_pay_ment_dialog_rv, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which handles both
     * full and partial binds here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List payloads) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The element is cast to ListBean, so getList must hold only that type.
        final OfflinPayDialogBeans.ListBean listBean = (OfflinPayDialogBeans.ListBean) offlinPayDialogBeans.getList().get(position);
        // Full bind: the icon and label are chosen by the payment way id. For ids "0" and "1", the
        // label is built as name + " ( " + a string resource + usableBonus or balance + " )". It
        // is applied only when the name is non-null.
        if (payloads.isEmpty()) {
            if (listBean.getPaymentWayId().equals("301")) {//微信
                holder.ivType.setImageResource(R.drawable.offline_item_wx);
                if (listBean.getPaymentWayName() != null) {
                    holder.tvType.setText(listBean.getPaymentWayName());
                }
            } else if (listBean.getPaymentWayId().equals("300")) {//支付宝
                holder.ivType.setImageResource(R.drawable.offline_item_zfb);
                if (listBean.getPaymentWayName() != null) {
                    holder.tvType.setText(listBean.getPaymentWayName());
                }
            } else if (listBean.getPaymentWayId().equals("0")) {//红点余额 usableBonus
                holder.ivType.setImageResource(R.drawable.offline_item_hf);
                StringBuffer buffer = new StringBuffer();
                buffer.append(listBean.getPaymentWayName()).append(" ( ").append(mContext.getString(R.string.offline_text_1)).append(offlinPayDialogBeans.getUsableBonus()).append(" )");
                if (listBean.getPaymentWayName() != null) {
                    holder.tvType.setText(buffer.toString());
                }
                // isShow "1" shows the checkbox with color_333740 text and hides tvTypeTwo. isShow
                // "0" uses color_A0A5B4, shows tvTypeTwo and hides the checkbox. Any other value
                // leaves these views as the reused holder had them.
                if ((listBean.getIsShow()).equals("1")) {
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.color_333740));
                    holder.tvTypeTwo.setVisibility(View.GONE);
                    holder.cb.setVisibility(View.VISIBLE);
                } else if ((listBean.getIsShow()).equals("0")) {
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.color_A0A5B4));
                    holder.tvTypeTwo.setVisibility(View.VISIBLE);
                    holder.cb.setVisibility(View.GONE);
                }
            } else if (listBean.getPaymentWayId().equals("1")) {//余額
                holder.ivType.setImageResource(R.drawable.offline_item_yj);
                StringBuffer buffer = new StringBuffer();
                buffer.append(listBean.getPaymentWayName()).append(" ( ").append(mContext.getString(R.string.offline_text_2)).append(offlinPayDialogBeans.getBalance()).append(" )");
                if (listBean.getPaymentWayName() != null) {
                    holder.tvType.setText(buffer.toString());
                }
                if ((listBean.getIsShow()).equals("1")) {
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.color_333740));
                    holder.tvTypeTwo.setVisibility(View.GONE);
                    holder.cb.setVisibility(View.VISIBLE);
                } else if ((listBean.getIsShow()).equals("0")) {
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.color_A0A5B4));
                    holder.tvTypeTwo.setVisibility(View.VISIBLE);
                    holder.cb.setVisibility(View.GONE);
                }
            }
            // The checkbox follows mSelectedPos on every full bind, so a reused holder cannot keep
            // a stale tick.
            holder.cb.setChecked(mSelectedPos == position);
        } else {
            // Partial bind, reached through notifyItemChanged(mSelectedPos, 0): only the checkbox
            // is refreshed, which unticks the row that lost the selection.
            holder.cb.setChecked(mSelectedPos == position ? true : false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 1 selected, tapping available row 3 ticks row 3, sends the
                // payload to row 1 so it rebinds unticked, and then sets mSelectedPos to 3.
                // Tapping the selected row again changes nothing, so tapping cannot clear a
                // choice. Rows with isShow other than "1" ignore taps.
                if ((listBean.getIsShow()).equals("1")) {//是否可用
                    if (mSelectedPos != position) {
                        holder.cb.setChecked(true);
                        if (mSelectedPos != -1) {
                            notifyItemChanged(mSelectedPos, 0);
                        }
                        mSelectedPos = position;
                    }
                }
            }
        });
    }

    public int getPosition(){
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        // A null list inside the bean yields zero rows.
        return offlinPayDialogBeans.getList() != null ? offlinPayDialogBeans.getList().size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivType;
        TextView tvType;
        TextView tvTypeTwo;
        CheckBox cb;

        ViewHolder(View itemView) {
            super(itemView);
            ivType = itemView.findViewById(R.id.offline_item_iv);
            tvType = itemView.findViewById(R.id.offline_item_tv);
            tvTypeTwo = itemView.findViewById(R.id.offline_item_tv_two);
            cb = itemView.findViewById(R.id.offline_item_cb);
        }
    }

}

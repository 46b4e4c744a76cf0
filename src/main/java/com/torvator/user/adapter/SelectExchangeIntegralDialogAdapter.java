/*
 * Lists payout accounts in a dialog as a single-choice list and keeps the chosen row in
 * mSelectedPos, which is -1 for none. A full bind runs when RecyclerView passes no payloads; it
 * sets the icon, the masked account label, and whether the checkbox or the arrow and type label is
 * shown. A bind with payloads, as from notifyItemChanged(pos, 0), only updates the checkbox. A row
 * tap moves the selection, rebinds the old and new rows through that light path and reports the
 * tap to the listener, after which getPosition returns the chosen bean. setDataSource only stores
 * the list, so the caller must notify the adapter after calling it.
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
import com.torvator.user.beans.MyPurseTwoBeans;
import com.torvator.user.utils.PicassoImageUrl;

import java.util.List;

/**
 * 选择兑换积分列表dialog适配器
 **/
public class SelectExchangeIntegralDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MyPurseTwoBeans> mDataListBean;
    private LayoutInflater mInflater;
    /**
     * Adapter position of the checked row, or -1 before any row is tapped; getPosition reads it.
     */
    private int mSelectedPos = -1;
    private OnItemClickListener onItemClickListener = null;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ImageView ivType;
        TextView tvName;
        ImageView ivRight;
        TextView tvType;
        CheckBox cb;
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.offline_item_iv);
            ivType = view.findViewById(R.id.iv_type);
            tvName = view.findViewById(R.id.tv_position);
            ivRight = view.findViewById(R.id.iv_right);
            tvType = view.findViewById(R.id.tv_type);
            cb = view.findViewById(R.id.offline_item_cb);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SelectExchangeIntegralDialogAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataSource(List<MyPurseTwoBeans> datas) {
        this.mDataListBean = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_select_exchange_integral_dialog_rv, viewGroup, false));
    }

    // 部分刷新，关键在于payloads，它包含着notifyItemChanged传递过来的数据。
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List payloads) {
        final ViewHolder contact = (ViewHolder) viewHolder;
        MyPurseTwoBeans mMyPurseTwoBeans = mDataListBean.get(position);
        if (payloads.isEmpty()) {
            PicassoImageUrl.UrlGetImage(R.drawable.select_item_icon, R.drawable.select_item_icon,
                    mMyPurseTwoBeans.getPayWayIcon(), contact.ivIcon);
            // Recycled holders may carry another row's layout, so the arrow, the type label and
            // the checkbox are reset to defaults before the branches below change them.
            contact.ivRight.setVisibility(View.GONE);
            contact.tvType.setVisibility(View.GONE);
            contact.cb.setVisibility(View.VISIBLE);
            // getPayWay and getPayWayFlag must be non-null, since equals is called on them.
            if (mMyPurseTwoBeans.getPayWay().equals("zfb")) {
                contact.ivType.setVisibility(View.VISIBLE);
                // Flag "1" shows the account's masked name with its checkbox. Any other flag shows
                // a prompt with the arrow and type label in place of the checkbox.
                if (mMyPurseTwoBeans.getPayWayFlag().equals("1")) {
                    String mAliPayName = mMyPurseTwoBeans.getPayWayName().replace(" ", "");
                    String substring;
                    // Keeps the last four characters after spaces are removed, or the whole string
                    // if it has four or fewer, e.g. "ab cdef" becomes "abcdef" and then "cdef".
                    if (mAliPayName.length() > 4) {
                        substring = mAliPayName.substring(mAliPayName.length() - 4, mAliPayName.length());
                    } else {
                        substring = mAliPayName;
                    }
                    contact.tvName.setText(String.format(mContext.getString(R.string.back_list_text_31), substring));
                } else {
                    contact.tvName.setText(mContext.getString(R.string.my_purse_text_1));
                    contact.ivRight.setVisibility(View.VISIBLE);
                    contact.tvType.setVisibility(View.VISIBLE);
                    contact.cb.setVisibility(View.GONE);
                }
            } else if (mMyPurseTwoBeans.getPayWay().equals("wx")) {
                contact.ivType.setVisibility(View.GONE);
                if (mMyPurseTwoBeans.getPayWayFlag().equals("1")) {
                    String mXLName = mMyPurseTwoBeans.getPayWayName().replace(" ", "");
                    String substring;
                    if (mXLName.length() > 4) {
                        substring = mXLName.substring(mXLName.length() - 4, mXLName.length());
                    } else {
                        substring = mXLName;
                    }
                    contact.tvName.setText(String.format(mContext.getString(R.string.back_list_text_32), substring));
                } else {
                    contact.tvName.setText(mContext.getString(R.string.my_purse_text_2));
                    contact.ivRight.setVisibility(View.VISIBLE);
                    contact.tvType.setVisibility(View.VISIBLE);
                    contact.cb.setVisibility(View.GONE);
                }
            } else if (mMyPurseTwoBeans.getPayWay().equals("bank")) {
                contact.ivType.setVisibility(View.GONE);
                // Bank rows have no flag check: the label is the bank name plus the last four
                // characters of the space-stripped code, e.g. "6222 0000 1234" gives "1234".
                String mCode = mMyPurseTwoBeans.getPayWayCode().replace(" ", "");
                String substring;
                if (mCode.length() > 4) {
                    substring = mCode.substring(mCode.length() - 4, mCode.length());
                } else {
                    substring = mCode;
                }
                contact.tvName.setText(String.format(mContext.getString(R.string.login_text_33), mMyPurseTwoBeans.getPayWayName(), substring));
            }
            // Also set on a full bind, so a recycled holder does not keep another row's check
            // state.
            contact.cb.setChecked(mSelectedPos == position);
        } else {
            contact.cb.setChecked(mSelectedPos == position);
        }
        // Re-created on every bind, full or partial, so it captures the position of the latest
        // bind.
        contact.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing.
                if (mSelectedPos != position) {
                    contact.cb.setChecked(true);
                    int oldPos = mSelectedPos;
                    mSelectedPos = position;
                    if (oldPos != -1) {
                        // Payload 0 sends the old row down the checkbox-only path of this method,
                        // which unchecks it without reloading its icon or label.
                        notifyItemChanged(oldPos, 0);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                        // The new row is only re-notified when a listener is set; its checkbox was
                        // already checked directly above.
                        notifyItemChanged(mSelectedPos, 0);
                    }
                }
            }
        });
    }

    /**
     * RecyclerView binds through the payload overload above, so this one is left empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Returns the bean for the checked row, or null when no row has been tapped yet.
     */
    public MyPurseTwoBeans getPosition() {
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

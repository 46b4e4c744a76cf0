/*
 * Lists top-up bonus point records in a RecyclerView. Each row shows the user's avatar, the
 * creation time, a plus-signed bonus amount and a status button. Status "0" gets one set of colors
 * and button text and every other status gets another, and button clicks go to the optional
 * OnItemClickListener.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.TopUpBonusPointsBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.utils.PicassoImageUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 充值积分
 */
public class TopUpBonusPointsAdapter extends RecyclerView.Adapter<TopUpBonusPointsAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener = null;
    private Context mContext;
    private List<TopUpBonusPointsBeans.ListBean> mList;


    public TopUpBonusPointsAdapter(Context context, List<TopUpBonusPointsBeans.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates from the parent's context rather than mContext, and with attachToRoot false the
        // parent supplies only the layout params.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_up_bonus_points_rv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TopUpBonusPointsBeans.ListBean listBean = mList.get(i);
        if (listBean != null) {
            // Every row loads the same image, the current user's header URL from UserInfoObject,
            // with icon_placeholder passed for both drawable arguments.
            PicassoImageUrl.UrlGetImage(R.drawable.icon_placeholder, R.drawable.icon_placeholder, UserInfoObject.INSTANCE.getUserHeaderUrl(), viewHolder.riv);
        }
        viewHolder.tvTime.setText(listBean.getCreateTime());


        viewHolder.tvMoney.setText("+" + listBean.getBonusAmount());
        // Status "0" selects one amount color, button background and label; any other status
        // string selects the other set. getStatus must not return null.
        if (listBean.getStatus().equals("0")) {
            viewHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_333740));
            viewHolder.btnYes.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_e70000_my_purse));
            viewHolder.btnYes.setText(mContext.getString(R.string.asset_detail_item_text_38));
        } else {
            viewHolder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_00A514));
            viewHolder.btnYes.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_d7d8d9_100dp));
            viewHolder.btnYes.setText(mContext.getString(R.string.asset_detail_item_text_39));
        }
        // The lambda captures the bind position i and calls the listener only when one has been
        // set, so rows still work when no listener is set.
        viewHolder.btnYes.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvMoney;
        Button btnYes;
        CircleImageView riv;

        ViewHolder(@NonNull View view) {
            super(view);
            riv = view.findViewById(R.id.iv_head);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
            btnYes = view.findViewById(R.id.btn_yes);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

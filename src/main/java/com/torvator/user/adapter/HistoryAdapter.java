/*
 * Shows coupon cards from ConvertibleSecuitiesBean.CardListInfo as accordion rows. Each row shows
 * the shop name, date, amount, certificate text, a filleted image, a status badge and a detail
 * block. The detail block is visible in at most one row at a time. Tapping a row's mShoppingMall
 * text calls togglePosition, which updates expandPosition and asks RecyclerView to rebind the rows
 * whose state changed. onBindViewHolder then derives each row's detail visibility and arrow icon
 * from expandPosition.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;

    public HistoryAdapter(Context mContext, ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos) {
        this.mContext=mContext;
        this.mCardListInfos = mCardListInfos;
    }

    /**
     * -1 means no row is open; any other value is the adapter position whose lin_data is shown.
     */
    int expandPosition = -1; // 当前展开Item的position
    /**
     * Opens the given row and closes the one that was open, or closes the row if it is already
     * open. For example, with row 2 open, togglePosition(5) rebinds 2, sets 5 and rebinds 5.
     * Calling togglePosition(5) again sets -1 and rebinds only 5.
     */
    public void togglePosition(int position) {
        if (expandPosition != position) {
            notifyItemChanged(expandPosition); // 原展开Item刷新
            expandPosition = position; // 记录此次展开的position
        } else {
            expandPosition = -1; // reset
        }
        notifyItemChanged(position); // 由位置调用时，可实现单击关闭
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.historyadapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ConvertibleSecuitiesBean.CardListInfo info = mCardListInfos.get(position);
        holder.mMerchatName.setText(info.getShopName());
        holder.mExpirationDate.setText(info.getCardDate());
        // The amount is shown as "￥" followed by getCardMoney, for example "￥50" when it returns
        // "50".
        holder.mMoney.setText("￥"+info.getCardMoney());
        holder.mCoinCertificate.setText(info.getCard());
        GlideImageUrl.UrlFilletedImage(mContext,R.drawable.home_shop_commodity_icon,R.drawable.home_shop_commodity_icon,info.getUrl(),holder.mHeadPhoto);
        // Status "1" selects icon_iam_userage and "2" selects icon_iam_past_due; other statuses
        // set no background here.
        if(info.getStatus().equals("1")){
            holder.mUserMode.setBackgroundResource(R.drawable.icon_iam_userage);
        }else if(info.getStatus().equals("2")) {
            holder.mUserMode.setBackgroundResource(R.drawable.icon_iam_past_due);
        }
        // Visibility and arrow both follow expandPosition, so a recycled holder matches the
        // current open row once it is rebound.
        holder.mLinData.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
        holder.mCutLog.setBackgroundResource(position == expandPosition ? R.mipmap.icon_img_extend : R.mipmap.icon_img_extend_top);
        holder.mShoppingMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs first so the check below sees the new expandPosition. The arrow
                // is then set right away on this holder, ahead of the rebind that
                // notifyItemChanged requests.
                togglePosition(position);
                if (position != expandPosition) {
                    holder.mCutLog.setBackgroundResource(R.mipmap.icon_img_extend_top);
                } else {
                    holder.mCutLog.setBackgroundResource(R.mipmap.icon_img_extend);
                }

            }
        });
    }


    /**
     * Returns zero rows when the list is null.
     */
    @Override
    public int getItemCount() {
        if(mCardListInfos!=null){
            return mCardListInfos.size();
        }
        return 0;
    }

    /**
     * Caches nine views per row; mShoppingMall is the tap target that toggles lin_data and
     * mCutLog.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mHeadPhoto;
        private final TextView mMerchatName;
        private final TextView mExpirationDate;
        private final TextView mMoney;
        private final TextView mCoinCertificate;
        private final TextView mShoppingMall;
        private final ImageView mCutLog;
        private final LinearLayout mLinData;
        private final ImageView mUserMode;

        public ViewHolder(View itemView) {
            super(itemView);
            mHeadPhoto = (ImageView) itemView.findViewById(R.id.img_head_photo);
            mMerchatName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
            mExpirationDate = (TextView) itemView.findViewById(R.id.tv_expiration_date);
            mMoney = (TextView) itemView.findViewById(R.id.tv_money_card);
            mCoinCertificate = (TextView) itemView.findViewById(R.id.tv_coin_certificate);
            mShoppingMall = (TextView) itemView.findViewById(R.id.tv_shopping_mall);
            mCutLog = (ImageView) itemView.findViewById(R.id.img_cut_log);
            mLinData = (LinearLayout) itemView.findViewById(R.id.lin_data);
            mUserMode = (ImageView) itemView.findViewById(R.id.img_user_mode);
        }
    }
}

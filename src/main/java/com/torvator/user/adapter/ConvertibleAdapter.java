/*
 * Lists convertible coupon cards as expandable rows. Each row shows the shop name, expiry date, an
 * amount prefixed with ￥, the card text and a rounded image loaded through GlideImageUrl. At most
 * one row is expanded at a time, and expandPosition records which one, with -1 meaning none. A tap
 * on a row header changes that row's detail panel and arrow at once, then togglePosition updates
 * expandPosition and asks RecyclerView to rebind the old and the new row. The bind step then
 * redraws both from expandPosition. Two buttons per row report the position to separate callbacks:
 * send-to-friend goes to OnItemClick and use goes to ItemOnClick.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.ArrayList;

public class ConvertibleAdapter extends RecyclerView.Adapter<ConvertibleAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;

    public ConvertibleAdapter(Context context, ArrayList<ConvertibleSecuitiesBean.CardListInfo> cardListInfos) {
        this.mContext = context;
        this.mCardListInfos = cardListInfos;
    }

    /**
     * Package-private and shared between onBindViewHolder, the header click and togglePosition.
     */
    int expandPosition = -1; //初始化显示标志

    /**
     * 切换展开项的位置，并通知相关的Item更新自身
     *
     * @param position 被切换的项的位置
     */
    public void togglePosition(int position) {
        // Example: with row 2 expanded, tapping row 5 rebinds row 2, which collapses it, sets
        // expandPosition to 5, and then rebinds row 5 below. Tapping row 5 again sets
        // expandPosition to -1, and the rebind collapses row 5.
        if (expandPosition != position) {
            notifyItemChanged(expandPosition); //通知关联的Item更新自身
            expandPosition = position;
        } else {
            expandPosition = -1;
        }
        // Runs in both branches, so the tapped row always redraws from the new expandPosition.
        notifyItemChanged(position); //通知关联的Item更新自身
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.convertibleadapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConvertibleSecuitiesBean.CardListInfo cardListInfo = mCardListInfos.get(position);
        //加载数据
        holder.mMerchatName.setText(cardListInfo.getShopName());
        holder.mExpirationDate.setText(cardListInfo.getCardDate());
        // The amount is shown exactly as the bean holds it, with no scaling or rounding.
        holder.mMoney.setText("￥" + cardListInfo.getCardMoney());
        holder.mCoinCertificate.setText(cardListInfo.getCard());

        // Each bind resets visibility from expandPosition, which the click handler below updates.
        holder.mLinData.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE); //设置可展开布局显示标志
        // The arrow follows the same rule as the panel: the up icon only on the expanded row.
        holder.mCutLog.setBackgroundResource(position == expandPosition ? R.mipmap.icon_img_extend_top : R.mipmap.icon_img_extend);
        holder.mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the expanded row hides its detail, and a tap on any other row shows it.
                // The icon swaps to match.
                if (expandPosition == holder.getAdapterPosition()) {
                    holder.mCutLog.setBackgroundResource(R.mipmap.icon_img_extend);
                    holder.mLinData.setVisibility(View.GONE);
                } else {
                    holder.mCutLog.setBackgroundResource(R.mipmap.icon_img_extend_top);
                    holder.mLinData.setVisibility(View.VISIBLE);
                }
                // getAdapterPosition is read at tap time rather than the bound position, so the
                // toggle targets the row's current place in the list. The rebind that follows
                // reapplies the same state the lines above just set.
                togglePosition(holder.getAdapterPosition());
            }
        });
        // Both buttons use the position captured at bind time, and their callbacks must be set
        // before a tap.
        holder.mSendFriend.setOnClickListener(v -> onItemClick.onItemClick(position));
        holder.mToUseThe.setOnClickListener(v -> itemOnClick.ItemOnClick(position));
        // The same drawable serves as placeholder and error image when the card URL is missing or
        // fails.
        GlideImageUrl.UrlFilletedImage(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, cardListInfo.getUrl(), holder.mHeadPhoto);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mCardListInfos != null ? mCardListInfos.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mHeadPhoto;
        private final TextView mMerchatName;
        private final TextView mExpirationDate;
        private final TextView mMoney;
        private final TextView mCoinCertificate;
        private final TextView mShoppingMall;
        private final ImageView mCutLog;
        private final TextView mSendFriend;
        private final TextView mToUseThe;
        private final LinearLayout mLinData;
        private final LinearLayout mLinear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mHeadPhoto = itemView.findViewById(R.id.img_head_photo);
            mMerchatName = itemView.findViewById(R.id.tv_merchant_name);
            mExpirationDate = itemView.findViewById(R.id.tv_expiration_date);
            mMoney = itemView.findViewById(R.id.tv_money_card);
            mCoinCertificate = itemView.findViewById(R.id.tv_coin_certificate);
            mShoppingMall = itemView.findViewById(R.id.tv_shopping_mall);
            mCutLog = itemView.findViewById(R.id.img_cut_log);
            mSendFriend = itemView.findViewById(R.id.tv_send_friend);
            mToUseThe = itemView.findViewById(R.id.tv_to_use_the);
            mLinData = itemView.findViewById(R.id.lin_data);
            mLinear = itemView.findViewById(R.id.linear_onck);

        }
    }

    /**
     * Receives send-to-friend taps; it is set through setOnItemClick.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * 使用按钮的监听
     */

    private ItemOnClick itemOnClick;

    /**
     * Registers the callback for the use button; it is read only when that button is tapped.
     */
    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface ItemOnClick {
        void ItemOnClick(int position);
    }
}

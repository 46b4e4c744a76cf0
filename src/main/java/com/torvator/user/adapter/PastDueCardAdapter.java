/*
 * Binds card entries into past_due_cardadapetr rows, filling the image, name, date, amount and
 * card number the same way MembershipCardAdapter does, without the gradient background or extra
 * buttons. A tap on a row's linear_deal layout passes the bound position to the single OnItemClick
 * listener.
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

public class PastDueCardAdapter extends RecyclerView.Adapter<PastDueCardAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference from the constructor; a null list yields zero rows in getItemCount.
     */
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;
    /**
     * Called without a null check, so setOnItemClick must run before any linear_deal view can be
     * tapped.
     */
    private OnItemClick onItemClick;

    public PastDueCardAdapter(Context applicationContext, ArrayList<ConvertibleSecuitiesBean.CardListInfo> cardListInfos) {
        this.mContext = applicationContext;
        this.mCardListInfos = cardListInfos;
    }

    @NonNull
    @Override
    public PastDueCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.past_due_cardadapetr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PastDueCardAdapter.ViewHolder holder, int position) {
        ConvertibleSecuitiesBean.CardListInfo cardListInfo = mCardListInfos.get(position);
        // Passes home_shop_commodity_icon for both drawable arguments of
        // GlideImageUrl.UrlFilletedImage, the same call MembershipCardAdapter makes.
        GlideImageUrl.UrlFilletedImage(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, cardListInfo.getUrl(), holder.mImage);
        holder.mName.setText(cardListInfo.getCardName());
        holder.mTime.setText(cardListInfo.getCardDate());
        holder.mMoney.setText(cardListInfo.getCardMoney());
        holder.mCard.setText(cardListInfo.getCardNo());
        // The listener captures the position at bind time; a rebind after the list changes
        // installs a listener with the current index.
        holder.mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCardListInfos != null ? mCardListInfos.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mName;
        private final TextView mTime;
        private final TextView mMoney;
        private final TextView mCard;
        private final LinearLayout mLinear;

        /**
         * Uses the same view ids as MembershipCardAdapter's holder, except linear_deal, which is
         * the only tap target here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image_membership);
            mName = itemView.findViewById(R.id.tv_name);
            mTime = itemView.findViewById(R.id.tv_time);
            mMoney = itemView.findViewById(R.id.tv_money);
            mCard = itemView.findViewById(R.id.tv_card);
            mLinear = itemView.findViewById(R.id.linear_deal);
        }
    }

    public interface OnItemClick {
        void onItemClick(int postion);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}

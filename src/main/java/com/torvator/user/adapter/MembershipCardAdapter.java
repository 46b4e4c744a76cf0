/*
 * Binds a list of card entries into rows of the member_ship_adapter layout, each showing an image
 * loaded through GlideImageUrl plus the card's name, date, amount and number over a gradient
 * background. The background is chosen from five gradients by row position. The constructor keeps
 * the caller's list itself rather than a copy, so changes to it appear after a notify call. Each
 * row has three tap targets, and each reports the row position to its own callback, registered
 * through setOnItemClick, setOnClick or setOnClicks.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.ArrayList;

public class MembershipCardAdapter extends RecyclerView.Adapter<MembershipCardAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Read on every bind and in getItemCount; a null list yields zero rows instead of failing.
     */
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;
    /**
     * Callbacks for the tv_top_up, tv_transaction_record and tv_shopping views, in that order.
     * Each one is invoked without a null check, so its setter must run before that view can be
     * tapped.
     */
    private OnItemClick onItemClick;
    private OnClick OnClick;
    private OnClicks onClicks;
    public MembershipCardAdapter(Context applicationContext, ArrayList<ConvertibleSecuitiesBean.CardListInfo> cardListInfos) {
        this.mContext = applicationContext;
        this.mCardListInfos = cardListInfos;
    }

    @NonNull
    @Override
    public MembershipCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.member_ship_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipCardAdapter.ViewHolder holder, int position) {
        ConvertibleSecuitiesBean.CardListInfo cardListInfo = mCardListInfos.get(position);
        // Passes home_shop_commodity_icon for both drawable arguments of
        // GlideImageUrl.UrlFilletedImage; the card's URL is the image source.
        GlideImageUrl.UrlFilletedImage(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon, cardListInfo.getUrl(), holder.mImage);
        holder.mName.setText(cardListInfo.getCardName());
        holder.mTime.setText(cardListInfo.getCardDate());
        holder.mMoney.setText(cardListInfo.getCardMoney());
        holder.mCard.setText(cardListInfo.getCardNo());
        // The five gradients repeat every five rows: position 7 gives 7 % 5 = 2, the third pair,
        // and position 10 gives 0, the first. Position is never negative, so exactly one branch
        // runs. Each branch builds a new left-to-right drawable with a 15-pixel corner radius, so
        // a reused holder never keeps another row's background.
        if (position%5 == 0) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFF6D46, 0xFFFF1B31});
            drawable.setCornerRadius(15);
            holder.mRelative.setBackground(drawable);
        } else if (position%5 == 1) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFEBD05, 0xFFF39900});
            drawable.setCornerRadius(15);
            holder.mRelative.setBackground(drawable);
        } else if (position%5 == 2){
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF4BCFC2, 0xFF18BEA4});
            drawable.setCornerRadius(15);
            holder.mRelative.setBackground(drawable);
        } else if (position%5 == 3){
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF2BBCFF, 0xFF0795FF});
            drawable.setCornerRadius(15);
            holder.mRelative.setBackground(drawable);
        } else if (position%5 == 4){
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFBC85FF, 0xFF7E4DFF});
            drawable.setCornerRadius(15);
            holder.mRelative.setBackground(drawable);
        }
        // Each lambda captures the position at bind time; any notify that rebinds the row replaces
        // the listeners with the current index.
        holder.mTopUp.setOnClickListener(v -> {
            onItemClick.onItemClick(position);
        });
        holder.mTvTransaction.setOnClickListener(v -> {
            OnClick.onClick(position);
        });
        holder.mTvShopping.setOnClickListener(v -> {
            onClicks.onClicks(position);
        });
    }

    @Override
    public int getItemCount() {
        return mCardListInfos != null ? mCardListInfos.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated layout so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mName;
        private final TextView mTime;
        private final TextView mMoney;
        private final TextView mCard;
        private final RelativeLayout mRelative;
        private final TextView mTopUp;
        private final TextView mTvTransaction;
        private final TextView mTvShopping;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image_membership);
            mName = itemView.findViewById(R.id.tv_name);
            mTime = itemView.findViewById(R.id.tv_time);
            mMoney = itemView.findViewById(R.id.tv_money);
            mCard = itemView.findViewById(R.id.tv_card);
            mRelative = itemView.findViewById(R.id.relative_all);
            mTopUp = itemView.findViewById(R.id.tv_top_up);
            mTvTransaction = itemView.findViewById(R.id.tv_transaction_record);
            mTvShopping = itemView.findViewById(R.id.tv_shopping);
        }
    }

    /**
     * Receives the position of the row whose tv_top_up view was tapped.
     */
    public interface OnItemClick {
        void onItemClick(int postion);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the position of the row whose tv_transaction_record view was tapped.
     */
    public interface OnClick {
        void onClick(int postion);
    }

    public void setOnClick(OnClick OnClick) {
        this.OnClick = OnClick;
    }

    /**
     * Receives the position of the row whose tv_shopping view was tapped.
     */
    public interface OnClicks {
        void onClicks(int postion);
    }

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }
}

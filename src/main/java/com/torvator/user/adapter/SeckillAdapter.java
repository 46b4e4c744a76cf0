/*
 * Binds a list of flash-sale items into RecyclerView cards that show an image, a name, a discount
 * price and a struck-through original price. onBindViewHolder reads each item from the list given
 * to the constructor. Taps on a card's layout are passed, with the bound position, to the listener
 * set by setOnItemClick.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.NewExclusiveBean;
import com.torvator.user.utils.GlideImageUrl;

import java.util.List;

public class SeckillAdapter extends RecyclerView.Adapter<SeckillAdapter.ViewHoledr> {
    private Context mContext;
    private List<NewExclusiveBean.SeckillList> mSeckillList;
    private OnItemClick onItemClick;

    public SeckillAdapter( Context context,List<NewExclusiveBean.SeckillList> seckillList) {
        mContext = context;
        this.mSeckillList = seckillList;
    }

    @NonNull
    @Override
    public ViewHoledr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.seckill_adapter, parent, false);
        return new ViewHoledr(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoledr holder, final int position) {
        NewExclusiveBean.SeckillList seckillList = mSeckillList.get(position);
        // The same drawable resource is passed for both resource arguments of GlideImageUrl, along
        // with the item's image and the target view.
        GlideImageUrl.UrlGetView(mContext, R.drawable.home_shop_commodity_icon, R.drawable.home_shop_commodity_icon,
                seckillList.getImage(), holder.mImage);
        holder.mName.setText(seckillList.getName());
        // Both prices show the raw value prefixed with ￥ and no further formatting, e.g. a
        // discount price of "9.9" shows as "￥9.9".
        holder.mCurrentPrice.setText("￥" + seckillList.getDiscountPrice());
        holder.mOriginal.setText("￥" + seckillList.getPrice());
        // setFlags replaces the paint's flags rather than adding to them, so anti-aliasing is set
        // again alongside the strike-through.
        holder.mOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The listener is called with no null check, so setOnItemClick must be called before any
        // card is tapped.
        holder.mRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mSeckillList != null ? mSeckillList.size() : 0;
    }

    public class ViewHoledr extends RecyclerView.ViewHolder {

        private final ImageView mImage;
        private final TextView mName;
        private final TextView mCurrentPrice;
        private final TextView mOriginal;
        private final RelativeLayout mRelative;

        public ViewHoledr(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.img_seckill);
            mName = itemView.findViewById(R.id.tv_seckill_name);
            mCurrentPrice = itemView.findViewById(R.id.tv_current_price);
            mOriginal = itemView.findViewById(R.id.tv_original_cost);
            mRelative = itemView.findViewById(R.id.relative_time);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}

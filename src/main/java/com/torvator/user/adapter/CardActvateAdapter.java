/*
 * Lists gift cards for activation. Each row shows the card number and a face value: the card
 * amount string is parsed, divided by 100 and formatted to two decimals. A tap on the row's button
 * reports the position to the OnItemClick callback registered through setOnItemClick.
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
import com.torvator.user.beans.CardActivateBean;

import java.util.ArrayList;

public class CardActvateAdapter extends RecyclerView.Adapter<CardActvateAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<CardActivateBean.SalesGiftCards> mSalesGiftCards;

    public CardActvateAdapter(Context context, ArrayList<CardActivateBean.SalesGiftCards> salesGiftCards) {
        this.mContext = context;
        this.mSalesGiftCards = salesGiftCards;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_actvate_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CardActivateBean.SalesGiftCards salesGiftCards = mSalesGiftCards.get(position);
        viewHolder.mCardNo.setText(salesGiftCards.getCardNo());
        // getCardAmt must return a numeric string; parseDouble throws on null or on text that is
        // not a number.
        double cardAmt = Double.parseDouble(salesGiftCards.getCardAmt());
        // Example: "12345" becomes 123.45 and shows as "123.45"; "5" shows as "0.05".
        // String.format uses the default locale, so the decimal separator can differ.
        String s = String.format("%.2f", cardAmt / 100.0);
        viewHolder.mAmt.setText("面值 ￥" + s);
        viewHolder.mButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick must have been called before any button is tapped. The position
                // is the one captured at bind time.
                onItemClick.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mSalesGiftCards != null ? mSalesGiftCards.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mCardNo;
        private final TextView mAmt;
        private final Button mButt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCardNo = itemView.findViewById(R.id.cardNo);
            mAmt = itemView.findViewById(R.id.tv_amt);
            mButt = itemView.findViewById(R.id.butt_intent);
        }
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}

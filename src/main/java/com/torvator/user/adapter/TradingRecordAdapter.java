/*
 * Shows gift card transaction records in a RecyclerView: order number, description, time, a type
 * label and the amount. The raw amount string is divided by 100 to two decimals and given a sign
 * chosen by the transaction type.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.TradingRecordBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TradingRecordAdapter extends RecyclerView.Adapter<TradingRecordAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<TradingRecordBean.GiftCardRecords> giftCardRecords;

    public TradingRecordAdapter(Context mContext, ArrayList<TradingRecordBean.GiftCardRecords> giftCardRecords) {
        this.mContext = mContext;
        this.giftCardRecords = giftCardRecords;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /*解析布局*/
        View view = LayoutInflater.from(mContext).inflate(R.layout.trading_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradingRecordBean.GiftCardRecords records = giftCardRecords.get(position);

        holder.mupOrder.setText(records.getUpOrderNum());
        holder.mTran.setText(records.getTranDesc());
        holder.mTime.setText(records.getTranTime());

        // amt is read as a count of hundredths: new BigDecimal(amt) is divided by 100 and rounded
        // HALF_UP to two places, so "12345" gives 123.45 and "7" gives 0.07. A non-numeric amt
        // makes new BigDecimal throw NumberFormatException.
        String amt = records.getAmt();


        //使用divide方法
        BigDecimal divide = new BigDecimal(amt).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

        // Type "1" shows a minus sign, and types "2", "3" and "23" show a plus sign. Any other
        // type clears the label and shows the amount unsigned, for example 123.45. getTranType
        // must not return null.
        if (records.getTranType().equals("1")) {
            holder.mType.setText("消费");
            holder.mAmt.setText("-" + divide);
        } else if (records.getTranType().equals("2")) {
            holder.mType.setText("退款");
            holder.mAmt.setText("+" + divide);
        } else if (records.getTranType().equals("3")) {
            holder.mType.setText("撤销");
            holder.mAmt.setText("+" + divide);
        } else if (records.getTranType().equals("23")) {
            holder.mType.setText("充值");
            holder.mAmt.setText("+" + divide);
        } else {
            holder.mType.setText("");
            holder.mAmt.setText(String.valueOf(divide));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return giftCardRecords == null ? 0 : giftCardRecords.size();
    }


    /**
     * Looks up the five row text views once for each holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mType;
        private final TextView mAmt;
        private final TextView mupOrder;
        private final TextView mTran;
        private final TextView mTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mType = itemView.findViewById(R.id.tv_tranType);
            mAmt = itemView.findViewById(R.id.tv_amt);
            mupOrder = itemView.findViewById(R.id.tv_upOrderNum);
            mTran = itemView.findViewById(R.id.tv_tranState);
            mTime = itemView.findViewById(R.id.tv_trantime);
        }
    }

}

/*
 * Shows shop comments in a RecyclerView, one row per comment with avatar, nickname, time, text and
 * a five-checkbox star rating. onBindViewHolder fills each row from its bean. It falls back to a
 * default nickname and turns the numeric score into a count of checked boxes. Row taps are
 * reported with their position through OnItemClickListener.
 */
package com.torvator.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.ShopsCommentBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.utils.PicassoImageUrl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopsDetailsGoodsCommentAdapter extends RecyclerView.Adapter<ShopsDetailsGoodsCommentAdapter.ViewHolder> {

    /**
     * Comments to display; getItemCount treats null as an empty list.
     */
    private List<ShopsCommentBeans.CommentsBean> mList;

    public ShopsDetailsGoodsCommentAdapter(List<ShopsCommentBeans.CommentsBean> list) {
        mList = list;
    }

    /**
     * Optional; row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // For a null entry the row's views are left as they were, and only the click listener is
        // set.
        ShopsCommentBeans.CommentsBean bean = mList.get(position);
        if (null != bean) {
            // Loads the avatar through PicassoImageUrl, with business_banner_default passed for
            // both drawable arguments.
            PicassoImageUrl.UrlGetImage(R.drawable.business_banner_default, R.drawable.business_banner_default, bean.getHeadimg(), holder.ivHead);

            // A null nickname and an empty nickname both show the default_nickname string, read
            // through the application context.
            if (null != bean.getNickname()) {
                if (bean.getNickname().isEmpty()) {
                    holder.userName.setText(MyApplication.mContext.getString(R.string.default_nickname));
                } else {
                    holder.userName.setText(bean.getNickname());
                }
            } else {
                holder.userName.setText(MyApplication.mContext.getString(R.string.default_nickname));
            }

            holder.time.setText(bean.getCreatetime());
            holder.tvCommentText.setText(bean.getContent());
            // The score is converted with Double.valueOf before its range is compared.
            Double score = Double.valueOf(bean.getScore());
            // Maps whole-number ranges to checked boxes: exactly 0 checks none, below 1 checks
            // one, below 2 two, below 3 three, below 4 four, and every other value five. For
            // example, 2.5 checks cb1 to cb3 and 4.0 checks all five. Each branch sets all five
            // boxes, so a recycled row never keeps old stars.
            if (score.doubleValue() == 0.0d) {
                holder.cb1.setChecked(false);
                holder.cb2.setChecked(false);
                holder.cb3.setChecked(false);
                holder.cb4.setChecked(false);
                holder.cb5.setChecked(false);
            } else if (score >= 0 && score < 1) {
                holder.cb1.setChecked(true);
                holder.cb2.setChecked(false);
                holder.cb3.setChecked(false);
                holder.cb4.setChecked(false);
                holder.cb5.setChecked(false);
            } else if (score < 2 && score >= 1) {
                holder.cb1.setChecked(true);
                holder.cb2.setChecked(true);
                holder.cb3.setChecked(false);
                holder.cb4.setChecked(false);
                holder.cb5.setChecked(false);
            } else if (score < 3 && score >= 2) {
                holder.cb1.setChecked(true);
                holder.cb2.setChecked(true);
                holder.cb3.setChecked(true);
                holder.cb4.setChecked(false);
                holder.cb5.setChecked(false);
            } else if (score < 4 && score >= 3) {
                holder.cb1.setChecked(true);
                holder.cb2.setChecked(true);
                holder.cb3.setChecked(true);
                holder.cb4.setChecked(true);
                holder.cb5.setChecked(false);
            } else {
                holder.cb1.setChecked(true);
                holder.cb2.setChecked(true);
                holder.cb3.setChecked(true);
                holder.cb4.setChecked(true);
                holder.cb5.setChecked(true);
            }
        }

        // Attached for every row, even when the bean is null, with the position captured at bind
        // time.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds one comment row's views, with cb1 to cb5 as the rating stars in order.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivHead;
        TextView time, userName;
        TextView tvCommentText;
        CheckBox cb1, cb2, cb3, cb4, cb5;

        ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.rv_comment_img);
            userName = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            tvCommentText = itemView.findViewById(R.id.tv_comment_text);
            cb1 = itemView.findViewById(R.id.cb_1);
            cb2 = itemView.findViewById(R.id.cb_2);
            cb3 = itemView.findViewById(R.id.cb_3);
            cb4 = itemView.findViewById(R.id.cb_4);
            cb5 = itemView.findViewById(R.id.cb_5);
        }
    }

    /**
     * Receives row taps, with the tapped view and the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

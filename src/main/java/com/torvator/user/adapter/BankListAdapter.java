/*
 * Binds a list of BankListBeans into card rows. Each row shows an icon through PicassoImageUrl, a
 * background image that Glide fetches from OSSUploadFileUtils.file_root plus the bean's path, the
 * bank name, a masked card number and a type label. Rows are recycled, so each bind first restores
 * the holder's saved default background and tags the row with the URL it now expects. The Glide
 * callback arrives later and applies its bitmap only if that tag still matches. Row taps go to an
 * optional OnItemClickListener with the bound position.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvator.user.R;
import com.torvator.user.beans.bank.BankListBeans;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.PicassoImageUrl;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference. getItemCount treats null as an empty list.
     */
    private List<BankListBeans> mList;

    public BankListAdapter(Context mContext, List<BankListBeans> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank_list_rv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        BankListBeans bankListBean = mList.get(position);
        if (bankListBean.getBankIcon() != null) {
            // Both branches use the same placeholder and error drawable; a bean with no icon
            // passes null as the URL.
            PicassoImageUrl.UrlGetImage(R.mipmap.bank_list_item_bank_icon, R.mipmap.bank_list_item_bank_icon, bankListBean.getBankIcon(), viewHolder.mbankItemIcon);
        } else {
            PicassoImageUrl.UrlGetImage(R.mipmap.bank_list_item_bank_icon, R.mipmap.bank_list_item_bank_icon, null, viewHolder.mbankItemIcon);
        }
        // Restoring the default first stops a recycled row from keeping the previous bean's
        // background while the new image loads, or when the new bean has none.
        viewHolder.mLlItem.setBackground(viewHolder.mDefaultBackground);
        // backUrl is null when the bean has no back image, so the tag is cleared for that row.
        String backUrl = bankListBean.getBankBackImage() != null ? OSSUploadFileUtils.file_root + bankListBean.getBankBackImage() : null;
        // The tag, keyed by R.id.item_ll, records which URL this row currently expects; the Glide
        // callback reads it back.
        viewHolder.mLlItem.setTag(R.id.item_ll, backUrl);
        //判断是否为空  空的话只显示小图标
        if (bankListBean.getBankBackImage() != null) {
            Glide.with(mContext).asBitmap()
                    .load(OSSUploadFileUtils.file_root + bankListBean.getBankBackImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // backUrl is never null here, because a load starts only for a
                            // non-null back image. If the row was rebound to another bean before
                            // the bitmap arrived, the tag holds a different URL or null, and the
                            // late bitmap is dropped.
                            if (backUrl.equals(viewHolder.mLlItem.getTag(R.id.item_ll))) {
                                Drawable drawable = new BitmapDrawable(resource);
                                viewHolder.mLlItem.setBackground(drawable);
                            }
                        }
                    });

        }
        viewHolder.bankItemName.setText(bankListBean.getBankName());
        String bankCardNumber = bankListBean.getBankCardNumber();
        // Expects a non-null card number, since length() is called on it directly.
        int length = bankCardNumber.length();
        if (length >= 4) {
            // Shows only the last four digits: "6222020012345678" has length 16, so substring(12,
            // 16) gives "5678" and the row reads "**** **** **** 5678". A number shorter than 4
            // characters is shown unmasked.
            String subStr = bankCardNumber.substring(length - 4, length);
            viewHolder.bankItemNumber.setText("**** **** **** " + subStr);
        } else {
            viewHolder.bankItemNumber.setText(bankListBean.getBankCardNumber());
        }

        // Only the exact string "1" selects back_list_text_4; any other value, including "", gets
        // back_list_text_3. A null card type would throw.
        if (bankListBean.getCardType().equals("1")) {
            viewHolder.bankItemType.setText(R.string.back_list_text_4);
        } else {
            viewHolder.bankItemType.setText(R.string.back_list_text_3);
        }

        // The listener keeps the position from this bind and passes the tapped row view.
        viewHolder.mLlItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mbankItemIcon;
        TextView bankItemName, bankItemType, bankItemNumber;

        LinearLayout mLlItem;
        /**
         * Taken from the freshly inflated layout once per holder, so every later bind can restore
         * it.
         */
        Drawable mDefaultBackground;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLlItem = itemView.findViewById(R.id.item_ll);
            mDefaultBackground = mLlItem.getBackground();
            mbankItemIcon = itemView.findViewById(R.id.bank_item_icon);
            bankItemName = itemView.findViewById(R.id.bank_item_name);
            bankItemType = itemView.findViewById(R.id.bank_item_type);
            bankItemNumber = itemView.findViewById(R.id.bank_item_number);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

/*
 * Lists a shop's goods in a RecyclerView and appends one footer row after them when the paging
 * data shows more goods remain. getItemCount, getItemViewType and the footer branch of
 * onBindViewHolder each repeat the same test on the page info in mBDCLBeans: the total sum must
 * exceed page number times page size and be at least 10. Goods rows show an image, name, price,
 * type marker and reward-score button, and report taps with their position through
 * OnItemClickListener. The footer reports taps through OnClickListener.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.BusinessDistrictCommodityListBeans;
import com.torvator.user.utils.PicassoImageUrl;

import java.math.BigDecimal;
import java.util.List;

public class ShopsDetailsGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Goods shown as ordinary rows; when the footer is present it sits at index mList.size().
     */
    private List<BusinessDistrictCommodityListBeans.ListBean> mList;
    private Context mContext;
    /**
     * Supplies page number, page size and total sum for the footer test; every count, type and
     * bind call reads it without a null check, so it must be set.
     */
    private BusinessDistrictCommodityListBeans mBDCLBeans;

    public ShopsDetailsGoodsAdapter(List<BusinessDistrictCommodityListBeans.ListBean> list, BusinessDistrictCommodityListBeans bdclBeans, Context context) {
        mList = list;
        mBDCLBeans = bdclBeans;
        mContext = context;
    }

    /**
     * Receives taps on goods rows.
     */
    private OnItemClickListener onItemClickListener = null;
    /**
     * Receives taps on the footer's ll_one container.
     */
    private OnClickListener onClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // 尾部视图类型
    public static final int TYPE_FOOTER_VIEW = 1;

    /**
     * Footer decision, for example pageno 2, pagesize 10, sum 25: 25 exceeds 20 and is at least
     * 10, so position mList.size() is the footer. With sum 20 the first test fails, because 20 is
     * not above 20, and every row uses the default type.
     */
    @Override
    public int getItemViewType(int position) {
        BigDecimal pageno = new BigDecimal(mBDCLBeans.getPage().getPageno());
        BigDecimal pagesize = new BigDecimal(mBDCLBeans.getPage().getPagesize());
        BigDecimal sum = new BigDecimal(mBDCLBeans.getPage().getSum());
        BigDecimal multiply = pageno.multiply(pagesize);
        BigDecimal number = new BigDecimal("10");
        if (sum.compareTo(multiply) > 0
                && sum.compareTo(number) >= 0) {
            if (position + 1 == mList.size() + 1) {
                return TYPE_FOOTER_VIEW;
            }
        }
        // The RecyclerView default type is 0, which differs from TYPE_FOOTER_VIEW, so
        // onCreateViewHolder can tell the two apart.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer type gets a FooterViewHolder; every other type gets a goods ViewHolder.
        if (viewType == TYPE_FOOTER_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_goods, parent, false);
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_goods_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (null == holder) return;
        if (holder instanceof ViewHolder) {
            BusinessDistrictCommodityListBeans.ListBean bean = mList.get(position);
            if (null != bean) {

                String image = bean.getImage();
                PicassoImageUrl.UrlGetImage(R.drawable.shop_item_icon, R.drawable.shop_item_icon, image, ((ViewHolder) holder).icon);

                String goodsType = bean.getGoodsType();
                // Goods type 4 shows the type marker, and any other value hides it, so recycled
                // rows are always reset.
                if (goodsType.equals("4")) {
                    ((ViewHolder) holder).ivType.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).ivType.setVisibility(View.GONE);
                }

                ((ViewHolder) holder).name.setText(bean.getName());
                ((ViewHolder) holder).money.setText("¥ " + bean.getPrice());
                // The reward button shows only for a non-empty score that is not numerically zero;
                // BigDecimal compareTo ignores scale, so "0.00" also counts as zero. A null or
                // empty score hides the button with INVISIBLE, which keeps its space in the
                // layout. A score of "5" shows shop_item_text_1 formatted with "5".
                if (null != bean.getRewardScore()) {
                    if (bean.getRewardScore().length() == 0) {
                        ((ViewHolder) holder).btnText.setVisibility(View.INVISIBLE);
                    } else {
                        BigDecimal price = new BigDecimal(bean.getRewardScore());
                        BigDecimal priceRe = new BigDecimal("0");
                        if (price.compareTo(priceRe) == 0) {
                            ((ViewHolder) holder).btnText.setVisibility(View.INVISIBLE);
                        } else {
                            ((ViewHolder) holder).btnText.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).btnText.setText(String.format(mContext.getString(R.string.shop_item_text_1), bean.getRewardScore()));
                        }
                    }
                } else {
                    ((ViewHolder) holder).btnText.setVisibility(View.INVISIBLE);
                }

            }

            // Attached for every goods row, even when the bean is null, with the position captured
            // at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // Same test as getItemCount, so the footer listener is attached only while the footer
            // row is counted.
            BigDecimal pageno = new BigDecimal(mBDCLBeans.getPage().getPageno());
            BigDecimal pagesize = new BigDecimal(mBDCLBeans.getPage().getPagesize());
            BigDecimal sum = new BigDecimal(mBDCLBeans.getPage().getSum());
            BigDecimal multiply = pageno.multiply(pagesize);
            BigDecimal number = new BigDecimal("10");
            if (sum.compareTo(multiply) > 0
                    && sum.compareTo(number) >= 0) {
                ((FooterViewHolder) holder).llOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onItemClick(v);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when more goods remain; for example, 15 goods with pageno 1,
        // pagesize 15 and sum 40 give 16 rows. A null list gives 0 in both cases.
        BigDecimal pageno = new BigDecimal(mBDCLBeans.getPage().getPageno());
        BigDecimal pagesize = new BigDecimal(mBDCLBeans.getPage().getPagesize());
        BigDecimal sum = new BigDecimal(mBDCLBeans.getPage().getSum());
        BigDecimal multiply = pageno.multiply(pagesize);
        BigDecimal number = new BigDecimal("10");
        if (sum.compareTo(multiply) > 0
                && sum.compareTo(number) >= 0) {
            return mList != null ? mList.size() + 1 : 0;
        }
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the views of one goods row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon, ivType;
        Button btnText;
        TextView name;
        TextView money;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_goods);
            name = itemView.findViewById(R.id.tv_goods_name);
            money = itemView.findViewById(R.id.tv_integral);

            ivType = itemView.findViewById(R.id.iv_shop_type);
            btnText = itemView.findViewById(R.id.btn_text_1);
        }
    }

    /**
     * Holds the footer's single tappable container.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llOne;

        FooterViewHolder(View itemView) {
            super(itemView);
            llOne = itemView.findViewById(R.id.ll_one);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Footer tap callback; it carries only the view because no list item sits behind the footer.
     */
    public interface OnClickListener {
        void onItemClick(View view);
    }
}

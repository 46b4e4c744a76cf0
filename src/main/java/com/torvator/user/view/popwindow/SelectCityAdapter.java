/*
 * Adapter for one level of the region list that colors the single selected row differently.
 * isClick maps each row position to a selected flag. setData swaps in a new list and resets every
 * flag to false, while setIsClick marks exactly one row; both then redraw all rows.
 */
package com.torvator.user.view.popwindow;

import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.beans.ShopAreaResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityAdapter extends BaseQuickAdapter<ShopAreaResp, BaseViewHolder> {

    private Map<Integer, Boolean> isClick;

    public SelectCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAreaResp item) {
        TextView textView = helper.getView(R.id.tv_city);
        textView.setText(item.getAreaName());

        if (isClick.get(helper.getAdapterPosition())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_bg));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_black));
        }

    }

    /**
     * For a list of three, setIsClick(1) leaves {0:false, 1:true, 2:false}; a position outside
     * 0..size-1 clears every row.
     */
    public void setIsClick(int position) {

        for (int i = 0; i < isClick.size(); i++) {

            if (i == position) {
                isClick.put(i, true);
            } else {
                isClick.put(i, false);
            }
        }

        notifyDataSetChanged();
    }

    public void setData(List<ShopAreaResp> stringList) {
        mData = stringList;
        isClick = new HashMap<>();
        for (int i = 0; i < stringList.size(); i++) {
            isClick.put(i, false);
        }
        notifyDataSetChanged();
    }


}

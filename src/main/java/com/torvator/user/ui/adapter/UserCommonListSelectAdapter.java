package com.torvator.user.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvator.user.R;

/**
 * A list of texts of which one, selectText, is chosen: that row is shown in red, the others in
 * black. Callers change the choice and then call notifyDataSetChanged().
 */
public class UserCommonListSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selectText;

    public UserCommonListSelectAdapter() {
        super(R.layout.item_user_common_list_set);
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        helper.setTextColor(R.id.tv_content, item != null && item.equals(selectText)
                ? Color.parseColor("#FFE43631") : Color.BLACK);
    }
}

/*
 * Provides the row adapter for user comment items, and a nested adapter that fills the image grid
 * of a comment.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.torvator.user.net.model.ShopPbjplResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @describe:商家详情：用户评价
 */
class FragmentCommentAdapter :
    BaseQuickAdapter<ShopPbjplResp.Data.CommentItem, BaseViewHolder>(R.layout.item_user_comment) {

    override fun convert(helper: BaseViewHolder, item: ShopPbjplResp.Data.CommentItem) {
    }

    /**
     * Image grid for one comment: every cell shows the same placeholder drawable, since the path
     * string in the item is never read.
     */
    inner class CommentImgGridAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_comment_img_grid) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setImageResource(R.id.iv_img, R.drawable.store_icon_holder)
        }
    }
}

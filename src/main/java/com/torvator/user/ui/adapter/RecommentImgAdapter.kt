/*
 * Shows picked images as local-file thumbnails followed by an add tile, using the two view types
 * registered in init.
 */
package com.torvator.user.ui.adapter

import com.torvator.user.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import java.io.File

class RecommentImgAdapter(data: MutableList<DataMultiItemEntity>) : BaseMultiItemQuickAdapter<RecommentImgAdapter.DataMultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(DataMultiItemEntity.TYPE_IMG, R.layout.item_recomment_img)
        addItemType(DataMultiItemEntity.TYPE_ADD, R.layout.item_recomment_add_icon)
    }

    override fun convert(helper: BaseViewHolder, item: DataMultiItemEntity) {
        // The close click is registered for both types. imageSource must be set for image items,
        // since it is passed to File.
        helper.addOnClickListener(R.id.iv_close)
        if (item.currentType == DataMultiItemEntity.TYPE_IMG) {
            val file = helper.getView<RoundedImageView>(R.id.niv_img)
            Picasso.get().load(File(item.imageSource)).into(file)
        } else {
            // The count assumes exactly one add tile: three images plus the tile give itemCount 4
            // and show "3 / 4".
            helper.setText(R.id.tv_select, "${itemCount - 1} / 4")
        }
    }

    /**
     * currentType defaults to TYPE_IMG and is the value getItemType reports to pick the layout.
     */
    class DataMultiItemEntity(var currentType: Int = TYPE_IMG) : MultiItemEntity {
        var imageSource: String? = null
        companion object {
            const val TYPE_IMG = 1
            const val TYPE_ADD = 2
        }

        override fun getItemType(): Int = currentType

    }
}

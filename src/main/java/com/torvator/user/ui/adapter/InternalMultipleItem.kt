/*
 * One entry of the city list: type picks its layout, and only the field that matches the type is
 * read, whether hotCity, letter or city.
 */
package com.torvator.user.ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @describe:进店子adapter：多类型布局模式
 */
class InternalMultipleItem(var type: Int) : MultiItemEntity {
    var hotCity: List<String>? = null//热门城市
    override fun getItemType(): Int {
        return type
    }

    var letter: String? = null//字母列表
    var city: String? = null//城市列表

    companion object {
        const val TYPE_LETTER = 1
        const val TYPE_HOT_CITY = 2
        const val TYPE_CITY = 3
    }

}

/*
 * Holds app-wide settings in a singleton whose getters and setters read and write SPUtils' static
 * store on every access. The backing fields are assigned but reads never use them.
 */
package com.torvator.user.common

/**
 * @类名称 UserSettingObject
 */
object UserSettingObject {
    //用户使用的语言
    var spUsingLanguage: String = ""
        get() = SPUtils.getStaticValue("key_setting_sanguage", "") as String
        set(value) {
            field = value
            SPUtils.saveStaticValue("key_setting_sanguage", value)
        }

    //是否是第一次安装 false 不是第一次安装 true 第一次安装
    var isFristInstall: Boolean = true
        get() = SPUtils.getStaticValue("key_is_frist_install", true) as Boolean
        set(value) {
            field = value
            SPUtils.saveStaticValue("key_is_frist_install", value)
        }

    var isFristInstallTwo: Boolean = true
        get() = SPUtils.getStaticValue("key_is_frist_installT", true) as Boolean
        set(value) {
            field = value
            SPUtils.saveStaticValue("key_is_frist_installT", value)
        }

    //是否显示通讯录对话框
    var isShowAddressBookDia: String = ""
        get() = SPUtils.getStaticValue("KEY_IS_SHOW_ADDRESS_BOOK", "") as String
        set(value) {
            field = value
            SPUtils.saveStaticValue("KEY_IS_SHOW_ADDRESS_BOOK", value)
        }
}

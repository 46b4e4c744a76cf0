/*
 * Decides which locale the app uses and applies it. A language name stored in UserSettingObject
 * wins. Otherwise the system locale is used if its language matches an entry in
 * appSuportLanguages, and English is used if it does not. The chosen locale is applied to the
 * resources of an activity and of the application context, and it is written back as a language
 * name. It is also mapped to the language code that YbConstants.NET_LAN holds for network
 * requests. updateResources returns a context configured with the stored locale.
 */
package com.torvator.user.utils

import android.app.Activity
import android.content.Context
import android.os.LocaleList
import com.torvator.user.common.MyApplication
import com.torvator.user.common.UserSettingObject
import com.torvator.user.constants.LanguageType
import com.torvator.user.constants.YbConstants
import java.util.Locale

/**
 * Malay as used in Malaysia; the MALI language name is mapped to and from this locale.
 */
val MELAYU_MALAY: Locale = Locale("ms", "MY")

object MultipleLanguageUtils {
    // This list is only used to decide whether the system locale can be kept. TRADITIONAL_CHINESE
    // is not listed, although the other methods handle it.
    val appSuportLanguages = listOf<LanguageType>(
            LanguageType.SIMPLIFIED_CHINESE,
            LanguageType.ENGLISH,
            LanguageType.MALI)

    /**
     * 获取系统语言偏好
     */
    fun getSystemLanguage(): Locale {
        return Locale.getDefault()
    }

    /**
     * 判断系统语言是否在可选范围内
     */
    fun checkSystemLanguageIsSuport(localeApp : Locale) : Boolean{
        var isInclude = false
        for (languageType in appSuportLanguages) {
            // Only the language code is compared, so the region is ignored. For example, a system
            // locale en_GB is accepted if any entry's locale has language en.
            if (localeApp.language == languageType.mLocale.language) {
                isInclude = true
                break
            }
        }
        return isInclude
    }

    /**
     * 获取用户已设置首选语言
     */
    fun getUserSetLanguage(): Locale? {
        // Returns null when the stored name matches none of the four types, for example when
        // nothing has been chosen yet. Callers treat null as "use the system locale".
        var spUsingLanguage = UserSettingObject.spUsingLanguage
        var currentLocale: Locale? = null
        if (spUsingLanguage == LanguageType.SIMPLIFIED_CHINESE.languageName) {
            currentLocale = Locale.SIMPLIFIED_CHINESE
        } else if (spUsingLanguage == LanguageType.TRADITIONAL_CHINESE.languageName) {
            currentLocale = Locale.TRADITIONAL_CHINESE
        } else if (spUsingLanguage == LanguageType.ENGLISH.languageName) {
            currentLocale = Locale.ENGLISH
        } else if (spUsingLanguage == LanguageType.MALI.languageName) {
            currentLocale = MELAYU_MALAY
        }
        return currentLocale
    }

    /**
     * 更新当前网络请求的地区语言
     */
    fun updateNetLanguageType() {
        var spUsingLanguage = UserSettingObject.spUsingLanguage
        if (spUsingLanguage == LanguageType.SIMPLIFIED_CHINESE.languageName) {
            YbConstants.NET_LAN = "zh-cn"
        } else if (spUsingLanguage == LanguageType.TRADITIONAL_CHINESE.languageName) {
            YbConstants.NET_LAN = "zh-tw"
        } else if (spUsingLanguage == LanguageType.ENGLISH.languageName) {
            YbConstants.NET_LAN = "en-us"
        } else if (spUsingLanguage == LanguageType.MALI.languageName) {
            YbConstants.NET_LAN = "en-my"
        }else{
            YbConstants.NET_LAN =  "en-us"
        }
    }

    /**
     * 根据地区语言重置请求类型
     */
    fun resetNetLanguagetype(language: Locale) {
        // Only the language is checked, plus the TW region for Chinese. For example, zh_HK gives
        // zh-cn, and any language other than zh, en or ms leaves NET_LAN unchanged.
        when (language.language) {
            "zh" -> {
                if (language.country.equals("TW")) {
                    YbConstants.NET_LAN = "zh-tw"
                }else {
                    YbConstants.NET_LAN = "zh-cn"
                }
            }
            "en" -> {
                YbConstants.NET_LAN = "en-us"
            }
            "ms" -> {
                YbConstants.NET_LAN = "en-my"
            }
        }
    }

    /**
     * 设置首选语言
     */
    fun changeAppLanguage(activity: Activity, locale: Locale) {
        var resources = activity.resources
        var configuration = resources.configuration
        var dm = activity.resources.displayMetrics
        configuration.setLocale(locale)
        // The whole locale is compared with equals, so only these four exact locales are
        // persisted. A system locale such as en_GB is applied but not stored, and
        // getUserSetLanguage keeps returning null.
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            UserSettingObject.spUsingLanguage = LanguageType.SIMPLIFIED_CHINESE.languageName
        } else if (locale == Locale.TRADITIONAL_CHINESE) {
            UserSettingObject.spUsingLanguage = LanguageType.TRADITIONAL_CHINESE.languageName
        } else if (locale == Locale.ENGLISH) {
            UserSettingObject.spUsingLanguage = LanguageType.ENGLISH.languageName
        } else if (locale == MELAYU_MALAY) {
            UserSettingObject.spUsingLanguage = LanguageType.MALI.languageName
        }

        activity.resources.updateConfiguration(configuration, dm)
    }
    // Does the same as the activity overload, but for the resources of the application context.
    fun changeAppLanguage(locale: Locale) {
        var resources = MyApplication.mContext.resources
        var configuration = resources.configuration
        var dm = MyApplication.mContext.resources.displayMetrics
        configuration.setLocale(locale)
        if (locale == Locale.SIMPLIFIED_CHINESE) {
            UserSettingObject.spUsingLanguage = LanguageType.SIMPLIFIED_CHINESE.languageName
        } else if (locale == Locale.TRADITIONAL_CHINESE) {
            UserSettingObject.spUsingLanguage = LanguageType.TRADITIONAL_CHINESE.languageName
        } else if (locale == Locale.ENGLISH) {
            UserSettingObject.spUsingLanguage = LanguageType.ENGLISH.languageName
        } else if (locale == MELAYU_MALAY) {
            UserSettingObject.spUsingLanguage = LanguageType.MALI.languageName
        }

        MyApplication.mContext.resources.updateConfiguration(configuration, dm)
    }

    fun initAppLanguage(activity: Activity) {
        var currentLocale = getUserSetLanguage()
        if (currentLocale == null) {
            var localeApp = getSystemLanguage()
            //根据应用支持的语言进行适配
            currentLocale = if (checkSystemLanguageIsSuport(localeApp)){
                localeApp
            }else{
                Locale.ENGLISH
            }
        }

            // The activity and the application context both get the locale, then the request
            // language code is set from it. Each changeAppLanguage call also stores the language
            // name when the locale is one of the four exact matches.
            changeAppLanguage(activity, currentLocale!!)
            changeAppLanguage(currentLocale)
            resetNetLanguagetype(currentLocale)

    }


    /**
     * 获取当前手机应用设置或者已选定语言
     */
    fun getCurrentLanguage(): String{
        // As in initAppLanguage, an unsupported system language is reported here as ENGLISH.
        var currentLocale = getUserSetLanguage()
        if (currentLocale == null) {
            var localeApp = getSystemLanguage()
            //根据应用支持的语言进行适配
            currentLocale = if (checkSystemLanguageIsSuport(localeApp)){
                localeApp
            }else{
                Locale.ENGLISH
            }
        }

        if (currentLocale == null){
            return LanguageType.TRADITIONAL_CHINESE.languageName
        }

        // Maps the locale back to a language name. zh_TW gives traditional Chinese and any other
        // zh gives simplified Chinese. Any language outside zh, en and ms gives traditional
        // Chinese.
        when (currentLocale.language) {
            "zh" -> {
                return if (currentLocale.country.equals("TW")) {
                    LanguageType.TRADITIONAL_CHINESE.languageName
                }else {
                    LanguageType.SIMPLIFIED_CHINESE.languageName
                }
            }
            "en" -> {
                return  LanguageType.ENGLISH.languageName
            }
            "ms" -> {
                return LanguageType.MALI.languageName
            }
            else ->{
                return  LanguageType.TRADITIONAL_CHINESE.languageName
            }
        }

    }



        /**
         * 绑定上下文：解决系统对语言初始化的适配
         */
    fun updateResources(context : Context): Context {
        // With no stored choice, the given context is returned unchanged, so the system locale
        // stays in effect.
        val locale = getUserSetLanguage() ?: return context
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        // A new context is returned and the given one is not reconfigured, so the caller must use
        // the returned context.
        return context.createConfigurationContext(configuration)
    }

}

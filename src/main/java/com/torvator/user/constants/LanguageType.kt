package com.torvator.user.constants

import java.util.Locale

/**
 * The app's languages: languageName is the label shown and stored, mLocale the locale applied.
 */
enum class LanguageType(val languageName: String, val mLocale: Locale) {
    SIMPLIFIED_CHINESE("简体中文", Locale.SIMPLIFIED_CHINESE),
    TRADITIONAL_CHINESE("繁體中文", Locale.TRADITIONAL_CHINESE),
    ENGLISH("English", Locale.ENGLISH),
    MALI("Bahasa Melayu", Locale("ms", "MY"))
}

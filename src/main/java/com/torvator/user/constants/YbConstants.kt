package com.torvator.user.constants

object YbConstants {
    /** Language sent in the UI-Language header; MultipleLanguageUtils sets it from the chosen language. */
    var NET_LAN = "en-us"

    /** Platform name sent to the web pages as "Plat". */
    val NET_PLAT = "android"
}

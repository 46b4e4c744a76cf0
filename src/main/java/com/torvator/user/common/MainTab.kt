package com.torvator.user.common

/**
 * Tabs of the main screen, in the order of its bottom buttons: the ordinal is the button's index.
 */
enum class MainTab {
    HOME_FRAGMENT,
    SHARE_FRAGMENT
}

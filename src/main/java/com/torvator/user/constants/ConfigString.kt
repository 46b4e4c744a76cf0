package com.torvator.user.constants

/**
 * The codes sent for sex and constellation are the positions of the chosen label in the
 * select_sex / select_constellation arrays (-1 when nothing matches).
 */
object ConfigString {
    fun getSexCode(items: List<String>, selectText: String?): Int = items.indexOf(selectText)

    fun getConstellationCode(items: List<String>, selectText: String?): Int = items.indexOf(selectText)
}

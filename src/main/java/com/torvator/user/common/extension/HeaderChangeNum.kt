package com.torvator.user.common.extension

/**
 * Counts changes of the user's head image in this run. Appended to the image URL ("?a=" + it), a
 * new value makes Picasso load the new image instead of its cached one.
 */
var headerChangeNum = 0

package com.torvator.user.constants

/**
 * Page addresses fetched once from the server and kept for the rest of the run.
 */
object CacheConstants {
    var ABOUT_US = ""
    var REGISTER_AGREEMENT = ""
}

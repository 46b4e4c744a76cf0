package com.torvator.user.net.model

/**
 * The installed version, sent to ask whether an upgrade is due.
 */
class VersionApp {
    var version: String? = null
}

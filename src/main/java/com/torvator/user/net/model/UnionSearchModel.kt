/*
 * Carries the search text for a union search request.
 */
package com.torvator.user.net.model

class UnionSearchModel {
    var searchContent: String? = null
}

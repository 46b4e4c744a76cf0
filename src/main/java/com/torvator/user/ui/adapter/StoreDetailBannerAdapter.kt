/*
 * Declares an empty adapter class with no members or behavior.
 */
package com.torvator.user.ui.adapter

class StoreDetailBannerAdapter

/*
 * Declares Data holding a PhotoItem photos list; no toData override is present.
 */
package com.torvator.user.net.model

class ShopPbsjxResp : BaseResp(){
    class Data {
        var photos : List<PhotoItem> ? = null
    }

    class PhotoItem{
        var photosort : String ? = null
        var detailimg : String ? = null
    }
}

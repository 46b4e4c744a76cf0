/*
 * Response model that adds no fields or toData override to BaseResp.
 */
package com.torvator.user.net.model

class UserPbmobResp :BaseResp() {

}

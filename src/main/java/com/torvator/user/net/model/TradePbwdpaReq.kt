/*
 * Request model with no fields; it carries no parameters itself.
 */
package com.torvator.user.net.model

class TradePbwdpaReq {

}

/*
 * Response type adding nothing to BaseResp; it keeps the inherited behavior.
 */
package com.torvator.user.net.model

class PbmuiResp : BaseResp(){}

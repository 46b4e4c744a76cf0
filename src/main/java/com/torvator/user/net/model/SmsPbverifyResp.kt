/*
 * BaseResp subclass with no members of its own.
 */
package com.torvator.user.net.model

class SmsPbverifyResp : BaseResp() {}

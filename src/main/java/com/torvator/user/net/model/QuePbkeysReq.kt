/*
 * Request class that declares no fields at all.
 */
package com.torvator.user.net.model

class QuePbkeysReq {
}

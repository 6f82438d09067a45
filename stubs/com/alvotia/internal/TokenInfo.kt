// Stands in for the device-signal SDK's TokenInfo: a token with its expiry and status.
package com.alvotia.internal

data class TokenInfo(val token: String?, val expiry: Long?, val status: Int?)

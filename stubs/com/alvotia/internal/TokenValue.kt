// Stands in for the device-signal SDK's TokenValue: the push token the app handed over, or null.
package com.alvotia.internal

data class TokenValue(val token: String?)

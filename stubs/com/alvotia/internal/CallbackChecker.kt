// Stands in for the device-signal SDK's CallbackChecker: answers, for a session, whether its
// request config is still on.
package com.alvotia.internal

class CallbackChecker(val config: RequestConfig) {
    fun isEnabled(): Boolean = config.isEnabled()
}

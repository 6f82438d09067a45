/*
 * Turns any exception into an error code and message pair.
 */
package com.instacart.identity.util

import com.google.android.recaptcha.RecaptchaException

internal fun handleRecaptchaException(e: Exception): Pair<Int, String> {
    return if (e is RecaptchaException) {
        e.errorCode.errorCode to e.errorCode.errorMessage
    } else {
        // Exceptions that are not RecaptchaException get code 0, and a null message becomes empty.
        0 to e.message.orEmpty()
    }
}

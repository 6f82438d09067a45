/*
 * Wraps a login failure as a Throwable that also supplies a title and message for display as a
 * PresentableError.
 */
package com.instacart.shopper.login.email

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError

internal class LoginEmailThrowable(
    private val title: String? = null,
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause), PresentableError {
    /**
     * Falls back to the cause's message when none was given, and yields null data if both are
     * absent.
     */
    override fun message(): ErrorData = ErrorData(message ?: cause?.message)
    override fun title(): ErrorData = ErrorData(title)
}

/*
 * Carries a backend error code, title and message as a Throwable that also supplies display text.
 * It uses the backend strings when present and resource fallbacks otherwise.
 */
package com.instacart.shopper.core.errors

class BackendErrorResponseException(
    val errorCode: Int?,
    private val backendTitle: String?,
    private val backendMessage: String?
) : Throwable(message = backendMessage), PresentableError {
    override fun message(): ErrorData {
        return backendMessage
            ?.let { ErrorData(text = it) }
            ?: ErrorData(
                resID = R.string.error_unknown_code,
                arguments = listOfNotNull(errorCode?.toString())
            )
    }

    override fun title(): ErrorData {
        return backendTitle
            ?.let { ErrorData(text = it) }
            ?: ErrorData(
                resID = R.string.error_server_error,
                arguments = emptyList()
            )
    }
}

/*
 * Base for backend call results, deriving error text and success from an ISMeta plus an optional
 * throwable.
 */
package com.instacart.shopper.network

import com.instacart.shopper.ext.isNotEmptyNorNull

sealed class ISResult<PAYLOAD> {
    abstract val meta: ISMeta
    abstract val throwable: Throwable?

    val errorMessage: String get() {
        // Prefers the backend's message, then the throwable's, else an empty string.
        return if (meta.errorMessage.isNotEmptyNorNull()) {
            meta.errorMessage!!
        } else if (throwable != null && !throwable?.message.isNullOrEmpty()) {
            throwable?.message!!
        } else {
            ""
        }
    }

    /**
     * Example: message "Bad" with errors ["a","b"] gives "Bad\na\nb"; with no message it gives
     * "a\nb".
     */
    val fullErrorMessage: String get() {
        var message = errorMessage

        if (message.isNotBlank()) {
            message += "\n"
        }

        val errorHints = StringBuilder()
        meta.errors?.forEach { error ->
            if (errorHints.isNotEmpty()) {
                errorHints.append('\n')
            }

            errorHints.append(error)
        }

        message += errorHints.toString()
        return message
    }

    fun isSuccessful(): Boolean {
        // A missing code counts as 0, so it reads as unsuccessful.
        return (meta.code ?: 0) in 200..299
    }

    /** Property form of [isSuccessful], as some callers read it. */
    val isSuccessful: Boolean
        @JvmName("isSuccessfulValue") get() = isSuccessful()

    fun statusCode(): Int {
        return meta.code ?: 0
    }
}

package com.instacart.shopper.core.errors

/**
 * An error that knows what to show the user: a title and a message.
 */
interface PresentableError {
    fun title(): ErrorData
    fun message(): ErrorData
}

/**
 * A generic "something went wrong" error.
 */
class GenericPresentableError2 : PresentableError {
    override fun title() = ErrorData(null, R.string.error_something_wrong, emptyList())
    override fun message() = ErrorData(null, R.string.error_something_wrong_try_again, emptyList())
}

/**
 * Shown when a response failed the client's validation rules.
 */
class RpcValidationPresentableError : PresentableError {
    override fun title() = ErrorData(null, R.string.error_internal_title, emptyList())
    override fun message() = ErrorData(null, R.string.error_internal_message, emptyList())
}

/**
 * An HTTP failure whose body could not be decoded: the message is the one mapped from the status
 * code, or the unknown-code text with the code as its argument.
 */
fun toPresentableHttpError(exception: retrofit2.HttpException): PresentableError {
    val code = exception.code()
    val mappedRes = ErrorCodes.ERROR_CODE_MAPPING.get(code)
    return object : PresentableError {
        override fun title() = ErrorData(null, R.string.error_internal_title, emptyList())
        override fun message() = if (mappedRes != 0) {
            ErrorData(null, mappedRes, emptyList())
        } else {
            ErrorData(null, R.string.error_unknown_code, listOf(code.toString()))
        }
    }
}

/*
 * Classifies network failures by HTTP status for both Retrofit HttpException and RpcException:
 * 401, 422, or any 4xx. It offers top-level functions, with receiver and property forms that
 * delegate to them. toPresentableError turns any Throwable into a PresentableError by testing
 * types in a fixed order: already presentable, BackendError, IOException, HttpException,
 * RpcException, RpcValidationException, then a generic fallback. For HttpException it tries JSON
 * error fields in the error body first. Then it tries a dedicated 401 error, then an ISResult
 * body, then toPresentableHttpError.
 */
package com.instacart.shopper.core.errors

import com.instacart.shopper.log.Codeowner_sharedshopper_core_errorspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.BackendError
import com.instacart.shopper.network.ISResult
import com.instacart.shopper.rpc.RpcException
import com.instacart.shopper.rpc.RpcValidationException
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

fun isUnauthorizedException(throwable: Throwable): Boolean =
    (throwable is HttpException && throwable.code() == 401) ||
        (throwable is RpcException && throwable.httpCode == 401)

fun isUnprocessableEntityException(throwable: Throwable): Boolean =
    (throwable is HttpException && throwable.code() == 422) ||
        (throwable is RpcException && throwable.httpCode == 422)

/**
 * Integer division keeps the hundreds digit, so 404 / 100 == 4 is unretriable while 503 / 100 == 5
 * is not; this covers 400 through 499.
 */
fun isUnretriableRpcException(t: Throwable) =
    t is RpcException && t.httpCode / 100 == 4

fun isUnretriableHttpException(t: Throwable) =
    t is HttpException && t.code() / 100 == 4

fun isUnretriableNetworkException(t: Throwable) =
    isUnretriableHttpException(t) || isUnretriableRpcException(t)

// Receiver forms of the checks above, for callers that write error.isUnretriable...().

@JvmName("isUnauthorizedExceptionExt")
fun Throwable.isUnauthorizedException(): Boolean = isUnauthorizedException(this)

/** Property form of [isUnprocessableEntityException], as callers read it. */
val Throwable.isUnprocessableEntityException: Boolean
    /**
     * The getter goes through the extension function below, which calls the top-level function, so
     * all three forms share one check.
     */
    @JvmName("isUnprocessableEntityExceptionValue") get() = isUnprocessableEntityException()

/**
 * The JvmName annotations are needed because the extension and the top-level function would
 * otherwise compile to the same JVM signature.
 */
@JvmName("isUnprocessableEntityExceptionExt")
fun Throwable.isUnprocessableEntityException(): Boolean = isUnprocessableEntityException(this)

@JvmName("isUnretriableRpcExceptionExt")
fun Throwable.isUnretriableRpcException(): Boolean = isUnretriableRpcException(this)

@JvmName("isUnretriableHttpExceptionExt")
fun Throwable.isUnretriableHttpException(): Boolean = isUnretriableHttpException(this)

/** Property form of [isUnretriableNetworkException], as callers read it. */
val Throwable.isUnretriableNetworkException: Boolean
    @JvmName("isUnretriableNetworkExceptionValue") get() = isUnretriableNetworkException()

@JvmName("isUnretriableNetworkExceptionExt")
fun Throwable.isUnretriableNetworkException(): Boolean = isUnretriableNetworkException(this)

fun Throwable.toPresentableError(): PresentableError {
    if (this is PresentableError) return this
    if (this is BackendError){
        // Copies code, title and message into a BackendErrorResponseException, which is returned
        // as the PresentableError.
        return BackendErrorResponseException(this.errorCode, this.backendTitle, this.backendMessage)
    }

    if (this is IOException) {
        return object : PresentableError {
            /**
             * Every IOException, such as a timeout or a dropped connection, gets the same fixed
             * network title and message.
             */
            override fun title() = ErrorData(null, R.string.error_network_title, emptyList())
            override fun message() = ErrorData(null, R.string.error_network_message, emptyList())
        }
    }

    if (this is HttpException) {
        var errResponse: PresentableError? = null

        // First try to decode error body using OAuth error handling scheme
        // Not all responses are in this format, so this has to "fail" silently most of the time.
        this.response()?.errorBody()?.source()?.let { source ->
            val bufferedSource = source.peek()
            errResponse = try {
                var errorTitle = ""
                var errorMessage = ""
                // Any body that is not a JSON object throws here, and the catch below turns that
                // into null so the next scheme is tried.
                val json = JSONObject(bufferedSource.readUtf8())

                // Only the first key found is used: error_description beats error, which beats
                // meta; {"error":"invalid_grant"} yields message "invalid_grant" with an empty
                // title.
                if (json.has("error_description")) {
                    errorMessage = json.optString("error_description")
                } else if (json.has("error")) {
                    errorMessage = json.optString("error")
                } else if (json.has("meta")) {
                    // getJSONObject throws when meta is not an object, which also ends in null
                    // through the catch.
                    val metaData = json.getJSONObject("meta")
                    errorMessage = metaData.optString("error_message")
                    if (errorMessage.isEmpty()) {
                        errorMessage = metaData.optString("error_type")
                    }

                    errorTitle = metaData.optString("error_title")
                    if (errorTitle.isEmpty()) {
                        errorTitle = metaData.optString("error_type")
                    }
                }

                // If both strings are empty, null is returned so the body is still treated as
                // undecoded.
                if (errorTitle.isNotEmpty() || errorMessage.isNotEmpty()) {
                    object : PresentableError {
                        override fun title() = ErrorData(text = errorTitle)
                        override fun message() = ErrorData(text = errorMessage)
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }

            // Closing happens whatever the parse outcome; runtime exceptions propagate while
            // checked ones such as IOException are ignored.
            try {
                bufferedSource.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Closing the peeked source quietly
            }
        }
        // If decoding OAuth error failed then try to decode with backend error handling scheme
        if (errResponse == null) {
            // A 401 status is checked only after the JSON parse found nothing, so a 401 body with
            // an error field still shows that text.
            if (this.code() == 401) {
                // Unauthorized responses get a dedicated error
                errResponse = object : PresentableError {
                    override fun title() = ErrorData(null, R.string.error_internal_title, emptyList())

                    override fun message() = ErrorData(null, R.string.error_unauthorized_message, emptyList())
                }
            } else {
                // A body that is not an ISResult fails the cast, is logged at verbose level, and
                // becomes null.
                val responseObj: ISResult<*>? = try {
                    (this.response()?.body() as ISResult<*>?)
                } catch (e: Exception) {
                    val team = Codeowner_sharedshopper_core_errorspublic.CODEOWNER
                    // Uses the team logger when CODEOWNER is set; the !! throws if that team has
                    // no entry in teamTimberLoggers.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.v(e, "Could not parse response object from server response ${this@toPresentableError}")
                    null
                }


                if (responseObj != null) {
                    // The range is inclusive, so meta codes 401, 402 and 403 all show the
                    // unauthorized message.
                    if (responseObj.meta.code in 401..403) {
                        // Meta codes 401 to 403 are shown as unauthorized
                        errResponse = object : PresentableError {
                            override fun title() = ErrorData(null, R.string.error_internal_title, emptyList())
                            override fun message() = ErrorData(null, R.string.error_unauthorized_message, emptyList())
                        }
                    } else {
                        val team = Codeowner_sharedshopper_core_errorspublic.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.v("handleError status (${responseObj.statusCode()}) msg (${responseObj.errorMessage})")

                        // The title is resolved once here; without an errorType, title() falls
                        // back to the internal error title.
                        val errorTitle = if (responseObj.meta.errorType != null) {
                            ErrorData(responseObj.meta.errorType)
                        } else null

                        val serverErrorMessage = responseObj.fullErrorMessage.toString()

                        errResponse = object : PresentableError {
                            override fun title(): ErrorData {
                                return errorTitle ?: ErrorData(null, R.string.error_internal_title, emptyList())
                            }

                            override fun message(): ErrorData {
                                // A non-blank server message wins; otherwise the status code is
                                // mapped to a string resource. An unmapped code such as 418 shows
                                // error_unknown_code formatted with "418".
                                if (serverErrorMessage.isNotBlank()) {
                                    return ErrorData(text = serverErrorMessage)
                                } else {
                                    val errorCode = responseObj.statusCode()
                                    // SparseIntArray returns 0 for codes without a mapping
                                    val mappedRes = ErrorCodes.ERROR_CODE_MAPPING.get(errorCode)
                                    return if (mappedRes != 0) {
                                        ErrorData(null, mappedRes, emptyList())
                                    } else {
                                        ErrorData(null, R.string.error_unknown_code, listOf(responseObj.statusCode().toString()))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no ISResult to read, the generic HTTP conversion takes over.
                    errResponse = toPresentableHttpError(this)
                }
            }
        }
        // Each branch above assigns errResponse when the first parse leaves it null.
        return errResponse!!
    }

    if (this is RpcException) {
        return this.toPresentableError()
    }

    if(this is RpcValidationException) {
        return RpcValidationPresentableError()
    }

    // Fallback for every other throwable: the throwable's own message, else its cause's message,
    // else the generic internal message.
    return object :
        PresentableError {
        override fun title() = ErrorData(null, R.string.error_internal_title, emptyList())
        override fun message(): ErrorData =
            if (this@toPresentableError.message != null) {
                ErrorData(text = this@toPresentableError.message)
            } else if (this@toPresentableError.cause?.message != null) {
                ErrorData(text = this@toPresentableError.cause?.message)
            } else {
                ErrorData(null, R.string.error_internal_message, emptyList())
            }
    }
}

/*
 * Wraps a network call's outcome in one of four cases: a success with an optional body, an HTTP
 * error, an IOException, or any other throwable.
 */
package com.garsavex.sdk.internal.network

import androidx.annotation.Keep
import com.garsavex.sdk.internal.ErrorBody
import okhttp3.Headers
import java.io.IOException

@Keep
internal sealed class ApiResult<out T> {

    data class Success<out T>(
        val body: T?
    ) : ApiResult<T>()

    /**
     * Failure cases extend ApiResult<Nothing>, so each fits any ApiResult<T>.
     */
    data class RequestFailure(
        val code: Int,
        val headers: Headers,
        val errorBody: ErrorBody?
    ) : ApiResult<Nothing>()

    data class NetworkFailure(
        val throwable: IOException
    ) : ApiResult<Nothing>()

    data class UnknownFailure(
        val throwable: Throwable
    ) : ApiResult<Nothing>()
}

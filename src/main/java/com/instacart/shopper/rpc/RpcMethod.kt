/*
 * Turns one OkHttp response into a Wire message: a successful response goes through adapter, while
 * any other has its JSON body read with errorAdapter and ends in a thrown RpcException subtype
 * chosen by the error code string. RpcResponseCallback calls parseResponse from its onResponse and
 * reads logger, clock and url from here, so this class holds each call's settings while the
 * callback holds per-call state.
 */
package com.instacart.shopper.rpc

import com.instacart.shopper.analytics.SystemElapsedRealtimeClock
import com.instacart.shopper.network.logging.RpcLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.wire.Message
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Core class that handles serialization and deserialization for a single Method, it uses the
 * [callFactory] to make a call to [url] and then serializes/deserializes using the given [adapter].
 */
class RpcMethod(
    val adapter: Adapter,
    val callFactory: Call.Factory,
    val url: HttpUrl,
    private val errorAdapter: JsonAdapter<RpcErrorResponse>,
    val logger: RpcLogger?,
    val clock: SystemElapsedRealtimeClock?
    ) {

    val rpcCallIdGenerator = DefaultRpcCallIdGenerator()

    internal fun parseResponse(response: okhttp3.Response): Message<*, *> {
        val body = response.body

        if (response.isSuccessful) {
            // A successful response is expected to carry a body; a null one throws
            // NullPointerException here.
            return adapter.adaptResponse(body!!)
        }

        // An exception while reading the error JSON is caught and replaced by a placeholder
        // response holding a bare RpcError, so a non-JSON error body still reaches the mapping
        // below; a null result, from a missing body or from fromJson, throws IllegalStateException
        // instead.
        val rpcErrorResponse = try {
            // use closes the body once it has been read.
            body?.use {
                errorAdapter.fromJson(it.source())
            }
        } catch (e: Exception) {
            val tag = RpcError()
            RpcErrorResponse(
                    "",
                    Meta(
                            error = tag
                    )
            )
        } ?: throw IllegalStateException("rpc parse error: body == null")

        val meta = rpcErrorResponse.meta
        // Error is null when there is no meta or meta has neither error nor errorMessage;
        // otherwise error.message wins over meta.errorMessage, e.g. error null and errorMessage
        // "x" gives Error(null, null, "x").
        val error = if (meta == null)
            null
        else {
            var error = meta.error
            var msg = meta.errorMessage
            if (error != null || msg != null) {
                val code = error?.code
                val title = error?.title ?: null
                msg = error?.message ?: msg
                com.instacart.shopper.rpc.Error(
                        code = code,
                        title = title,
                        message = msg)
            } else {
                null
            }
        }

        val statusCode: Int = response.code
        val errorCode: String? = rpcErrorResponse.code

        // The type is picked by the code string alone, with statusCode passed through: "not_found"
        // on HTTP 404 gives NotFoundException(404, error), and a null or unlisted code gives
        // GenericRpcException carrying that code.
        throw when(errorCode) {
            "malformed" -> MalformedException(statusCode, error)
            "unauthorized" -> UnauthorizedException(statusCode, error)
            "canceled" -> CanceledException(statusCode, error)
            "unknown" -> UnknownException(statusCode, error)
            "invalid_argument" -> InvalidArgumentException(statusCode, error)
            "deadline_exceeded" -> DeadlineExceededException(statusCode, error)
            "not_found" -> NotFoundException(statusCode, error)
            "already_exists" -> AlreadyExistsException(statusCode, error)
            "permission_denied" -> PermissionDeniedException(statusCode, error)
            "resource_exhausted" -> ResourceExhaustedException(statusCode, error)
            "failed_precondition" -> FailedPreconditionException(statusCode, error)
            "aborted" -> AbortedException(statusCode, error)
            "out_of_range" -> OutOfRangeException(statusCode, error)
            "unimplemented" -> UnimplementedException(statusCode, error)
            "unavailable" -> UnavailableException(statusCode, error)
            "bad_route" -> BadRouteException(statusCode, error)
            "internal" -> InternalException(statusCode, error)
            "dataloss" -> DataLossException(statusCode, error)
            "unauthenticated" -> UnauthenticatedException(statusCode, error)
            "unprocessable_entity" -> UnprocessableEntityException(statusCode, error)
            "internal_server_error" -> InternalServerErrorException(statusCode, error)
            "bad_request" -> BadRequestException(statusCode, error)
            else -> GenericRpcException(statusCode, errorCode, error)
        }
    }
}

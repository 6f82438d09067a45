/*
 * Turns ISResult values and Retrofit responses into payloads or errors. dataOrError, in its plain,
 * receiver, Single and Observable forms, yields the payload or throws a BackendError built from
 * meta. extractBackendError reparses an HTTP error body as ISResultData to build a BackendError.
 * extractResultData wraps a Retrofit response into an ISResultData whose throwable marks failure.
 */
@file:JvmName("ISResultKt")

package com.instacart.shopper.network

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_networkpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.Serializer
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import retrofit2.Response

internal fun <T> dataOrError(result: ISResult<T>): T {
	// The payload is returned only for a successful ISResultData with non-null data; every other
	// case, including a successful result with null data, falls through to the throw.
	if (result.isSuccessful() && result is ISResultData) {
		val data = result.data

		if (data != null) {
			return data
		}
	}

	throw BackendError(result.meta.code, result.meta.errorType, result.meta.errorMessage, result.meta)
}

/** Receiver form of [dataOrError], as most callers write it. */
@JvmName("dataOrErrorOf")
internal fun <T> ISResult<T>.dataOrError(): T = dataOrError(this)

/** Unwraps each emitted result through [dataOrError]. */
internal fun <T : Any> Single<out ISResult<T>>.dataOrError(): Single<T> = map { dataOrError(it) }

/** Unwraps each emitted result through [dataOrError]. */
internal fun <T : Any> Observable<out ISResult<T>>.dataOrError(): Observable<T> = map { dataOrError(it) }

internal fun Throwable.extractBackendError(serializer: Serializer): Throwable {
	val e = this
	if (e is HttpException) {
		val body = e.response()?.errorBody()

		if (body != null) {
			// Moshi builds its own ParameterizedTypeImpl here, the type the serializer takes.
			val type = Types.newParameterizedType(ISResultData::class.java, Any::class.java) as Util.ParameterizedTypeImpl

			// Reading source() consumes the error body; a parse failure or a non-ISResultData
			// result returns the original exception unchanged.
			val result = runCatching { serializer.fromJson(body.source(), type) as? ISResultData<*> }.getOrNull() ?: return e

			val meta = result.meta

			// The HTTP status is passed where dataOrError passes meta.code, and an empty or null
			// errorType becomes null.
			return BackendError(e.code(), meta.errorType.takeIf { it.isNotEmptyNorNull() }, meta.errorMessage, meta)
		}
	}

	return e
}

@PublishedApi
internal fun <PAYLOAD> extractResultData(response: Response<ISResultData<PAYLOAD>>): ISResultData<PAYLOAD> {
	val data = response.body()
	val rawResponse = response.raw()
	val request = rawResponse.request

	// The owning team's logger when a code owner is set, the shared logger otherwise.
	fun logger(): Logger {
		val team: Team? = Codeowner_sharedshopper_networkpublic.CODEOWNER
		return if (team != null) teamTimberLoggers[team]!! else TimberLogger
	}

	if (data == null) {
		logger().tag("Network-Payload").w("Request: body is NULL for: ${request.url}")
	} else if (data.data == null) {
		logger().tag("Network-Payload").w("Request: data is NULL for: ${request.url}")
	}

	// A missing body becomes an empty result whose meta carries the HTTP code, so callers still
	// see the status.
	val result: ISResultData<PAYLOAD> = data ?: ISResultData<PAYLOAD>().apply { meta.code = rawResponse.code }

	// Example: status 404 sets an HttpException, while 200 or 204 leaves throwable null.
	result.throwable = if (rawResponse.code !in 200..299) HttpException(response) else null

	// A 2xx response still counts as failed when it carries a non-empty error body, whose text
	// becomes the exception message.
	if (result.throwable == null && response.errorBody()?.string().isNotEmptyNorNull()) {
		result.throwable = Exception(response.errorBody()?.string())
	}

	return result
}

/** Receiver form of [extractResultData]. */
@JvmName("extractResultDataOf")
internal fun <PAYLOAD> Response<ISResultData<PAYLOAD>>.extractResultData(): ISResultData<PAYLOAD> =
	extractResultData(this)

// Stand-in for the scanning SDK's native-bridge result type: either a result or an error.
package com.belritra.djinni

class ResultOrError<T, E> private constructor(private val result: T?, private val error: E?, private val isResult: Boolean) {
    @Suppress("UNCHECKED_CAST")
    fun <R> match(onResult: (T) -> R, onError: (E) -> R): R =
        if (isResult) onResult(result as T) else onError(error as E)

    fun resultOr(fallback: T?): T? = if (isResult) result else fallback

    companion object {
        @JvmStatic
        fun <T, E> fromResult(result: T): ResultOrError<T, E> = ResultOrError(result, null, true)

        @JvmStatic
        fun <T, E> fromError(error: E): ResultOrError<T, E> = ResultOrError(null, error, false)
    }
}

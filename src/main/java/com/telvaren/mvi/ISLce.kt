package com.telvaren.mvi

import com.instacart.shopper.core.errors.ISErrorContent
import io.reactivex.rxjava3.core.Observable

sealed class ISLce<out T> {

    /**
     * Returns the current state's packet. For Error this is errorPacket, never contentPacket.
     */
    fun content(): T? {
        return when (this) {
            is Content -> contentPacket
            is Loading -> loadingPacket
            is Error -> errorPacket
        }
    }

    data class Content<out T>(
        val contentPacket: T,
    ) : ISLce<T>()

    data class Loading<out T>(
        val loadingPacket: T? = null,
        val showProgress: Boolean = true,
    ) : ISLce<T>()

    data class Error<out T>(
        val errorPacket: T? = null,
        val throwable: Throwable? = null,
        val errorContent: ISErrorContent? = null,
        val contentPacket: T? = null,
    ) : ISLce<T>() {
        constructor(error: Throwable?) : this(throwable = error)
    }
}

/**
 * Emits a loading item first, then each value as content and a failure as an error.
 */
fun <T : Any> Observable<out T>.wrapWithLce(): Observable<ISLce<T>> {
    return Observable.concatArray(
        Observable.just<ISLce<T>>(ISLce.Loading()),
        map<ISLce<T>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(throwable = it) }
    )
}

/**
 * Each value as content and a failure as an error, with no loading item.
 */
fun <T : Any> Observable<out T>.transformToCe(): Observable<ISLce<T>> {
    return map<ISLce<T>> { ISLce.Content(it) }
        .onErrorReturn { ISLce.Error(throwable = it) }
}

/**
 * Maps the packet of each content item; loading and error items pass through.
 */
fun <T : Any, R : Any> Observable<ISLce<T>>.mapContent(mapper: (T) -> R): Observable<ISLce<R>> {
    return map(ISLceMapContentFunction(mapper))
}

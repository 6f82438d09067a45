package com.telvaren.mvi

import com.instacart.shopper.core.errors.ISErrorContent

sealed class ISLce<T> {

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

    data class Content<T>(
        val contentPacket: T,
    ) : ISLce<T>()

    data class Loading<T>(
        val loadingPacket: T? = null,
        val showProgress: Boolean = true,
    ) : ISLce<T>()

    data class Error<T>(
        val errorPacket: T? = null,
        val throwable: Throwable? = null,
        val errorContent: ISErrorContent? = null,
        val contentPacket: T? = null,
    ) : ISLce<T>() {
        constructor(error: Throwable?) : this(throwable = error)
    }
}

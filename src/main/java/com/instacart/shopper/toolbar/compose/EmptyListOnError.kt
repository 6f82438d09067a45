/*
 * Rx error handler that swaps any failure for an empty conversation list paired with empty text,
 * so the stream goes on.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.data.communication.Conversation

import io.reactivex.rxjava3.functions.Function

internal class EmptyListOnError : Function<Throwable, Pair<List<Conversation>, String>> {
    override fun apply(it: Throwable): Pair<List<Conversation>, String> {
        return emptyList<Conversation>() to ""
    }
}

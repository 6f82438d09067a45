/*
 * Rx function that hands back the given conversation list unchanged, typed as an Iterable.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.data.communication.Conversation

import io.reactivex.rxjava3.functions.Function

internal object UnreadConversationsToIterable : Function<List<Conversation>, Iterable<Conversation>> {
    override fun apply(list: List<Conversation>): Iterable<Conversation> = list
}

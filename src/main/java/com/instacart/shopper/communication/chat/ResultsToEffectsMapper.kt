/*
 * Converts content results into effects: a wrapped Effect is unwrapped and emitted, a topic id
 * change becomes a TopicIdChangeEffect with the new id, and every other result type emits nothing.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ResultsToEffectsMapper : Function<ISLce.Content<ChatResult>, Observable<ChatEffect>> {
    override fun apply(lce: ISLce.Content<ChatResult>): Observable<ChatEffect> =
        when (val result = lce.contentPacket) {
            is ChatResult.Effect -> Observable.just(result.effect)
            is ChatResult.TopicIdChangeResult -> Observable.just(TopicIdChangeEffect(result.newTopicId))
            else -> Observable.empty()
        }
}

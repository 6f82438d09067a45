/*
 * Maps a declined fraud request to a text-update result carrying the event's fraud message.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object DeclineFraudRequestMapper : Function<ChatEvent.DeclineFraudRequest, Observable<ISLce<ChatResult>>> {

    override fun apply(result: ChatEvent.DeclineFraudRequest): Observable<ISLce<ChatResult>> {
        // A null fraud message yields an empty stream, so no result is emitted for that event.
        val fraudMessage = (result as ChatEvent.DeclineFraudRequest).fraudMessage ?: return Observable.empty()
        return Observable.just(
            ISLce.Content(ChatResult.UpdateTextEffect(fraudMessage))
        )
    }
}

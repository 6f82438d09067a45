package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object DeclineFraudRequestMapper : Function<Any, Any> {

    override fun apply(result: Any): Any {
        // A null fraud message yields an empty stream, so the text is left unchanged.
        val fraudMessage = (result as ChatEvent.DeclineFraudRequest).fraudMessage ?: return Observable.empty<Any>()
        return Observable.just(
            ISLce.Content(ChatResult.UpdateTextEffect(fraudMessage))
        )
    }
}

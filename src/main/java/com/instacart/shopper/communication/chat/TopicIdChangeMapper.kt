package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object TopicIdChangeMapper : Function<Any, Any> {

    override fun apply(any: Any): Any {
        // Any Number is accepted and widened to Long, so an Int topic id works too.
        val topicId = (any as Number).toLong()
        val result = ChatResult.TopicIdChangeResult(
            newTopicId = topicId
        )
        return ISLce.Content(result)
    }
}

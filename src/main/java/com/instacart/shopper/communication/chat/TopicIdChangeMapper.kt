package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object TopicIdChangeMapper : Function<Long, ISLce<ChatResult>> {

    override fun apply(any: Long): ISLce<ChatResult> {
        // The relay emits the new topic id as a Long.
        val topicId = (any as Number).toLong()
        val result = ChatResult.TopicIdChangeResult(
            newTopicId = topicId
        )
        return ISLce.Content(result)
    }
}

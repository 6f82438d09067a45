package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.Communication

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ChatBatchRankMapper(
    private val vm: ISChatVM
) : Function<Communication, Observable<ChatResult.ISOrderInfoResult>> {
    override fun apply(com: Communication): Observable<ChatResult.ISOrderInfoResult> {
        // Look up the batch rank of the conversation matching the topic id
        var batchRank: Int? = null
        // Every section is scanned, so if several hold a matching conversation the last match
        // wins. With no match, batchRank stays null.
        com.sections.forEach { section ->
            val order = section.conversations.find { it.topicId == vm.topicId }
            if (order != null) {
                batchRank = order.batchRank
            }
        }

        // This path carries no delivery and no communication preference banner.
        val orderInfoResult = ChatResult.ISOrderInfoResult(
            delivery = null,
            batchRank = batchRank,
            communicationPreferenceBanner = null
        )
        return Observable.just(orderInfoResult)
    }
}

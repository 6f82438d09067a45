/*
 * Wraps one untyped endpoint and casts it per call. As an Rx mapper it treats the endpoint as a
 * batch repo; for template and intro requests it treats it as the chat template endpoint and maps
 * each reply to its payload. A wrong endpoint type fails with a cast exception.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.telvaren.v2.batch.ISBatchRepoApiImpl
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.communication.ChatIntroSettingsPayload
import com.instacart.shopper.data.communication.ChatTemplatePayload
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ChatTemplateRepoImpl(
    @JvmField val endpoint: Any
) : Function<Any, Any> {

    // Used as a batch mapper: stores the batch locally, then emits it.
    override fun apply(value: Any): Any {
        val batch = value as ISBatch
        // The Single emits the same batch only after the local update completes; if that update
        // errors, the batch is never emitted.
        return (endpoint as ISBatchRepoApiImpl).updateLocally(batch).andThen(Single.just(batch))
    }

    fun chatTemplates(batchId: Long, request: String): Single<ChatTemplatePayload> {
        // The endpoint takes request before batchId, the reverse of this method's parameter order.
        return (endpoint as ISChatTemplateEndpoint).getChatTemplates(request, batchId)
                .map(ChatTemplatesFunction)
    }

    fun chatIntroTemplates(): Single<ChatIntroSettingsPayload> {
        return (endpoint as ISChatTemplateEndpoint).getChatIntros().map(ChatIntroTemplatesFunction)
    }
}

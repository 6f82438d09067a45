/*
 * Maps each batch emission to a stream of unread conversations narrowed to that batch's order
 * deliveries. The delivery ids are taken once per batch, and each emission of the repository
 * stream is filtered against them.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The unread conversations about the batch's order deliveries, updated as they change.
 */
internal class UpdateConversations(
    private val viewModel: TopNavComposeVMImpl,
) : Function<ISOptional<ISBatch>, ObservableSource<List<Conversation>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(batch: ISOptional<ISBatch>): ObservableSource<List<Conversation>> {
        // An absent batch, or one with no deliveries, gives an empty set, so every conversation is
        // filtered out.
        val orderDeliveryIds = batch.value?.orderDeliveries.orEmpty().map { it.id }.toSet()
        return (viewModel.communicationRepo.unreadConversations() as Observable<List<Conversation>>)
            .map { conversations ->
                conversations.filter {
                    OrderDeliveryTopicFilter.test(it) && ConversationTopicIdMapper.apply(it) in orderDeliveryIds
                }
            }
    }
}

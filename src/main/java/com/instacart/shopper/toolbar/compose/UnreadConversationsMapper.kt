package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.communication.Conversation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * For a chat tap: the batch's unread conversations and an empty message when chat is open, or no
 * conversations and the chat-disabled message when chat is off for the batch.
 */
internal class UnreadConversationsMapper(
    private val viewModel: TopNavComposeVMImpl,
    private val isChatEnabled: Boolean,
) : Function<ISOptional<ISBatch>, SingleSource<Pair<List<Conversation>, String>>> {

    override fun apply(batch: ISOptional<ISBatch>): SingleSource<Pair<List<Conversation>, String>> {
        if (!isChatEnabled || !IsChatEnabled(viewModel).apply(batch)) {
            return Single.just(emptyList<Conversation>() to viewModel.res.getString(R.string.chat_disabled_subtitle))
        }
        return Observable.wrap(UpdateConversations(viewModel).apply(batch))
            .first(emptyList())
            .map { it to "" }
    }
}

/*
 * Turns a chat click into the chat result stream. It loads the batch by the event's id and maps it
 * through UnreadConversationsMapper into a list and a string. Any error on the way is replaced
 * with the value from EmptyListOnError, so a tap still produces a result instead of ending the
 * stream. ChatClickedResultMapper then decides between an alert and a route.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ChatClickedFlatMapper(
    private val viewModel: TopNavComposeVMImpl
) : Function<TopNavEvent.ChatClicked, ObservableSource<out TopNavResult>> {

    override fun apply(t: TopNavEvent.ChatClicked): ObservableSource<out TopNavResult> {
        return viewModel.getBatch(t.batchId)
            .flatMap(UnreadConversationsMapper(viewModel, t.isChatEnabled))
                .onErrorReturn(EmptyListOnError())
                .flatMapObservable(ChatClickedResultMapper(viewModel = viewModel, event = t))
    }
}

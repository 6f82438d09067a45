/*
 * Decides what a chat tap produces: either an alert built from string resources or a route to the
 * communications screen, and never both. Its input is a pair of a list and a string that comes
 * from the batch lookup. The alert is built only when the list is empty and the string is
 * non-blank. The route is built only when no alert was.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.internal.AlertBuilder
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ChatClickedResultMapper(
    private val viewModel: TopNavComposeVMImpl,
    private val event: TopNavEvent.ChatClicked
) : Function<Pair<List<*>, String>, ObservableSource<out TopNavResult.ChatClicked>> {

    override fun apply(t: Pair<List<*>, String>): ObservableSource<out TopNavResult.ChatClicked> {
        val errors = t.first
        // This string becomes the alert's description, so a blank value means no alert and falls
        // through to the route.
        val callerIdNumber = t.second

        // An empty list with a non-blank message shows the chat disabled alert instead of opening communications.
        val alertSpec: AlertSpec? = if (errors.isEmpty() && callerIdNumber.isNotBlank()) {
            AlertBuilder().apply {
                title = viewModel.res.getString(R.string.chat_disabled_title).toTextSpec()
                // The OK button sends RemoveAlert through the view model, while a dismiss request
                // goes to a no-op callback.
                primaryAction(viewModel.res.getString(R.string.ok).toTextSpec(), ChatAlertPrimaryAction(viewModel))
                onDismissRequest(ChatAlertDismissAction)
                description = callerIdNumber.toTextSpec()
            }.build()
        } else null
        val defaultConversationRoute = if (alertSpec == null) {
            val batchId = event.batchId
            val hasErrors = errors.isNotEmpty()
            // The flag is true only when the list is empty and batchId is zero or negative. For
            // example, an empty list with batchId 0 gives true, an empty list with batchId 42
            // gives false, and any non-empty list gives false.
            Route.Communication.Communications(batchId, !hasErrors && batchId <= 0)
        } else null
        // Exactly one of the alert and the route is non-null in the single emitted result.
        return Observable.just(TopNavResult.ChatClicked(alertSpec, defaultConversationRoute))
    }
}

/*
 * Lists the one-shot side effects that the batch acceptance screen emits for its effect handler to
 * carry out: navigation, partner pick sign-in, errors, confirmation sheets and finishing.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class BatchAcceptISSEffect : MviEffect() {
    data class StartPartnerPickSignIn(val batchId: Long) : BatchAcceptISSEffect()
    data class StartActivityForDeepLink(val deeplink: String) : BatchAcceptISSEffect()
    data class StartActivity(val route: Route) : BatchAcceptISSEffect()
    data class Error(val throwable: Throwable) : BatchAcceptISSEffect()
    data class ConfirmAcceptBatch(val acceptConfirmation: ConfirmDialogViewState) : BatchAcceptISSEffect()
    /**
     * The handler sends confirmationEvent back on the event stream only when the primary button is
     * pressed.
     */
    data class ShowConfirmationDialog(
        val title:String,
        val details:String,
        val primaryBtnText:String,
        val confirmationEvent: BatchAcceptISSEvent.ConfirmDeclineBatch
    ) : BatchAcceptISSEffect()

    /**
     * Finish is a plain class, not an object or a data class, so each Finish instance compares by
     * identity.
     */
    class Finish : BatchAcceptISSEffect()
}

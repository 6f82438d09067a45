/*
 * Matches the decline event's type against the batch's decline buttons. Only when the matching
 * button has both a title and details does it emit an Effects result holding one
 * ShowConfirmationDialog. A missing batch, no matching button, or any blank field sends the
 * decline straight to vm.declineBatch.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.collections.listOf

/**
 * Shows the server-provided confirmation dialog when the batch's decline button has one,
 * otherwise declines the batch right away.
 */
class BatchAcceptISSVMOnDeclineBatch11<T : BatchAcceptISSState>(
    private val event: BatchAcceptISSEvent.DeclineBatch,
    private val vm: BatchAcceptISSVM<T>,
) : Function<ISOptional<ISBatch>, ObservableSource<out BatchAcceptISSResult>> {
    override fun apply(it: ISOptional<ISBatch>): ObservableSource<out BatchAcceptISSResult> {
        // The value can be null, and the safe calls below then yield no dialog.
        val batch = it.value
        val batchSpecificConfirmation: BatchDeclineBtn? = batch
            ?.declineButtons
            ?.firstOrNull { button -> button.type == event.type }
            ?.takeUnless { button -> button.confirmationTitle.isBlank() && button.confirmationDetails.isBlank() }
        // Example: a title of "Leave?" with blank details passes the earlier filter but fails this
        // one, so no dialog is shown. The constructor takes its arguments in the order details,
        // title, button text.
        val confirmationData = batchSpecificConfirmation
            ?.takeIf { button -> button.confirmationTitle.isNotBlank() && button.confirmationDetails.isNotBlank() }
            ?.let { button -> ISConfirmationDialog(button.confirmationDetails, button.confirmationTitle, button.text) }
        // Show custom server request decline
        return when (confirmationData) {
            // No batch or no batch specific confirmation: decline without asking
            null -> vm.declineBatch(event)
            else -> {
                // Blank button text falls back to the module's primary-button string resource.
                val primaryBtn = confirmationData.primaryBtnText.ifBlank { null } ?: vm.res.getString(R.string.is_batchAcceptance_confirmationDialog_primaryBtnText)
                Observable.just(
                    BatchAcceptISSEvent.ConfirmDeclineBatch(event.type).run {
                        // Inside run, this is the ConfirmDeclineBatch event carrying the same
                        // type, and it is handed to the dialog.
                        // BatchAcceptISSVMOnConfirmDeclineBatch1 maps that event to a decline
                        // without confirmation.
                        BatchAcceptISSResult.Effects(
                            listOf(
                                BatchAcceptISSEffect.ShowConfirmationDialog(
                                    confirmationData.title,
                                    confirmationData.details,
                                    primaryBtn,
                                    this,
                                ),
                            ),
                        )
                    },
                )
            }
        }
    }
}

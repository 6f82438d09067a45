/*
 * Turns batch availability data into an ISLce.Content view result. A present batch becomes a
 * LoadAvailableBatchResult built from its sheet fields, analytics, top-bar buttons, display data
 * and vm's last known location. An empty batch is tracked as taken and logged, then becomes a
 * BatchUnavailableResult holding vm's default unavailable effect.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DeclineAction
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadAvailableBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal class BatchResultMapper(
    private val vm: BatchAcceptanceVM
) : Function<BatchOptionalData, ISLce<ViewResult>> {
	override fun apply(t: BatchOptionalData): ISLce<ViewResult> {
		return ISLce.Content(
			if (t is BatchOptionalData.BatchPresentModel) {
				LoadAvailableBatchResult(
                    t.sheetTollMessage,
                    t.sheetTitle,
                    t.sheetSubtitle,
                    t.sheetDescription,
                    t.sheetWorkDescription,
                    t.sheetAcceptAction,
                    t.sheetSecondaryAction,
					t.sheetBatchTags,
					t.analytics,
					when (t.sheetRejectionAction) {
						// The rejection action picks at most one top-bar button. DECLINE or BACK
						// gives a one-element set, while NONE gives null, which the elvis turns
						// into an empty set.
						DeclineAction.DECLINE -> TopBarData.Button.DECLINE
						DeclineAction.BACK -> TopBarData.Button.BACK
						DeclineAction.NONE -> null
					}?.let { setOf(it) } ?: emptySet(),
                    vm.locationClient.getLastLocation(),
					t.eyebrow,
					t.info,
					t.markerData,
					t.withScrim,
					t.textAlign,
				)
			} else {
                // Only BatchEmptyModel passes this check; any other variant throws
                // NoWhenBranchMatchedException.
                if (t !is BatchOptionalData.BatchEmptyModel) throw NoWhenBranchMatchedException()

                vm.analytics.apply {
                    trackAction("batch_taken")
                    trackBatchEvaluationEnd(BatchEvaluationEndReason.BATCH_TAKEN)
                }
                vm.log(4, null, "batch no longer available", vm.batchData.batchId)

                BatchUnavailableResult(vm.createDefaultBatchUnavailableEffect())
            }
		)
	}
}

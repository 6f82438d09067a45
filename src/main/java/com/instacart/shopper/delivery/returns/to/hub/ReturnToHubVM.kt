/*
 * Drives a return-to-hub screen as an MVI view model: events become results, which are folded into
 * ReturnToHubState, and no effects are emitted. A complete-batch click stores a confirmation sheet
 * in state. That sheet's buttons and dismiss callback feed events back in through processInput.
 * Confirming moves the omega transitioner to the next state, then clears the sheet. errorResult
 * wraps a throwable as an Error result, which the state keeps until DismissAlert clears it.
 */
package com.instacart.shopper.delivery.returns.to.hub

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.utils.android.R as coreUtilR
import com.instacart.shopper.delivery.returns.to.hub.impl.R
import com.instacart.shopper.ids.compose.sheet.ConfirmationSheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable

class ReturnToHubVM(private val omega: OmegaStateTransitioner) :
    MviVM<ReturnToHubEvent, ReturnToHubResult, ReturnToHubState, MviEffect>(ReturnToHubState()) {

    /**
     * mergeArray interleaves four independent branches, one per event type, so results arrive in
     * whatever order their branches emit.
     */
    override fun eventToResults(events: Observable<ReturnToHubEvent>): Observable<ReturnToHubResult> = Observable.mergeArray(
        events.ofType(ReturnToHubEvent.CompleteBatchClicked::class.java).map {
            // The sheet's callbacks re-enter this same pipeline via processInput; both the go-back
            // button and an outside dismiss produce DismissSheet.
            ReturnToHubResult.ShowConfirmSheet(
                sheetDelegate = ConfirmationSheetDelegate(
                    sheet = SheetSpec.StandardSheet.ConfirmationSheet(
                        title = ResourceText(R.string.return_to_hub_confirm_title),
                        description = ResourceText(R.string.return_to_hub_confirm_body),
                        buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                            primaryButton = SheetSpec.Button(
                                text = ResourceText(R.string.return_to_hub_confirm_complete),
                                loading = false,
                                onClick = { processInput(ReturnToHubEvent.ConfirmComplete) }
                            ),
                            secondaryButton = SheetSpec.Button(
                                text = ResourceText(coreUtilR.string.go_back),
                                loading = false,
                                onClick = { processInput(ReturnToHubEvent.DismissSheet) }
                            )
                        ),
                        onDismissRequest = { processInput(ReturnToHubEvent.DismissSheet) }
                    )
                )
            )
        },
        events.ofType(ReturnToHubEvent.ConfirmComplete::class.java).flatMap {
            // HideConfirmSheet is emitted only after the move Completable completes, so the sheet
            // stays in state while the move is in progress or if it fails.
            omega.move(type = OmegaState.MoveType.NEXT)
                .andThen(Observable.just(ReturnToHubResult.HideConfirmSheet))
        },
        events.ofType(ReturnToHubEvent.DismissSheet::class.java).map { ReturnToHubResult.HideConfirmSheet },
        events.ofType(ReturnToHubEvent.DismissAlert::class.java).map { ReturnToHubResult.DismissAlert }
    )

    override fun resultsToEffects(results: Observable<ReturnToHubResult>): Observable<MviEffect> = Observable.empty()

    /**
     * A non-null sheetDelegate means the sheet is shown, and a non-null throwable means an error
     * is pending; each result changes only one of the two fields.
     */
    override fun updateStateWithResult(oldState: ReturnToHubState, result: ReturnToHubResult): ReturnToHubState = when (result) {
        is ReturnToHubResult.DismissAlert -> oldState.copy(throwable = null)
        is ReturnToHubResult.Error -> oldState.copy(throwable = result.throwable)
        is ReturnToHubResult.HideConfirmSheet -> oldState.copy(sheetDelegate = null)
        is ReturnToHubResult.ShowConfirmSheet -> oldState.copy(sheetDelegate = result.sheetDelegate)
    }

    override fun errorResult(throwable: Throwable): ReturnToHubResult = ReturnToHubResult.Error(throwable)
}

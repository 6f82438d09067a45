package com.instacart.shopper.receipt_check.keep_receipts

import com.instacart.shopper.receipt_check.ReceiptCheckRouletteImpl
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.receipt.check.impl.R
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable

/**
 * View model for the keep-receipts step of receipt check. Its state starts with null data until a
 * screen load fills it, and its one-shot effects travel separately from state.
 */
class ReceiptCheckKeepReceiptsVM(
    val omega: OmegaStateTransitioner,
    val analyticsApi: ReceiptCheckAnalytics,
    val roulette: ReceiptCheckRouletteImpl
) : MviVM<ReceiptCheckKeepReceiptsEvent, ReceiptCheckKeepReceiptsResult, ReceiptCheckKeepReceiptsState, ReceiptCheckKeepReceiptsEffect>(ReceiptCheckKeepReceiptsState(null)) {

    /**
     * Four event streams are merged into one result stream. ScreenLoad and Next use switchMap, so
     * a repeat event of the same type drops the earlier inner subscription. Back and toggle events
     * map straight to a result.
     */
    override fun eventToResults(events: Observable<ReceiptCheckKeepReceiptsEvent>): Observable<out ReceiptCheckKeepReceiptsResult> = Observable.mergeArray<ReceiptCheckKeepReceiptsResult>(
        events.ofType(ReceiptCheckKeepReceiptsEvent.ScreenLoad::class.java).switchMap {
            // The single customer_keeps_receipt flag picks all four resources from one set. For
            // example, true gives the give-receipt-to-customer title, subtitle, toggle and
            // drawable, and sets shouldGiveToCustomer to true; false gives the keep-receipts set.
            omega.stateRpcData(GetScreenDetailsResponse::class, false).map { response ->
                ReceiptCheckKeepReceiptsResult.ScreenLoad(
                    ReceiptCheckKeepReceiptsState.KeepReceiptsData(
                        titleRes = if (response.customer_keeps_receipt) R.string.receipt_check_give_receipt_to_customer_title else R.string.receipt_check_keep_receipts_section_title,
                        subtitleRes = if (response.customer_keeps_receipt) R.string.receipt_check_give_receipt_to_customer_subtitle else R.string.receipt_check_keep_receipts_section_subtitle,
                        toggleRes = if (response.customer_keeps_receipt) R.string.receipt_check_give_receipt_to_customer_toggle else R.string.receipt_check_keep_receipts_toggle,
                        drawableRes = if (response.customer_keeps_receipt) R.drawable.is_give_receipt_to_customer else R.drawable.is_keep_receipts,
                        shouldGiveToCustomer = response.customer_keeps_receipt
                    )
                )
            }
        },
        events.ofType(ReceiptCheckKeepReceiptsEvent.Next::class.java).switchMap {
            // The step-completed event is tracked in doOnSubscribe, so it is sent when the move
            // starts, before it is known to succeed. andThen with an empty Observable means this
            // branch never emits a result, so nothing here changes screen state.
            omega.move(OmegaState.MoveType.NEXT).doOnSubscribe {
                // The batch id is read at subscribe time through its current value, not when the
                // Next event was created.
                analyticsApi.analyticsApi.track(
                    AnalyticsEvent(
                        "receipt_check.step_completed",
                        properties = mapOf(
                            "batch_id" to analyticsApi.batchId.value,
                            "current_step" to "keep_receipts"
                        )
                    )
                )
            }.andThen(Observable.empty<ReceiptCheckKeepReceiptsResult>())
        },
        events.ofType(ReceiptCheckKeepReceiptsEvent.Back::class.java)
            .map {
                // Any variant other than control enables the omega mismatch fix on finish
                val fixOmegaMismatch = roulette.client
                    .evaluate(Features.newExperiment("mp_shopper_txn_receipt_check_fix_omega_missmatch")) != "CONTROL"
                // The flag comes from exact string equality with "CONTROL", so any other value
                // returned by evaluate, including a different casing, sets it to true.
                ReceiptCheckKeepReceiptsResult.Effect(ReceiptCheckKeepReceiptsEffect.Finish(fixOmegaMismatch))
            },
        events.ofType(ReceiptCheckKeepReceiptsEvent.ToggleCheckedChange::class.java).map { ReceiptCheckKeepReceiptsResult.ToggleCheckedChange(it.checked) }
    )

    /**
     * concatMap keeps effects in the same order as their results. Only Effect results reach the
     * effect stream.
     */
    override fun resultsToEffects(results: Observable<ReceiptCheckKeepReceiptsResult>): Observable<out ReceiptCheckKeepReceiptsEffect> =
        results.concatMap {
            // The when is an expression with no else branch, so any new result type must be listed
            // here before this compiles.
            when (it) {
                is ReceiptCheckKeepReceiptsResult.Effect -> Observable.just(it.effect)
                is ReceiptCheckKeepReceiptsResult.ScreenLoad,
                is ReceiptCheckKeepReceiptsResult.ToggleCheckedChange -> Observable.empty()
            }
        }

    /**
     * A ToggleCheckedChange that arrives while data is still null leaves data null, so the checked
     * value is lost. Effect results never change state.
     */
    override fun updateStateWithResult(
        state: ReceiptCheckKeepReceiptsState,
        result: ReceiptCheckKeepReceiptsResult
    ): ReceiptCheckKeepReceiptsState = when (result) {
        is ReceiptCheckKeepReceiptsResult.Effect -> state
        is ReceiptCheckKeepReceiptsResult.ScreenLoad -> state.copy(data = result.data)
        is ReceiptCheckKeepReceiptsResult.ToggleCheckedChange -> state.copy(data = state.data?.copy(toggleChecked = result.checked))
    }
}

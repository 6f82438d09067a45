/*
 * Turns screen events for confirming an order item by barcode into results, state changes and
 * one-off effects. Typed input is stored in state. A submit compares that input with the loaded
 * item's product code and yields either a success result or an inline error message. Loading the
 * screen fetches the item from the repository, and errors become an alert whose dismissal feeds a
 * RemoveAlert event back in. Only a successful submit produces an effect, which carries the batch,
 * delivery and item ids.
 */
package com.instacart.shopper.picking.forcemark.rx

import com.instacart.shopper.mvi.MviEffect
import android.content.res.Resources
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.forcemark.rx.impl.R
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Named

class ForceMarkRxVM(
    private val batchId: BatchId,
    @param:Named("order_delivery_id") private val deliveryId: Long,
    @param:Named("order_item_id") private val orderItemId: Long,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val resources: Resources
) : MviVM<Event, MviResult, State, MviEffect>(State()) {

    /**
     * Wraps a Throwable as Result.Error, which updateStateWithResult turns into an alert spec.
     */
    override fun errorResult(e: Throwable): MviResult = Result.Error(e)
    override fun eventToResults(events: Observable<Event>): Observable<out MviResult> {
        val barcodeSubmitFromUI = events.ofType(Event.BarcodeSubmit::class.java)

        val barcodeValidation = events.ofType(Event.BarcodeInput::class.java)
            .map { event ->
                Result.BarcodeInput(event.input)
            }

        // switchMap drops any pending lookup when another ScreenLoad event arrives. If the Maybe
        // completes empty, no ScreenLoad result is emitted and loading stays true.
        val loadInitialState = events.ofType(Event.ScreenLoad::class.java)
            .switchMap {
                orderItemsRepo.orderItemMaybe(orderItemId)
                    .toObservable()
                    .map { Result.ScreenLoad(it) }
            }

        val openPrintQrResult = barcodeSubmitFromUI
            .withLatestFrom(viewState)
            .switchMap { (_, state) ->
                viewState.take(1).map {
                    val item = it.orderItem
                    // Reads the latest state, so it checks whatever text BarcodeInput last stored.
                    // Matching ignores case, so input "abc123" passes for product code "ABC123".
                    // Before an item has loaded, orderItem is null and every submit yields
                    // InputError.
                    if (item != null && it.inputtedCode.text.equals(item.itemProductCode(), ignoreCase = true)) {
                        Result.BarcodeSubmit()
                    } else {
                        val error = resources.getString(R.string.text_invalid_barcode)
                        Result.InputError(error)
                    }
                }
            }

        val removeError = events.ofType(Event.RemoveAlert::class.java).map { Result.RemoveAlert() }

        return Observable.mergeArray(barcodeValidation, loadInitialState, openPrintQrResult, removeError)
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        // concatMap keeps effects in the same order as their results.
        return results.concatMap { result ->
            when (result) {
                is Result.BarcodeSubmit -> Observable.just(Effect.BarcodeSubmit(batchId.value, deliveryId, orderItemId))
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(state: State, result: MviResult): State {
        // Editing the code clears any inline error, so the message from a failed submit disappears
        // on the next keystroke. BarcodeSubmit falls to else and leaves state unchanged.
        return when (result) {
            is Result.ScreenLoad -> state.copy(
                loading = false,
                orderItem = result.orderItem,
            )

            is Result.BarcodeInput -> state.copy(
                errorMessage = null,
                inputtedCode = result.input,
            )

            is Result.InputError -> {
                state.copy(
                    errorMessage = result.error
                )
            }

            is Result.Error -> {
                // The alert's callback passes RemoveAlert to processInput, which clears alertSpec
                // in the branch below.
                state.copy(alertSpec = result.error.toAlertSpec { processInput(Event.RemoveAlert()) })
            }

            is Result.RemoveAlert -> {
                state.copy(alertSpec = null)
            }

            else -> state
        }
    }
}

/*
 * Turns intro-screen events into results, folds those results into ReturnsCodeIntroState, and
 * pulls one-off effects out of them. A screen load tracks analytics, then emits Loading followed
 * by either the fetched return codes or an Error. Tapping an order emits a navigation effect, and
 * RemoveAlert clears the alert. Each error alert carries a callback that sends RemoveAlert back
 * through processInput.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

class ReturnsCodeIntroVM(
    val returnCodesService: ReturnCodesServiceImpl,
    val analyticsApi: AnalyticsApi
) : MviVM<ReturnsCodeIntroEvent, ReturnsCodeIntroResult, ReturnsCodeIntroState, ReturnsCodeIntroEffect>(
    ReturnsCodeIntroState()
) {

    override fun errorResult(e: Throwable): ReturnsCodeIntroResult = ReturnsCodeIntroResult.Error(e)

    override fun eventToResults(events: Observable<ReturnsCodeIntroEvent>): Observable<out ReturnsCodeIntroResult> {
        return Observable.mergeArray(
            events.ofType(ReturnsCodeIntroEvent.ScreenLoad::class.java).switchMap { loadEvent ->
                analyticsApi.track(
                    AnalyticsEvent(
                        "return_code", "intro.displayed", mapOf("warehouse_id" to loadEvent.warehouseId)
                    )
                )
                // The fetch does not start until it is subscribed, and retryExponential retries it
                // before any failure reaches onErrorReturn.
                val fetchData = rxSingle { returnCodesService.getReturnCodes(loadEvent.warehouseId) }
                    .retryExponential().map<ISLce<ReturnsCodeData>> { returnCodes -> ISLce.Content(returnCodes) }
                // Loading goes out first so the state shows loading. onErrorReturn turns a final
                // failure into ISLce.Error and ends only this inner stream. switchMap drops a
                // still-running fetch when a newer ScreenLoad arrives.
                Observable.concat(
                    Observable.just<ISLce<ReturnsCodeData>>(ISLce.Loading()),
                    fetchData.toObservable(),
                )
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .map { ReturnsCodeIntroResult.ScreenLoad(it) }
            },
            events.ofType(ReturnsCodeIntroEvent.OrderTapped::class.java).map { event ->
                analyticsApi.track(AnalyticsEvent(
                    "return_code", "order.tapped", mapOf(
                        "order_delivery_id" to event.order.orderDeliveryId
                    )
                ))
                // Navigation is returned as an Effect result rather than as a state change, so
                // resultsToEffects can emit it as a one-off effect.
                ReturnsCodeIntroResult.Effect(effect = ReturnsCodeIntroEffect.OpenReturnsCodeDetails(event.order))
            },
            events.ofType(ReturnsCodeIntroEvent.RemoveAlert::class.java).map {
                ReturnsCodeIntroResult.RemoveAlert()
            }
        )
    }

    override fun resultsToEffects(results: Observable<ReturnsCodeIntroResult>): Observable<out ReturnsCodeIntroEffect> {
        // Only Effect results yield an effect; concatMap keeps them in result order, and every
        // other result maps to nothing.
        return results.concatMap { result ->
            if (result is ReturnsCodeIntroResult.Effect) {
                Observable.just(result.effect)
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Loading keeps the old orders and alert. Content replaces the warehouse name and orders but
     * leaves errorSpec as it was. An Error whose throwable is null sets errorSpec to null through
     * the safe call. Effect results and any other result fall to the else branch and leave the
     * state unchanged.
     */
    override fun updateStateWithResult(
        oldState: ReturnsCodeIntroState,
        result: ReturnsCodeIntroResult
    ): ReturnsCodeIntroState = when (result) {
        is ReturnsCodeIntroResult.ScreenLoad -> when (val returnCodesLce = result.returnsCodeData) {
            is ISLce.Loading -> oldState.copy(isLoading = true)
            is ISLce.Error -> oldState.copy(isLoading = false, errorSpec = returnCodesLce.throwable?.toAlertSpec {
                processInput(ReturnsCodeIntroEvent.RemoveAlert())
            })

            is ISLce.Content -> oldState.copy(
                isLoading = false,
                warehouseName = returnCodesLce.contentPacket.warehouseName,
                orders = returnCodesLce.contentPacket.returnsCodeDetails
            )
        }

        is ReturnsCodeIntroResult.Error -> oldState.copy(
            isLoading = false,
            errorSpec = result.throwable.toAlertSpec {
                processInput(ReturnsCodeIntroEvent.RemoveAlert())
            }
        )

        is ReturnsCodeIntroResult.RemoveAlert -> oldState.copy(isLoading = false, errorSpec = null)
        else -> oldState
    }
}

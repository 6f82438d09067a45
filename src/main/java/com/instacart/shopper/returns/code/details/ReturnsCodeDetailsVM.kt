/*
 * Runs the returns code details screen as an MVI view model. eventToResults splits events by type.
 * A screen load logs a display analytics event and becomes a ScreenLoad result. A contact-care tap
 * logs a tap event and becomes an Effect result carrying navigation. updateStateWithResult folds
 * only ScreenLoad into state, while resultsToEffects passes only Effect results on as one-shot
 * effects.
 */
package com.instacart.shopper.returns.code.details

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

import javax.inject.Named

internal class ReturnsCodeDetailsVM(
    @Named("order_delivery_id") val deliveryId: Long,
    val analyticsApi: AnalyticsApi,
) : MviVM<ReturnsCodeDetailsEvent, ReturnsCodeDetailsResult, ReturnsCodeDetailsState, ReturnsCodeDetailsEffect>(ReturnsCodeDetailsState()) {

    /**
     * Each branch is filtered with ofType, so every event yields exactly one result. Both
     * analytics calls use the injected deliveryId, not the orderDeliveryId inside the event's
     * details.
     */
    override fun eventToResults(observableEvent: Observable<ReturnsCodeDetailsEvent>): Observable<ReturnsCodeDetailsResult> {
        return Observable.mergeArray(
            observableEvent.ofType(ReturnsCodeDetailsEvent.ScreenLoad::class.java)
                .map { event ->
                    analyticsApi.track(
                        AnalyticsEvent(
                            event = "return_code",
                            action = "details.displayed",
                            properties = mapOf("order_delivery_id" to deliveryId)
                        )
                    )
                    ReturnsCodeDetailsResult.ScreenLoad(event.details)
                },
            observableEvent.ofType(ReturnsCodeDetailsEvent.ContactCare::class.java)
                .map {
                    analyticsApi.track(
                        AnalyticsEvent(
                            event = "return_code",
                            action = "contact_care.tapped",
                            properties = mapOf("order_delivery_id" to deliveryId)
                        )
                    )
                    // RETURN_CODE supplies both the access point and the screen passed to the
                    // in-app support route.
                    val type = BatchSupportType.RETURN_CODE
                    ReturnsCodeDetailsResult.Effect(
                        ReturnsCodeDetailsEffect.Navigate(Route.HelpCenter.InAppSupport(type.accessPoint, type.screen))
                    )
                })
    }

    /**
     * concatMap keeps effects in result order. ScreenLoad results map to an empty Observable, so
     * they emit nothing here.
     */
    override fun resultsToEffects(observableResult: Observable<ReturnsCodeDetailsResult>): Observable<ReturnsCodeDetailsEffect> {
        return observableResult.concatMap { result ->
            when (result) {
                is ReturnsCodeDetailsResult.Effect -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * Only ScreenLoad changes state: it stores the details and clears isLoading. Effect results
     * return the state unchanged because navigation is emitted separately.
     */
    override fun updateStateWithResult(state: ReturnsCodeDetailsState, result: ReturnsCodeDetailsResult): ReturnsCodeDetailsState = with(state) {
        when (result) {
            is ReturnsCodeDetailsResult.ScreenLoad -> copy(details = result.details, isLoading = false)
            else -> this
        }
    }
}

package com.instacart.shopper.partner_pick.metrics.associate.host

import com.instacart.shopper.data.driver.DriverProvider
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

/**
 * View model that starts with loading set to false and turns screen events into driver-based
 * results, which both update the state and drive one-off effects.
 */
class PartnerPickMetricsAssociateHostVM(
    val driverProvider: DriverProvider
) : ISMviVM<PartnerPickMetricsAssociateHostEvent, PartnerPickMetricsAssociateHostResult, PartnerPickMetricsAssociateHostState, PartnerPickMetricsAssociateHostEffect>(
    PartnerPickMetricsAssociateHostState(false)
) {
    // Each event emits Loading first, then the driver-based result as Content or the failure as Error.
    override fun eventToResults(events: Observable<PartnerPickMetricsAssociateHostEvent>): Observable<ISLce<PartnerPickMetricsAssociateHostResult>> = Observable.mergeArray(
        events.ofType(PartnerPickMetricsAssociateHostEvent.ScreenLoad::class.java).switchMap {
            // switchMap drops an unfinished driver fetch when a newer ScreenLoad arrives, and
            // concatArray makes Loading reach the state before any Content or Error. Because
            // onErrorReturn turns a failure into a value, the event stream stays alive for later
            // events.
            Observable.concatArray<ISLce<PartnerPickMetricsAssociateHostResult>>(
                Observable.just(ISLce.Loading()),
                driverProvider
                    .singleDriver()
                    .toObservable()
                    .map { PartnerPickMetricsAssociateHostResult.ScreenLoad(it) }
                    .map<ISLce<PartnerPickMetricsAssociateHostResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            )
        },
        events.ofType(PartnerPickMetricsAssociateHostEvent.SignInComplete::class.java).switchMap {
            // Only the driver's id is kept for this result, so the effect built from it never sees
            // the rest of the driver.
            Observable.concatArray<ISLce<PartnerPickMetricsAssociateHostResult>>(
                Observable.just(ISLce.Loading()),
                driverProvider
                    .singleDriver()
                    .toObservable()
                    .map { PartnerPickMetricsAssociateHostResult.SignInComplete(it.id) }
                    .map<ISLce<PartnerPickMetricsAssociateHostResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            )
        }
    )

    /**
     * Only Content results yield effects, so Loading and Error produce none. A ScreenLoad emits
     * StartSession with the warehouse location id, then the result's own effect, and concatMap
     * keeps that order across results. A SignInComplete emits one AssociatePerformance carrying
     * the associate id.
     */
    override fun resultsToEffects(results: Observable<ISLce<PartnerPickMetricsAssociateHostResult>>): Observable<PartnerPickMetricsAssociateHostEffect> =
        results
            .ofType(ISLce.Content::class.java)
            .map { it.contentPacket as PartnerPickMetricsAssociateHostResult }
            .concatMap { result ->
                when (result) {
                    is PartnerPickMetricsAssociateHostResult.ScreenLoad -> Observable.just(
                        PartnerPickMetricsAssociateHostEffect.StartSession(
                            mapOf(
                                "warehouse_location_id" to result.driver.currentOrRecentWarehouseLocationId
                            )
                        ),
                        result.effect
                    )
                    is PartnerPickMetricsAssociateHostResult.SignInComplete -> Observable.just(
                        PartnerPickMetricsAssociateHostEffect.AssociatePerformance(result.associateId)
                    )
                }
            }

    /**
     * loading is true only while the latest result is Loading. For example, ScreenLoad gives
     * Loading (true), then Content or Error (false).
     */
    override fun updateStateWithResult(
        state: PartnerPickMetricsAssociateHostState,
        result: ISLce<PartnerPickMetricsAssociateHostResult>
    ) = state.copy(
        loading = result is ISLce.Loading<*>
    )
}

/*
 * Loads the product and its desired locations for one stowage session and folds them into
 * ScanLocationViewState. Each Load event fetches both from StowRepo, emitting Loading first and
 * LoadResult once both arrive, and the screen-shown analytics call runs when the merged stream is
 * subscribed. errorResult wraps a failure as EffectResult, which the reducer treats as loading
 * finished and resultsToEffects turns into an Error effect.
 */
package com.instacart.shopper.automate.scan.location

import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class ScanLocationViewModel(
    @Named("session_id") private val stowageSessionId: Long,
    private val stowRepo: StowRepo,
    private val analyticsApi: StowAnalyticsApi
) : MviVM<MviEvent, MviResult, ScanLocationViewState, MviEffect>(
    ScanLocationViewState()
) {

    override fun errorResult(e: Throwable): MviResult = ScanLocationResult.EffectResult(
        effect = ScanLocationEffect.Error(
            error = e
        )
    )

    override fun eventToResults(shared: Observable<MviEvent>) = Observable.mergeArray(
        shared.ofType<ScanLocationEvent.Load>()
            .switchMap {
                // zip emits only when both Maybes succeed with a value; if either completes empty,
                // no LoadResult follows and isLoading stays true.
                Maybe.zip<ProductDetails, List<DesiredLocation>, ScanLocationResult>(
                    stowRepo.getProductDetails(sessionId = stowageSessionId),
                    stowRepo.getLocations(sessionId = stowageSessionId)
                ) { productDetails, locations ->
                    ScanLocationResult.LoadResult(
                        product = productDetails,
                        locations = locations
                    )
                }
                    .toObservable()
                    .startWithItem(
                        ScanLocationResult.Loading()
                    )
            },
        Completable.fromAction {
            analyticsApi.trackShowStowLocationScan(
                stowageSessionId = stowageSessionId
            )
        }.toObservable()
    )

    override fun updateStateWithResult(
        previousState: ScanLocationViewState,
        result: MviResult
    ): ScanLocationViewState = when(val finalResult = (result as ScanLocationResult)) {
        is ScanLocationResult.Loading -> {
            previousState.copy(
                isLoading = true
            )
        }

        is ScanLocationResult.LoadResult -> {
            // Builds a fresh state instead of copying, so every field is replaced by the loaded
            // values.
            ScanLocationViewState(
                isLoading = false,
                locations = finalResult.locations,
                product = finalResult.product
            )
        }

        else -> {
            // Reached by EffectResult: loading ends but the previous product and locations are
            // kept.
            previousState.copy(
                isLoading = false
            )
        }
    }

    /**
     * concatMap keeps effects in result order; only EffectResult yields an effect, and all other
     * results map to nothing.
     */
    override fun resultsToEffects(results: Observable<MviResult>) = results.concatMap {
        if (it is ScanLocationResult.EffectResult) {
            Observable.just(it.effect) as Observable<MviEffect>
        } else {
            Observable.empty()
        }
    }
}

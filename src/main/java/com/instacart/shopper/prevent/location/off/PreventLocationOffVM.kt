/*
 * Drives a full-screen prompt shown while location access is missing, through an MVI loop that
 * turns UI events into results, then into view state and one-off effects. On screen load it
 * watches whether location dependencies are satisfied. On each change it takes one snapshot of the
 * current state and the driver, classifies the problem as missing permission, disabled providers
 * or none, and emits a ScreenLoad result plus an optional effect. Only ScreenLoad results change
 * state, and only ViewEffectResult items become effects. A repository flag is read and then set on
 * every load, and is combined with the stored state to decide whether to ask for a permission
 * check.
 */
package com.instacart.shopper.prevent.location.off

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.location.LocationRouletteImpl
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.DependencyCheckerApi
import com.instacart.shopper.picking.utils.DependencyCheckerApi.DependencyTag.DEPENDENCY_ACCESS_FINE_LOCATION
import com.instacart.shopper.prevent.location.off.PreventLocationOffScreenState.HAS_PERMISSIONS
import com.instacart.shopper.prevent.location.off.PreventLocationOffScreenState.NO_GPS_OR_NETWORK_PROVIDER
import com.instacart.shopper.prevent.location.off.PreventLocationOffScreenState.NO_LOCATION_PERMISSION
import com.instacart.shopper.prevent.location.off.lifecycle.observers.PreventLocationOffRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class PreventLocationOffVM constructor(
    val isBlocking: Boolean,
    @Named("presenting_from") val presentingFrom: String,
    @Named("presentation_reason") val presentationReason: String,
    val locationDependencyManager: LocationDependencyManager,
    val preventLocationOffRepository: PreventLocationOffRepository,
    val dependencyCheckerApi: DependencyCheckerApi,
    val batchRepo: ISBatchRepoApi,
    val driverRepoApi: ISDriverRepoApi,
    val analyticsApi: AnalyticsApi,
    val locationRoulette: LocationRouletteImpl,
) : MviVM<PreventLocationOffEvent, PreventLocationOffResult, PreventLocationOffState, PreventLocationOffEffect>(
    PreventLocationOffState()
) {
    /**
     * Each event type gets its own independent branch. In the branches that use switchMap, a new
     * event of the same type cancels the inner work still running for the previous one.
     */
    override fun eventToResults(events: Observable<PreventLocationOffEvent>): Observable<PreventLocationOffResult> {
        return Observable.mergeArray(
            events.ofType<PreventLocationOffEvent.ScreenCreated>()
                .switchMap {
                    // Active batches are fetched only so their ids can go into the analytics
                    // event. This branch never produces a result.
                    batchRepo.currentActiveBatches()
                        .toObservable()
                        .flatMap { batches ->
                            analyticsApi.track(
                                AnalyticsEvent(
                                    event = "location.setting_disabled.fullscreen_takeover",
                                    properties = mapOf(
                                        "blocks_transition" to isBlocking,
                                        "presenting_from_screen" to presentingFrom,
                                        "presentation_reason" to presentationReason,
                                        "active_batch_ids" to batches.map { it.id }
                                    )
                                )
                            )
                            // Returning empty keeps tracking a pure side effect, so it never
                            // reaches state or effects.
                            Observable.empty()
                        }
                },
            events.ofType<PreventLocationOffEvent.ScreenLoad>()
                .switchMap {
                    // distinctUntilChanged makes re-evaluation happen only when the satisfied
                    // value flips, for example false to true, and not on repeated identical
                    // values.
                    locationDependencyManager.observeAreDependenciesSatisfied()
                        .distinctUntilChanged()
                        .switchMap {
                            // take(1) pairs exactly one snapshot of the current state with the
                            // single driver value, so each dependency change yields exactly one
                            // evaluation.
                            Observables.zip(
                                viewState.take(1),
                                driverRepoApi.singleDriver().toObservable()
                            ).flatMap { (state, driver) ->
                                val requestLocationAttemptedPreviously =
                                    preventLocationOffRepository.getShouldRequestForLocation()
                                // This write comes after the read, so the value read above is the
                                // one from before this load.
                                preventLocationOffRepository.setShouldRequestForLocation()
                                // This is true only when the repository value was true and the
                                // stored state says no attempt was made. Because this result is
                                // written back into state, consecutive loads with the repository
                                // value true alternate: true, false, true.
                                val attemptPermissionCheck =
                                    requestLocationAttemptedPreviously && !state.requestLocationAttemptedPreviously
                                // The permission check comes first. If permission is missing and
                                // providers are also off, the result is NO_LOCATION_PERMISSION.
                                val screenState = when {
                                    !locationDependencyManager.arePermissionsGranted() -> {
                                        NO_LOCATION_PERMISSION
                                    }
                                    !locationDependencyManager.areProvidersEnabled() -> {
                                        NO_GPS_OR_NETWORK_PROVIDER
                                    }
                                    else -> HAS_PERMISSIONS
                                }

                                // The flag is stored as true only when permission is granted and
                                // providers are enabled, and as false in every other case.
                                if (screenState == HAS_PERMISSIONS) {
                                    preventLocationOffRepository.setShouldCheckForLocation(true)
                                } else {
                                    preventLocationOffRepository.setShouldCheckForLocation(false)
                                }

                                // Finish wins over a permission check. When nothing is missing,
                                // the screen finishes even if attemptPermissionCheck is true.
                                val effect: PreventLocationOffEffect? = when {
                                    screenState == HAS_PERMISSIONS -> PreventLocationOffEffect.Finish()
                                    attemptPermissionCheck ->
                                        PreventLocationOffEffect.CheckForPermissions(screenState)
                                    else -> null
                                }

                                // ScreenLoad is emitted first, then the effect result.
                                // filterNotNull drops the null when there is no effect.
                                Observable.fromIterable(
                                    listOf(
                                        PreventLocationOffResult.ScreenLoad(
                                            screenState = screenState,
                                            instructionsState = when (screenState) {
                                                NO_LOCATION_PERMISSION -> {
                                                    // For missing permission, the instructions change
                                                    // depending on whether background location is
                                                    // needed.
                                                    if (locationRoulette.needsBackgroundLocation()) {
                                                        PreventLocationOffInstructionsState.NO_BACKGROUND_LOCATION_PERMISSION
                                                    } else {
                                                        PreventLocationOffInstructionsState.NO_LOCATION_PERMISSION
                                                    }
                                                }
                                                NO_GPS_OR_NETWORK_PROVIDER -> PreventLocationOffInstructionsState.NO_GPS_OR_NETWORK_PROVIDER
                                                else -> PreventLocationOffInstructionsState.NO_INSTRUCTION
                                            },
                                            attemptPermissionCheck = attemptPermissionCheck,
                                            affiliationPrivacyPolicyUrl = (driver.affiliationPrivacyPolicyUrl)
                                        ),
                                        effect?.let {
                                            PreventLocationOffResult.ViewEffectResult(
                                                it
                                            )
                                        }
                                    ).filterNotNull()
                                )
                            }
                        }
                },
            events.ofType<PreventLocationOffEvent.OnOpenLocationSettingsClicked>()
                .map {
                    // The event's navigateToAppSettings flag is passed straight into the effect,
                    // and state is left unchanged.
                    PreventLocationOffResult.ViewEffectResult(
                        PreventLocationOffEffect.OnOpenLocationSettingsClicked(
                            it.navigateToAppSettings
                        )
                    )
                },
            events.ofType<PreventLocationOffEvent.OnPrivacyPolicyClicked>()
                .switchMap {
                    // This uses the URL carried by the click event, not the one stored in state.
                    Observable.just(
                        PreventLocationOffResult.ViewEffectResult(
                            PreventLocationOffEffect.RouteViewEffect(
                                Route.WebViewRoute(
                                    it.affiliationPrivacyPolicyUrl
                                )
                            )
                        )
                    )
                },
            events.ofType<PreventLocationOffEvent.OnLocationPermissionGranted>()
                .switchMap {
                    // Asks the dependency checker to refresh fine-location state after a grant.
                    // The branch itself emits nothing.
                    dependencyCheckerApi.updateState(DEPENDENCY_ACCESS_FINE_LOCATION)
                    Observable.empty()
                }
        )
    }

    /**
     * concatMap keeps effects in the same order as their results. All other result types are
     * dropped.
     */
    override fun resultsToEffects(result: Observable<PreventLocationOffResult>): Observable<PreventLocationOffEffect> {
        return result.concatMap {
            if (it is PreventLocationOffResult.ViewEffectResult) {
                Observable.just(it.effect)
            } else {
                Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: PreventLocationOffState,
        result: PreventLocationOffResult
    ): PreventLocationOffState {
        // A ScreenLoad builds a fresh state object, so nothing from the old state carries over.
        // The !! operators rely on the load branch always setting screenState and
        // instructionsState. Error and ViewEffectResult results leave state unchanged.
        return when (result) {
            is PreventLocationOffResult.ScreenLoad -> {
                PreventLocationOffState(
                    screenState = result.screenState!!,
                    requestLocationAttemptedPreviously = result.attemptPermissionCheck,
                    affiliationPrivacyPolicyUrl = result.affiliationPrivacyPolicyUrl,
                    instructionsState = result.instructionsState!!
                )
            }

            else -> state
        }
    }

    /**
     * Stream errors become Error results. Neither updateStateWithResult nor resultsToEffects acts
     * on these, so state and effects stay as they were.
     */
    override fun errorResult(error: Throwable): PreventLocationOffResult = PreventLocationOffResult.Error(error)
}

/*
 * Runs a screen where a shopper switches route preferences on or off, turning repository data into
 * UI content and saving each change. eventToResults splits incoming events by type. A screen load
 * follows repo.observe() and maps each emission to a ScreenLoad result. A preference change
 * updates the repository locally, waits, then saves, while navigation and error-dismiss events
 * pass straight through as results. updateStateWithResult folds every result into a copied state,
 * and callbacks built into the content call processInput so that user actions come back here as
 * events.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.ToastResult
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceBoroughsSubmit
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceBoroughsViewAppear
import com.instacart.shopper.compliance.common.ui.R
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R.string as CoreStringR
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/**
 * The scheduler is used only for the 500 ms wait before a save. The analytics object keeps state
 * across emissions: whether view-appear was tracked and the last saved preferences.
 */
class ComplianceTunnelsAndBridgesVM(
    private val transformer: ComplianceTunnelsAndBridgesTransformerImpl,
    private val repo: ComplianceTunnelsAndBridgesRepo,
    private val scheduler: Scheduler,
    private val analytics: ComplianceTunnelsAndBridgesAnalyticsImpl,
) : MviVM<ComplianceTunnelsAndBridgesEvent, ComplianceTunnelsAndBridgesResult, ComplianceTunnelsAndBridgesState, MviEffect>(
    state = ComplianceTunnelsAndBridgesState()
) {
    /**
     * A pure reducer: every branch returns a copy of the state and never mutates the one passed
     * in.
     */
    override fun updateStateWithResult(
        state: ComplianceTunnelsAndBridgesState,
        result: ComplianceTunnelsAndBridgesResult
    ): ComplianceTunnelsAndBridgesState {
        // The when is exhaustive over the result type. ScreenLoad and SaveComplete clear isLoading
        // and SaveInProgress sets it. Error, ShowToast and Navigate leave isLoading untouched, so
        // a save error does not clear the spinner through this branch.
        return when (result) {
            is ComplianceTunnelsAndBridgesResult.ScreenLoad -> state.copy(
                uiState = state.uiState.copy(
                    isLoading = false,
                    content = result.content,
                ),
            )

            is ComplianceTunnelsAndBridgesResult.Error -> state.copy(
                uiState = state.uiState.copy(
                    errorContentSpec = result.throwable?.toErrorSpec({
                        // The dismiss callback sends DismissError, which eventToResults maps to
                        // Error(null). The safe call then yields a null errorContentSpec, which
                        // removes the error.
                        processInput(ComplianceTunnelsAndBridgesEvent.DismissError)
                    }),
                )
            )

            is ComplianceTunnelsAndBridgesResult.SaveInProgress -> state.copy(
                uiState = state.uiState.copy(
                    isLoading = true,
                ),
            )

            is ComplianceTunnelsAndBridgesResult.SaveComplete -> state.copy(
                uiState = state.uiState.copy(
                    isLoading = false,
                ),
            )

            is ComplianceTunnelsAndBridgesResult.ShowToast -> state.copy(
                uiState = state.uiState.copy(
                    toastEffectSpec = result.toastEffectSpec,
                ),
            )

            is ComplianceTunnelsAndBridgesResult.Navigate -> state.copy(
                navigation = result.navigation,
            )
        }
    }

    /**
     * Each event type gets its own branch, and their results are merged into one stream. Two
     * branches use switchMap, so a new ScreenLoad or RoutePreferenceChanged event cancels whatever
     * the previous event of the same type was still doing.
     */
    override fun eventToResults(events: Observable<ComplianceTunnelsAndBridgesEvent>): Observable<ComplianceTunnelsAndBridgesResult> {
        // mergeArray interleaves results in arrival order, so a save can finish while a screen
        // load is still emitting.
        return Observable.mergeArray(
            events.ofType(ComplianceTunnelsAndBridgesEvent.ScreenLoad::class.java)
                .switchMap {
                    // Every emission from the repository rebuilds the whole Content, including
                    // fresh callbacks that capture that emission's currentRoutePreferences.
                    repo.observe()
                        .doOnNext {
                            // The banner flag reported to analytics is true when the preferences
                            // are not editable. It is independent of whether serviceModel.banner
                            // is present.
                            val shouldShowBanner = !it.serviceModel.editable
                            // The view-appear event is only tracked once per screen
                            if (!analytics.hasTrackedViewAppear) {
                                // Because the flag lives on the analytics object, later emissions
                                // and later ScreenLoad events do not send this event again.
                                analytics.analyticsApi.trackEvent(
                                    StructuredEventCompliancePreferenceBoroughsViewAppear(shouldShowBanner),
                                )
                                // The flag is set only after trackEvent returns, so if tracking
                                // throws, the flag stays false.
                                analytics.hasTrackedViewAppear = true
                            }
                        }
                        .map {
                            // title, description, banner, topBarActionsSpec and action are null
                            // whenever their source field is absent. routePreferenceSwitchers
                            // keeps the order of serviceModel.routePreferences.
                            UiState.Content(
                                title = it.serviceModel.title?.toTextSpec(),
                                description = it.serviceModel.description
                                    ?.let { description ->
                                        transformer.toContentRowSpec(description)
                                    },
                                banner = it.serviceModel.banner
                                    ?.let { banner ->
                                        transformer.complianceCommonUiTransformer.toCalloutBannerSpec(banner)
                                    },
                                routePreferenceSwitchers = it.serviceModel.routePreferences
                                    .map { routePreference ->
                                        val currentPreference =
                                            it.currentRoutePreferences[routePreference.id]
                                                ?: routePreference.checked
                                        // The checked value prefers the locally held choice and
                                        // falls back to the server default. For example, if
                                        // routePreference.checked is true but
                                        // currentRoutePreferences holds false for that id, the
                                        // switch shows false.
                                        UiState.RoutePreferenceSwitcherRow(
                                            id = routePreference.id,
                                            switchSpec = with(transformer) {
                                                // The editable flag comes from the service model, so
                                                // when editable is false, every row in the list is
                                                // locked together.
                                                routePreference.toRoutePreferenceSwitcherRow(
                                                    checked = currentPreference,
                                                    editable = it.serviceModel.editable,
                                                    onCheckedChanged = { checked ->
                                                        processInput(
                                                            ComplianceTunnelsAndBridgesEvent.RoutePreferenceChanged(
                                                                LinkedHashMap(it.currentRoutePreferences).apply {
                                                                    // The map is copied before the put, so the
                                                                    // emission's own map is not changed. Only this id is
                                                                    // overwritten, and the other entries keep their
                                                                    // current values and insertion order.
                                                                    put(routePreference.id, checked)
                                                                },
                                                                false,
                                                            ),
                                                        )
                                                    },
                                                )
                                            },
                                        )
                                    },
                                topBarActionsSpec = it.serviceModel.helpCenterDeeplink?.let { deeplink ->
                                    NavigationActionsSpec.Icons(
                                        icon1 = IconButtonSpec.Button(
                                            icon = Icons.Help,
                                            onClick = IconButtonSpec.ClickOption.OnClick {
                                                // The help icon appears only when helpCenterDeeplink
                                                // is set. It is the single icon, since icon2 is
                                                // null.
                                                processInput(
                                                    ComplianceTunnelsAndBridgesEvent.Navigate(
                                                        navigation = Navigation(Route.DeepLink(deeplink)),
                                                    )
                                                )
                                            },
                                            contentDescription = ResourceText(CoreStringR.text_help),
                                        ),
                                        icon2 = null,
                                    )
                                },
                                action = it.serviceModel.action
                                    ?.let { action ->
                                        UiState.CustomActionRowSpec(
                                            text = action.text.toAttributedTextSpec(
                                                style = TextStyleSpec.BodyEmphasized,
                                                color = ColorSpec.BrandPrimaryRegular,
                                            ),
                                            onClick = {
                                                processInput(
                                                    ComplianceTunnelsAndBridgesEvent.Navigate(
                                                        navigation = Navigation(Route.DeepLink(action.deeplink)),
                                                    )
                                                )
                                            },
                                        )
                                    },
                            )
                        }
                        .map(ComplianceTunnelsAndBridgesResult::ScreenLoad)
                },
            events.ofType(ComplianceTunnelsAndBridgesEvent.RoutePreferenceChanged::class.java)
                .switchMap { event ->
                    Observable.fromCallable {
                        // updateLocal runs on subscription, before the delay, so the local value
                        // changes right away even if a later toggle cancels this save through
                        // switchMap. An exception thrown here is outside the onErrorResumeWith
                        // below.
                        repo.updateLocal(routePreferences = event.routePreferences)
                    }
                        .flatMap {
                            // Retries from the toast save right away, other changes wait briefly first
                            if (event.isRetry) {
                                // A retry skips the delay and saves at once.
                                Observable.just(Unit)
                            } else {
                                // Together with switchMap, this acts as a debounce. Toggles less
                                // than 500 ms apart cancel the earlier timer, so only the last map
                                // is saved.
                                Observable.timer(500, TimeUnit.MILLISECONDS, scheduler)
                            }
                        }
                        .flatMap {
                            // The results come in order: SaveInProgress before the save starts,
                            // then SaveComplete on success. On failure, SaveComplete and then
                            // ShowToast follow the already emitted SaveInProgress, so loading is
                            // still cleared.
                            repo.save()
                                .doOnComplete {
                                    // Only ids whose value is true are reported. For example,
                                    // {a=true, b=false} gives [a].
                                    val selectedPreferences = event.routePreferences
                                        .filter { it.value }
                                        .keys
                                        .toList()
                                    // This is null on the first successful save in this analytics
                                    // object, because nothing has been stored yet.
                                    val previousPreferences = analytics.previousRoutePreferences
                                        ?.filter { it.value }
                                        ?.keys
                                        ?.toList()
                                    // The submit event is tracked only when the save completes.
                                    // Failed saves and cancelled saves send nothing.
                                    analytics.analyticsApi.trackEvent(
                                        StructuredEventCompliancePreferenceBoroughsSubmit(
                                            selectedPreferences,
                                            previousPreferences,
                                        ),
                                    )
                                    // The full map, including false entries, is stored, and the
                                    // next submit uses it as its previous selection.
                                    analytics.previousRoutePreferences = event.routePreferences
                                }
                                .andThen(
                                    Observable.just<ComplianceTunnelsAndBridgesResult>(
                                        ComplianceTunnelsAndBridgesResult.SaveComplete,
                                    ),
                                )
                                .startWithItem(ComplianceTunnelsAndBridgesResult.SaveInProgress)
                                .onErrorResumeWith(
                                    Observable.just(
                                        ComplianceTunnelsAndBridgesResult.SaveComplete,
                                        ComplianceTunnelsAndBridgesResult.ShowToast(
                                            toastEffectSpec = ToastEffectSpec(
                                                message = ResourceText(R.string.failed_to_save_toast_text),
                                                actionLabel = ResourceText(CoreStringR.text_try_again),
                                                toastResult = { toastResult ->
                                                    if (toastResult == ToastResult.ActionPerformed) {
                                                        // Only ActionPerformed triggers a retry; any other
                                                        // toast result does nothing. The retry resends the
                                                        // same map with isRetry set, so it saves without the
                                                        // 500 ms wait.
                                                        processInput(
                                                            ComplianceTunnelsAndBridgesEvent.RoutePreferenceChanged(
                                                                routePreferences = event.routePreferences,
                                                                isRetry = true,
                                                            )
                                                        )
                                                    }
                                                },
                                            )
                                        ),
                                    )
                                )
                        }
                },
            events.ofType(ComplianceTunnelsAndBridgesEvent.Navigate::class.java)
                .map { ComplianceTunnelsAndBridgesResult.Navigate(navigation = it.navigation) },
            events.ofType(ComplianceTunnelsAndBridgesEvent.DismissError::class.java)
                .map { ComplianceTunnelsAndBridgesResult.Error(null) },
        )
    }

    /**
     * Any throwable is wrapped in an Error result. The reducer turns it into an errorContentSpec
     * and leaves isLoading as it was.
     */
    override fun errorResult(error: Throwable) = ComplianceTunnelsAndBridgesResult.Error(error)
}

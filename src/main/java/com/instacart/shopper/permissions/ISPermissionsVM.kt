/*
 * Drives a permissions screen that takes the user through granting location access, turning on
 * location providers and enabling notifications. In eventToResults, each UI event is first
 * recorded as an analytics event and then mapped to a result, chosen from the location grant,
 * provider and notification state. resultsToEffects turns some results into one-shot view effects,
 * such as a runtime permission prompt or a system settings screen. updateStateWithResult turns
 * other results into the screen content to show. The screen load event picks the first step, and
 * button events then move between steps or finish the flow, which ends at the dashboard or in a
 * plain close depending on isFromOnboarding.
 */
package com.instacart.shopper.permissions

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.location.LocationRouletteImpl
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.permissions.ISPermissionsResult.BackgroundLocationPermissionResult
import com.instacart.shopper.permissions.ISPermissionsResult.EnableNotificationResult
import com.instacart.shopper.permissions.ISPermissionsResult.HasAllPermissionsResult
import com.instacart.shopper.permissions.ISPermissionsResult.LocationPermissionResult
import com.instacart.shopper.permissions.ISPermissionsResult.RequestBackgroundLocationPermissionResult
import com.instacart.shopper.permissions.ISPermissionsResult.RequestLocationPermissionResult
import com.instacart.shopper.permissions.ISPermissionsResult.RequestNotificationPermissionResult
import com.instacart.shopper.permissions.ISPermissionsResult.ShowLocationSystemSettingsResult
import com.instacart.shopper.permissions.ISPermissionsResult.ShowNotificationSystemSettingsResult
import com.instacart.shopper.permissions.ISPermissionsResult.ShowSystemSettingsResult
import com.instacart.shopper.permissions.ISPermissionsViewEffect.CloseScreenViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.OpenDashboardViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.RequestBackgroundLocationPermissionViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.RequestLocationPermissionViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.RequestNotificationPermissionViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.ShowAppSystemSettingsViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.ShowLocationSystemSettingsViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.ShowNotificationSystemSettingsViewEffect
import com.instacart.shopper.permissions.impl.R
import io.reactivex.rxjava3.core.Observable

/**
 * View model for the permissions screen; isFromOnboarding only changes where the finished flow
 * goes, and the other dependencies are read on every event to decide the next step rather than
 * cached.
 */
class ISPermissionsVM(
    val locationDependencies: LocationDependencyManager,
    val isFromOnboarding: Boolean,
    val analytics: ISAnalyticsApi,
    val analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl,
    val notificationApi: NotificationApiImpl,
    val locationRoulette: LocationRouletteImpl,
) : MviVM<ISPermissionsEvent, ISPermissionsResult, ISPermissionsViewState, ISPermissionsViewEffect>(ISPermissionsViewState(isLoading = true)) {

    /**
     * Shared view state builders, used by updateStateWithResult so that several results render the
     * same screen.
     */
    companion object {
        /**
         * One fixed state shows only the notification buttons; both EnableNotificationResult and
         * RequestNotificationPermissionResult render exactly this screen.
         */
        val notificationViewState = ISPermissionsViewState(
            titleTextId = R.string.is_turn_on_notifications,
            subTitleTextId = R.string.is_turn_on_notifications_reasoning,
            imageDrawableResId = R.drawable.ic_notif_permission,
            isNotificationButtonsVisible = true
        )

        // Picks the instruction list depending on whether the user must go to the system settings
        // or is shown the prompt before or after the system permission request.
        fun backgroundLocationRequestViewState(
                preRequest: Boolean,
                openSettings: Boolean
        ): ISPermissionsViewState {
            // openSettings is tested before preRequest, so (preRequest = true, openSettings =
            // true) still yields the settings instructions.
            val instructionsId = if (openSettings) {
                R.array.share_background_location_settings_instructions
            } else if (preRequest) {
                R.array.share_background_location_simple_instructions_pre_request
            } else {
                R.array.share_background_location_simple_instructions_post_request
            }
            return  ISPermissionsViewState(
                titleTextId = R.string.is_share_location,
                subTitleTextId = R.string.share_background_location_reasoning,
                instructionsTextId = instructionsId,
                imageDrawableResId = R.drawable.ic_location_permission,
                isLocationButtonsVisible = true
            )
        }
    }

    /**
     * A stream error becomes an Error result, which updateStateWithResult stores on the current
     * view state instead of replacing the screen.
     */
    override fun errorResult(error: Throwable) = ISPermissionsResult.Error(error)

    /**
     * Six independent streams, one per event type, are merged; each map tracks analytics first and
     * then returns exactly one result, with no ordering between different event types.
     */
    override fun eventToResults(events: Observable<ISPermissionsEvent>): Observable<out ISPermissionsResult> = Observable.mergeArray(
        events.ofType(ISPermissionsEvent.ScreenLoadEvent::class.java)
            .map { event ->
                analytics.track(
                    analyticsDataBuilder.forTracking("permissions.view_appear").apply {
                        // These properties record the same checks the decision below reads, so the
                        // analytics event reflects what drove the chosen step.
                        with(ISAnalytics.Prop("has_location_permission") to locationDependencies.arePermissionsGranted())
                        with(ISAnalytics.Prop("can_request_location_permission") to event.phoneState.canRequestLocationPermissions)
                        with(ISAnalytics.Prop("has_high_accuracy_turned_on") to locationDependencies.areProvidersEnabled())
                        with(ISAnalytics.Prop("has_notifications_enabled") to event.phoneState.hasNotificationsEnabled)
                    }
                )

                // Location grant is checked first, then providers, then notifications; for
                // example, granted with providers on but notifications off gives
                // EnableNotificationResult, the notification screen.
                if (locationDependencies.arePermissionsGranted()) {
                    if (locationDependencies.areProvidersEnabled()) {
                        if (event.phoneState.hasNotificationsEnabled) {
                            HasAllPermissionsResult
                        } else {
                            EnableNotificationResult
                        }
                    } else {
                        // Granted but providers disabled renders the location screen so the user
                        // can turn providers on.
                        LocationPermissionResult
                    }
                } else {
                    // While the runtime location prompt can still be shown, the pre-request
                    // instructions come first; background handling is only reached when it cannot.
                    if (event.phoneState.canRequestLocationPermissions) {
                        BackgroundLocationPermissionResult(preRequest = true, openSettings = false)
                    } else if (event.phoneState.shouldRequestBackgroundLocationPermissions) {
                        if (event.phoneState.canRequestBackgroundLocationPermissions) {
                            // A background request that can still be made shows the post-request
                            // instructions; one that cannot falls to the settings instructions.
                            BackgroundLocationPermissionResult(preRequest = false, openSettings = false)
                        } else {
                            BackgroundLocationPermissionResult(preRequest = false, openSettings = true)
                        }
                    } else if (locationRoulette.needsBackgroundLocation()) {
                        // Even when the phone state does not ask for background access, a need
                        // reported by locationRoulette sends the user to the settings
                        // instructions.
                        BackgroundLocationPermissionResult(preRequest = false, openSettings = true)
                    } else {
                        // LocationPermissionResult renders the same pre-request instructions as
                        // the first branch, through updateStateWithResult.
                        LocationPermissionResult
                    }
                }
            },
        events.ofType(ISPermissionsEvent.LocationPermissionNegativeButtonClickEvent::class.java)
            .map {
                analytics.track(
                    analyticsDataBuilder.forTracking("permissions.button_clicked").apply {
                        with(ISAnalytics.Prop("type") to "location")
                        with(ISAnalytics.Prop("action") to "dismiss")
                    }
                )
                // Skipping location finishes the flow only if the phone state reports
                // notifications on and POST_NOTIFICATIONS is granted at runtime; otherwise the
                // notification step is shown.
                if (it.phoneState.hasNotificationsEnabled &&
                    ISContextExt.isPermissionGranted(
                        notificationApi.context as ContextThemeWrapper,
                        "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    HasAllPermissionsResult
                } else {
                    EnableNotificationResult
                }
            },
        events.ofType(ISPermissionsEvent.LocationPermissionPositiveButtonClickEvent::class.java)
            .map { event ->
                  analytics.track(
                    analyticsDataBuilder.forTracking("permissions.button_clicked").apply {
                        with(ISAnalytics.Prop("type") to "location")
                        with(ISAnalytics.Prop("action") to "grant")
                    }
                )
                // Already granted: with providers on the user is sent to the app settings, with
                // providers off to the location settings.
                if (locationDependencies.arePermissionsGranted()) {
                    if (locationDependencies.areProvidersEnabled()) {
                        ShowSystemSettingsResult
                    } else {
                        ShowLocationSystemSettingsResult
                    }
                } else {
                    // Not granted: use the runtime prompt when allowed, a background prompt when
                    // needed and allowed, and the app settings in every other case, since no
                    // prompt can be shown.
                    if (event.phoneState.canRequestLocationPermissions) {
                        RequestLocationPermissionResult
                    } else if (event.phoneState.shouldRequestBackgroundLocationPermissions) {
                        if (event.phoneState.canRequestBackgroundLocationPermissions) {
                            RequestBackgroundLocationPermissionResult
                        } else {
                            ShowSystemSettingsResult
                        }
                    } else {
                        ShowSystemSettingsResult
                    }
                }
            },
        events.ofType(ISPermissionsEvent.NotificationsPermissionNegativeButtonClickEvent::class.java)
            .map {
                analytics.track(
                    analyticsDataBuilder.forTracking("permissions.button_clicked").apply {
                        with(ISAnalytics.Prop("type") to "notification")
                        with(ISAnalytics.Prop("action") to "dismiss")
                    }
                )
                // Dismissing notifications always ends the flow, whatever the notification state.
                HasAllPermissionsResult
            },
        events.ofType(ISPermissionsEvent.NotificationsPermissionPositiveButtonClickEvent::class.java)
            .map { event ->
                  analytics.track(
                    analyticsDataBuilder.forTracking("permissions.button_clicked").apply {
                        with(ISAnalytics.Prop("type") to "notification")
                        with(ISAnalytics.Prop("action") to "grant")
                    }
                )
                // The runtime prompt is used only if the phone state allows it and
                // POST_NOTIFICATIONS is not yet granted; for example, pressing grant while it is
                // already granted opens the notification settings instead.
                if (event.phoneState.canRequestNotificationPermissions &&
                    !ISContextExt.isPermissionGranted(
                        notificationApi.context as ContextThemeWrapper,
                        "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    RequestNotificationPermissionResult
                } else {
                    ShowNotificationSystemSettingsResult
                }
            },
        events.ofType(ISPermissionsEvent.DismissAlert::class.java)
            .map {
                // Error(null) reaches updateStateWithResult, which copies the null throwable into
                // the state and so clears a shown error.
                ISPermissionsResult.Error(null)
            }
    )

    /**
     * concatMap keeps effects in the same order as the results; each result gives at most one
     * effect, and results that only change the screen give none.
     */
    override fun resultsToEffects(results: Observable<ISPermissionsResult>): Observable<out ISPermissionsViewEffect> = results.concatMap {
        when (it) {
            is HasAllPermissionsResult -> Observable.just(
                if (isFromOnboarding) {
                    OpenDashboardViewEffect
                } else {
                    CloseScreenViewEffect
                }
            )
            is RequestLocationPermissionResult -> Observable.just(RequestLocationPermissionViewEffect)
            is RequestBackgroundLocationPermissionResult -> Observable.just(RequestBackgroundLocationPermissionViewEffect)
            is ShowSystemSettingsResult -> Observable.just(ShowAppSystemSettingsViewEffect)
            is ShowLocationSystemSettingsResult -> Observable.just(ShowLocationSystemSettingsViewEffect)
            is ShowNotificationSystemSettingsResult -> Observable.just(ShowNotificationSystemSettingsViewEffect)
            is RequestNotificationPermissionResult -> Observable.just(RequestNotificationPermissionViewEffect)
            else -> Observable.empty<ISPermissionsViewEffect>()
        }
    }

    /**
     * Results that drive an effect but no screen change, such as ShowSystemSettingsResult or
     * HasAllPermissionsResult, fall to the else branch and keep the current state while the effect
     * runs; location results all map to the pre-request instructions except
     * BackgroundLocationPermissionResult, which passes its own flags through.
     */
    override fun updateStateWithResult(
        viewState: ISPermissionsViewState,
        result: ISPermissionsResult
    ): ISPermissionsViewState = when (result) {
        is EnableNotificationResult, RequestNotificationPermissionResult -> notificationViewState
        is LocationPermissionResult, RequestLocationPermissionResult -> backgroundLocationRequestViewState(
            preRequest = true,
            openSettings = false
        )
        is BackgroundLocationPermissionResult -> backgroundLocationRequestViewState(result.preRequest, result.openSettings)
        is ISPermissionsResult.Error -> viewState.copy(throwable = result.throwable)
        else -> viewState
    }
}

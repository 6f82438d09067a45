/*
 * Defines the closed set of actions that the internal tools screen sends into its MVI pipeline,
 * each as a subtype of MviEvent. Toggle events carry the requested Boolean state, ImpersonateEvent
 * carries a shopper id and ShowDemoInAppStickyAlertEvent carries a Bundle, while the rest carry no
 * data.
 */
package com.instacart.shopper.internaltools

import android.os.Bundle
import com.instacart.shopper.mvi.MviEvent

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class InternalToolsEvent : MviEvent() {

    data class ToggleDatadogForced(val enable: Boolean) : InternalToolsEvent()
    /**
     * Plain classes without data compare by identity, so two instances of the same event are never
     * equal.
     */
    class CopyDeviceIdEvent : InternalToolsEvent()
    class ScreenLoadEvent : InternalToolsEvent()
    class DismissAlert : InternalToolsEvent()

    data class ToggleLocationCheckEvent(val disabled: Boolean) : InternalToolsEvent()
    data class ToggleRequestCachingEvent(val disabled: Boolean) : InternalToolsEvent()
    data class SetStrictModeVmPolicyDetectLeaksEvent(val enable: Boolean) : InternalToolsEvent()
    data class SetStrictModeThreadPolicyEvent(val enable: Boolean) : InternalToolsEvent()
    data class KeepDeviceAwakeEvent(val force: Boolean) : InternalToolsEvent()
    data class ForceGatewayErrorsEvent(val force: Boolean) : InternalToolsEvent()
    data class ForceCommandoModeEvent(val force: Boolean) : InternalToolsEvent()
    data class ImpersonateEvent(val shopperId: String) : InternalToolsEvent()
    /**
     * Objects are singletons, so every send of this event is the same instance.
     */
    object ToggleImpersonationEvent : InternalToolsEvent()
    object MarkAllPickingItemsFoundEvent : InternalToolsEvent()
    object CompotePlayground : InternalToolsEvent()
    object ShareLogsEvent : InternalToolsEvent()
    class FireTestMetricsEvent : InternalToolsEvent()
    class LaunchFstEvent : InternalToolsEvent()
    data class ShowDemoInAppStickyAlertEvent(val bundle: Bundle) : InternalToolsEvent()

    object LaunchOnboardingEvent : InternalToolsEvent()
    object RouletteFeaturesClickEvent : InternalToolsEvent()
    object ProxyResponsesClickEvent : InternalToolsEvent()

    object CrashAppEvent : InternalToolsEvent()
    /**
     * A data object keeps singleton equality and also gets a readable toString.
     */
    data object SimulateRedBox : InternalToolsEvent()
    object LaunchSupportEvent: InternalToolsEvent()
    class SessionActivitiesClickEvent : InternalToolsEvent()
    object CloseScreenEvent : InternalToolsEvent()
}

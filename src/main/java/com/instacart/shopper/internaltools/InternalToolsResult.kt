/*
 * Lists every result the internal tools MVI flow can emit, each an MviResult. Singleton objects
 * carry no data, data classes carry one toggle's new value or the whole screen state, and wrappers
 * pass toasts or view effects along.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class InternalToolsResult : MviResult() {
    object LaunchOnboardingResult : InternalToolsResult()

    object NoOpResult : InternalToolsResult()

    object ShopperImpersonatedResult : InternalToolsResult()

    data class ToggleLocationCheckResult(val disabled: Boolean) : InternalToolsResult()

    data class ToggleRequestCachingResult(val isRequestCachingDisabled: Boolean) : InternalToolsResult()

    data class SetStrictModeThreadPolicyResult(val enable: Boolean) : InternalToolsResult()
    data class SetStrictModeVmPolicyDetectLeaksResult(val enable: Boolean) : InternalToolsResult()

    object ProxyResponsesClickResult : InternalToolsResult()

    /**
     * enabled is false when the caller omits it.
     */
    data class TogglePlayIntegrityInitializationResult(val enabled: Boolean = false) : InternalToolsResult()

    data class ShowToast(val toastEffectSpec: ToastEffectSpec) : InternalToolsResult()

    data class DatadogForceToggled(val enabled: Boolean) : InternalToolsResult()

    /**
     * A plain class rather than an object, so each instance compares equal only to itself.
     */
    class DismissAlert : InternalToolsResult()

    /**
     * Carries every screen flag in one result, so a single load sets them all together.
     */
    data class ScreenLoadResult(
        val impersonateViewText: Int,
        val isLocationCheckDisabled: Boolean,
        val isCommandoModeOn: Boolean,
        val isForceGatewayErrorsOn: Boolean,
        val isRequestCachingDisabled: Boolean,
        val keepDeviceAwake: Boolean,
        val isStrictModeThreadPolicyEnabled: Boolean,
        val isStrictModeVmPolicyDetectLeaksEnabled: Boolean,
        val driverRole: InternalToolsVisibilityRole,
        val isDatadogForcingAvailable: Boolean,
        val isDatadogForced: Boolean,
    ) : InternalToolsResult()

    /**
     * Wraps an effect so it travels the same result path as state changes.
     */
    data class ViewEffectResult(val effect: InternalToolsEffect) : InternalToolsResult()
}

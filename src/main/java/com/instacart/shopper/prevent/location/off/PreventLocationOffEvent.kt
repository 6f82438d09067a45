/*
 * Defines the inputs sent into this screen's MVI flow, from lifecycle steps to user clicks.
 */
package com.instacart.shopper.prevent.location.off

import com.instacart.shopper.mvi.MviEvent

sealed class PreventLocationOffEvent : MviEvent() {
    class ScreenCreated : PreventLocationOffEvent()
    class ScreenLoad : PreventLocationOffEvent()
    /**
     * Data-class events compare by their payload, while the plain classes carry nothing and
     * compare by identity.
     */
    data class OnOpenLocationSettingsClicked(
        val navigateToAppSettings: Boolean
    ) : PreventLocationOffEvent()
    class OnLocationPermissionGranted : PreventLocationOffEvent()
    data class OnPrivacyPolicyClicked(val affiliationPrivacyPolicyUrl: String) : PreventLocationOffEvent()
}

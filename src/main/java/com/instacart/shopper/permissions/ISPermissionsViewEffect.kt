/*
 * Lists the one-shot effects the permissions screen can emit, as subtypes of MviEffect. Every case
 * is a singleton object with no payload, so a handler can tell them apart only by type, for
 * example with an exhaustive when over this sealed class.
 */
package com.instacart.shopper.permissions

import com.instacart.shopper.mvi.MviEffect

sealed class ISPermissionsViewEffect : MviEffect() {
    object RequestBackgroundLocationPermissionViewEffect : ISPermissionsViewEffect()
    object RequestLocationPermissionViewEffect : ISPermissionsViewEffect()
    object RequestNotificationPermissionViewEffect : ISPermissionsViewEffect()
    object ShowAppSystemSettingsViewEffect : ISPermissionsViewEffect()
    object ShowLocationSystemSettingsViewEffect : ISPermissionsViewEffect()
    object ShowNotificationSystemSettingsViewEffect : ISPermissionsViewEffect()
    object OpenDashboardViewEffect : ISPermissionsViewEffect()
    object CloseScreenViewEffect : ISPermissionsViewEffect()
}

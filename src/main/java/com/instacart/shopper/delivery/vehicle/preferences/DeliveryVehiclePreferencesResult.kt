/*
 * Defines the closed set of outcomes for the delivery vehicle preferences screen as MviResult
 * subtypes, so a `when` over them can cover every case: loaded content, save progress, navigation,
 * toast and error.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class DeliveryVehiclePreferencesResult : MviResult() {

    data class ScreenLoad(
        val content: UiState.Content
    ) : DeliveryVehiclePreferencesResult()

    /**
     * Save states carry no payload, so each is a single shared object.
     */
    data object SaveInProgress : DeliveryVehiclePreferencesResult()
    data object SaveComplete : DeliveryVehiclePreferencesResult()

    data class Navigate(
        val navigation: Navigation
    ) : DeliveryVehiclePreferencesResult()

    data class ShowToast(
        val toastEffectSpec: ToastEffectSpec
    ) : DeliveryVehiclePreferencesResult()

    /**
     * The cause is nullable, so an error may arrive without any throwable attached.
     */
    data class Error(
        val throwable: Throwable?
    ) : DeliveryVehiclePreferencesResult()
}

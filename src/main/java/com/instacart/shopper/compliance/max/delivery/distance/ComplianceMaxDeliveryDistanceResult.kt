/*
 * Lists the outcomes the max delivery distance screen's MVI flow can emit: loaded content, errors,
 * save progress, toasts and navigation.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class ComplianceMaxDeliveryDistanceResult : MviResult() {
    data class ScreenLoad(val content: UiState.Content) : ComplianceMaxDeliveryDistanceResult()
    /**
     * The throwable is nullable, so an error result may carry no cause.
     */
    data class Error(val throwable: Throwable?) : ComplianceMaxDeliveryDistanceResult()
    data object SaveInProgress : ComplianceMaxDeliveryDistanceResult()
    data object SaveComplete : ComplianceMaxDeliveryDistanceResult()
    data class ShowToast(val toastEffectSpec: ToastEffectSpec) : ComplianceMaxDeliveryDistanceResult()
    data class Navigate(val navigation: Navigation) : ComplianceMaxDeliveryDistanceResult()
}

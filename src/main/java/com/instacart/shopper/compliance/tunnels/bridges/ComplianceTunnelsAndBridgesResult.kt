/*
 * Lists the results this MVI flow can emit: navigation, an error, loaded content, a toast, and
 * save start or completion.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class ComplianceTunnelsAndBridgesResult : MviResult() {
  data class Navigate(val navigation: Navigation) : ComplianceTunnelsAndBridgesResult()
  /**
   * The throwable may be null, so an Error can exist without a cause.
   */
  data class Error(val throwable: Throwable?) : ComplianceTunnelsAndBridgesResult()
  data class ScreenLoad(val content: UiState.Content) : ComplianceTunnelsAndBridgesResult()
  data class ShowToast(val toastEffectSpec: ToastEffectSpec) : ComplianceTunnelsAndBridgesResult()
  data object SaveInProgress : ComplianceTunnelsAndBridgesResult()
  data object SaveComplete : ComplianceTunnelsAndBridgesResult()
}

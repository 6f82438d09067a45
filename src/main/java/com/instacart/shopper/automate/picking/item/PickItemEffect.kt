/*
 * A sealed set of MviEffect subtypes for picking an item, so a when over them can be exhaustive.
 */
package com.instacart.shopper.automate.picking.item

import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.shopper.automate.picking.DoneItemsRoute
import com.instacart.shopper.automate.picking.ScanResult
import com.instacart.shopper.mvi.MviEffect

sealed class PickItemEffect: MviEffect() {
  /**
   * SimulateScan has no fields and is not a data class, so its instances compare by identity.
   */
  class SimulateScan: PickItemEffect()
  data class Navigate(val route: DoneItemsRoute): PickItemEffect()
  data class Error(val error: Throwable?): PickItemEffect()
  /**
   * Confirm and cancel each carry a HelpAction, so each button has its own title and event.
   */
  data class ConfirmationSheet(
    val title: Text,
    val description: ResourceText,
    val confirmAction: HelpAction,
    val cancelAction: HelpAction,
  ): PickItemEffect()
  data class ActionSheet(val actions: List<HelpAction>): PickItemEffect()
  /**
   * A scan result is delivered together with whether picking can now be completed.
   */
  data class ShowScanResult(val result: ScanResult, val canCompletePicking: Boolean): PickItemEffect()
}

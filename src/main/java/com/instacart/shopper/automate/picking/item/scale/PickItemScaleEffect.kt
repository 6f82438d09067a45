/*
 * Declares a sealed set of MviEffect payloads; because the class is sealed, a when over
 * PickItemScaleEffect must cover every subtype, so adding a case forces each such when to handle
 * it.
 */
package com.instacart.shopper.automate.picking.item.scale

import com.instacart.design.atoms.ResourceText
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

sealed class PickItemScaleEffect : MviEffect() {
  /**
   * The error may be null, so whoever handles this effect cannot count on a Throwable being
   * present.
   */
  data class Error(val error: Throwable?) : PickItemScaleEffect()
  data class ScanSuccess(
    val title: String,
    val name: String,
    val barcode: ScannedBarcode,
    val remainingQuantity: Int,
  ) : PickItemScaleEffect()
  /**
   * ScanError and SimulateScan carry no data, so each is a single shared instance.
   */
  object ScanError : PickItemScaleEffect()
  object SimulateScan : PickItemScaleEffect()
  data class ConfirmationSheet(
    val title: ResourceText,
    val description: ResourceText,
    val confirmAction: HelpAction,
    val cancelAction: HelpAction,
  ) : PickItemScaleEffect()
  data class ActionSheet(
    val actions: ArrayList<HelpAction>,
  ) : PickItemScaleEffect()
  /**
   * Only the DigitalScalesEducation route fits here, not an arbitrary Route.
   */
  data class RouteEffect(val route: Route.Picking.DigitalScalesEducation) : PickItemScaleEffect()
}

/*
 * Lists the sealed set of MviResult outcomes. Most cases carry loaded or scanned data, and
 * EffectResult wraps a PickItemScaleEffect so an effect can travel through the result type.
 */
package com.instacart.shopper.automate.picking.item.scale

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.meta.picking.Customer
import com.instacart.shopper.omega.state.meta.picking.PickingItem
import com.instacart.shopper.omega.state.meta.picking.PickingStep
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.instacart.shopper.scan.ISBarcode

sealed class PickItemScaleResult : MviResult() {
  /**
   * Step and customer may be null, but an item is always required.
   */
  data class Load(
    val step: PickingStep?,
    val customer: Customer?,
    val item: PickingItem,
  ) : PickItemScaleResult()

  /**
   * Carries the raw ISBarcode, whereas QuantityFound uses ScannedBarcode.
   */
  data class Scan(
    val barcode: ISBarcode,
  ) : PickItemScaleResult()

  data class QuantityFound(
    val barcode: ScannedBarcode,
    val found: Int,
  ) : PickItemScaleResult()

  object RestartScanning : PickItemScaleResult()

  data class EffectResult(val effect: PickItemScaleEffect) : PickItemScaleResult()
}

/*
 * Lists the sealed set of MviEvent inputs. Cases with no payload are objects, while RefundPartial,
 * QuantityFound and MaybeShowDigitalScalesOrientation carry values.
 */
package com.instacart.shopper.automate.picking.item.scale

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

sealed class PickItemScaleEvent : MviEvent() {
  object Load : PickItemScaleEvent()
  object RestartScanning : PickItemScaleEvent()
  object ConfirmRestartScanning : PickItemScaleEvent()
  object SimulateScan : PickItemScaleEvent()
  object ResolveIssue : PickItemScaleEvent()
  object RefundFull : PickItemScaleEvent()
  object ConfirmRefundFull : PickItemScaleEvent()
  object CompletePicking : PickItemScaleEvent()
  data class RefundPartial(
    val quantity: Int,
    val unitsPicked: Int,
  ) : PickItemScaleEvent()

  /**
   * Has the same fields as PickItemScaleResult.QuantityFound.
   */
  data class QuantityFound(
    val barcode: ScannedBarcode,
    val found: Int,
  ) : PickItemScaleEvent()
  /**
   * Because forceShow defaults to false, MaybeShowDigitalScalesOrientation() and
   * MaybeShowDigitalScalesOrientation(false) are equal instances.
   */
  data class MaybeShowDigitalScalesOrientation(
    val forceShow: Boolean = false
  ) : PickItemScaleEvent()
}

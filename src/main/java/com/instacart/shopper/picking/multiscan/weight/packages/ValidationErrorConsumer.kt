/*
 * Logs a failed picked-item validation as an error, tagged with the view model's shopper order
 * item id.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

internal class ValidationErrorConsumer(
  private val vm: MultiScanWeightPackagesVM
) : Consumer<Throwable> {

  override fun accept(exception: Throwable) {
    val team: Team? = Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl.CODEOWNER
    // A non-null code-owner team picks that team's logger, so teamTimberLoggers must hold an entry
    // for it; with no team the shared TimberLogger is used.
    val logger: Logger = if (team != null) {
      teamTimberLoggers[team]!!
    } else {
      TimberLogger
    }
    logger.e(
      exception,
      "MultiScanWeightPackages: Failed to validate picked item",
      LogValue("shopper_order_item_id", vm.shopperOrderItemId)
    )
  }
}

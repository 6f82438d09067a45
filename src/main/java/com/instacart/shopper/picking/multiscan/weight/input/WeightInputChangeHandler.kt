/*
 * Converts each edit of the weight field into a WeightValueChange event, and logs suspicious input
 * with the shopper order item id along the way.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_inputimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class WeightInputChangeHandler(
    private val transformer: MultiScanWeightInputTransformerImpl,
    private val events: (MultiScanWeightInputEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(change: String) {
        // Unparseable text falls back to 0.0; for example, "1.2.3" or "abc" becomes 0.0, and so
        // does the empty text of a cleared field.
        val weight = change.toDoubleOrNull() ?: 0.0
        // Only non-empty text that ends up as zero is logged, which covers both unparseable text
        // and an explicit "0"; the event below is sent in every case.
        if (change.isNotEmpty() && weight == 0.0) {
            // Log through the code owner's team logger when one is registered
            val team = Codeowner_sharedshopper_picking_multiscan_weight_inputimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w(
                "unexpected weight value: $change",
                LogValue("shopper_order_item_id", transformer.shopperOrderItemId),
            )
        }
        events(MultiScanWeightInputEvent.WeightValueChange(weight))
    }
}

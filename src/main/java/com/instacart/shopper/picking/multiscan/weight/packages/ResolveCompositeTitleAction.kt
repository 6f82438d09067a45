package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.data.placeholder.MultiScanPlaceholderData
import com.instacart.shopper.data.placeholder.MultiScanPlaceholderType
import com.instacart.shopper.data.placeholder.PlaceholderData
import com.instacart.shopper.ext.formatDoubleAsString
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Fills the weight placeholders of the packages screen's composite texts: the weight picked so
 * far, the ordered weight and what remains of it, each with the weight unit.
 */
internal class ResolveCompositeTitleAction(
    private val transformer: MultiScanWeightPackagesTransformerImpl,
    private val packageWeight: Double,
    private val weightUnit: String,
    private val expectedWeight: Double,
) : PlaceholderResolver {

    override fun resolve(placeholder: PlaceholderData): String? {
        val amount = when ((placeholder as? MultiScanPlaceholderData)?.type) {
            MultiScanPlaceholderType.PICKED_AMOUNT -> packageWeight
            MultiScanPlaceholderType.ORDERED_AMOUNT -> expectedWeight
            MultiScanPlaceholderType.AMOUNT_REMAINING -> (expectedWeight - packageWeight).coerceAtLeast(0.0)
            else -> null
        }
        if (amount == null) {
            val team = Codeowner_sharedshopper_picking_multiscan_weight_packagesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(
                "Placeholder is not a weight placeholder: $placeholder",
                LogValue("shopper_order_item_id", transformer.shopperOrderItemId),
            )
            return null
        }
        // A blank unit leaves the number alone: 2.5 with "lb" gives "2.5 lb", without a unit "2.5".
        return "${amount.formatDoubleAsString()} $weightUnit".trim()
    }
}

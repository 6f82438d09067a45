/*
 * Resolves composite-text placeholders for the multi-scan weight screen. A placeholder whose data
 * is MultiScanPlaceholderData of type PACKAGE_NUMBER becomes the decimal text of the stored
 * number. Any other placeholder yields null, after a warning that is logged with the transformer's
 * shopper order item id.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.data.placeholder.MultiScanPlaceholderData
import com.instacart.shopper.data.placeholder.MultiScanPlaceholderType
import com.instacart.shopper.data.placeholder.PlaceholderData
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multiscan_weight_inputimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class PackageNumberPlaceholderResolver(
    private val transformer: MultiScanWeightInputTransformerImpl,
    private val number: Int,
) : PlaceholderResolver {

    override fun resolve(data: PlaceholderData): String? {
        // The safe cast makes data of any other class fail the check instead of throwing.
        val isPackageNumber = (data as? MultiScanPlaceholderData)?.type == MultiScanPlaceholderType.PACKAGE_NUMBER
        if (!isPackageNumber) {
            // Log through the code owner's team logger when one is registered
            val team = Codeowner_sharedshopper_picking_multiscan_weight_inputimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w(
                "Placeholder is not a package number placeholder: $data",
                LogValue("shopper_order_item_id", transformer.shopperOrderItemId),
            )
        }
        return if (isPackageNumber) {
            // For example, a stored number of 3 resolves to "3".
            number.toString()
        } else {
            null
        }
    }
}

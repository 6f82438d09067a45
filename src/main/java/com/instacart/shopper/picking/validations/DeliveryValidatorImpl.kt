/*
 * Collects delivery-level findings for a picked item. The first is an alcohol check on the
 * companion item. The second, run only when no order item is given, is a cap on the total price of
 * shopper-added items. Each check adds at most one result, so the list holds zero, one or two
 * entries.
 */
package com.instacart.shopper.picking.validations

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.NumberExt
import kotlin.math.roundToInt

class DeliveryValidatorImpl(
    fe: ISFeatureApiImpl,
) {

    fun validate(
        customerIsUnderAge: Boolean,
        allItems: List<ISOrderItem>,
        item: ISOrderItem?,
        companionItem: ISItem,
        scanning: Int,
    ): List<DeliveryValidationResult> {
        val result = mutableListOf<DeliveryValidationResult>()

        // under age validation; both callers pass the delivery's isAlcoholAllowed here, so the
        // result is raised when alcohol is not allowed
        val customerUnderAgeResult = if (companionItem.isAlcoholic && !customerIsUnderAge) {
            DeliveryValidationResult.CustomerUnderAge()
        } else {
            null
        }
        if (customerUnderAgeResult != null) {
            result.add(customerUnderAgeResult)
        }

        // max added items price validation
        val maxAddedValidationResult = if (item == null) {
            // Each shopper-added line is deliveredUnits times pricePerUnit, or times
            // costPricePerUnit when the price is exactly 0.0. The product is passed through
            // NumberExt.round with 2.
            val sum = allItems.filter { it.isShopperAdded }
                .sumOf { NumberExt.round(it.deliveredUnits * (it.finalItem.pricePerUnit.takeIf { price -> price != 0.0 } ?: it.finalItem.costPricePerUnit), 2) }
            // The comparison is in hundredths, with scanning added as it is. Example: a sum of
            // 49.50 gives 4950, so a scanning value of 49 or more reaches 4999.
            if (((sum * 100).roundToInt() + scanning) >= 4999) {
                DeliveryValidationResult.MaxAddedItemsPrice()
            } else {
                null
            }

        } else {
            null
        }
        if (maxAddedValidationResult != null) {
            result.add(maxAddedValidationResult)
        }
        return result
    }
}

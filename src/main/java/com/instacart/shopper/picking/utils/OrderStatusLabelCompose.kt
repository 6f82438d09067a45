package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISOrderItem
import java.text.DecimalFormat

/**
 * Example: delivered 1.5, ordered 2 gives "1.5 unit / 2 unit"; at most two decimals.
 */
fun getPartialWeightString(item: ISOrderItem): String {
    val df = DecimalFormat("#.## ")
    val deliveredWeightFormatted = df.format(item.deliveredWeightSafe)
    return with(item.item) { "$deliveredWeightFormatted${costUnit.value} / ${df.format(item.orderedWeight)}${costUnit.value}" }
}

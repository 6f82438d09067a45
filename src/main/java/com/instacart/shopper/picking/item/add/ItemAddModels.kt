/*
 * Maps a cost unit to a string resource or to display text, and checks for per-each pricing.
 */
package com.instacart.shopper.picking.item.add

import android.content.res.Resources
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.picking.item.add.impl.R

/**
 * Any unit other than EACH, LB or G falls through to the kg resource.
 */
fun getText(unit: CostUnit): Int {
    return when (unit) {
        CostUnit.EACH -> R.string.unit
        CostUnit.LB -> R.string.lb
        CostUnit.G -> R.string.g
        else -> R.string.kg
    }
}

fun getText(unit: CostUnit, resources: Resources, quantity: Double): String {
    return when (unit) {
        CostUnit.EACH -> resources.getString(R.string.unit)
        // Only pounds take a plural: exactly 1.0 gives lb, and any other quantity, such as 0.0 or
        // 1.5, gives lbs.
        CostUnit.LB -> if (quantity == 1.0) resources.getString(R.string.lb) else resources.getString(R.string.lbs)
        CostUnit.G -> resources.getString(R.string.g)
        else -> resources.getString(R.string.kg)
    }
}

fun isEach(unit: CostUnit?): Boolean {
    return unit == CostUnit.EACH
}

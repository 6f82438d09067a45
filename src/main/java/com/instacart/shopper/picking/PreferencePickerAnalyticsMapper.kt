/*
 * Turns an item attribute preference into a lowercase analytics label. Ripeness takes precedence
 * over deli slice thickness. Within each group, the first non-null field in the listed order is
 * used, and "unknown" is returned when no field is set.
 */
package com.instacart.shopper.picking

import com.instacart.shopper.data.orderitem.DeliSliceThicknessValue
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.RipenessValue

fun analyticsValue(itemAttributePreferenceValue: ItemAttributePreferenceValue): String {
    // Banana ripeness is checked before avocado: banana RIPE with avocado NOT_RIPE gives "ripe".
    val ripeness = listOfNotNull(
        itemAttributePreferenceValue.yellowBananaRipeness,
        itemAttributePreferenceValue.avocadoRipeness
    ).firstOrNull()

    // Thickness fields are tried in the order turkey, ham, chicken, beef, salami; turkey THIN with
    // beef MEDIUM gives "thin".
    val deliThickness = listOfNotNull(
        itemAttributePreferenceValue.deliTurkeyThickness,
        itemAttributePreferenceValue.deliHamThickness,
        itemAttributePreferenceValue.deliChickenThickness,
        itemAttributePreferenceValue.deliBeefThickness,
        itemAttributePreferenceValue.deliSalamiThickness
    ).firstOrNull()

    if(ripeness != null){
        return when(ripeness){
            RipenessValue.RIPE -> "ripe"
            RipenessValue.ALMOST_RIPE -> "almost_ripe"
            RipenessValue.NOT_RIPE -> "not_ripe"
            RipenessValue.UNKNOWN -> "unknown"
        }
    }

    // Reached only when both ripeness fields are null, so a value with ALMOST_RIPE ripeness and
    // THIN ham maps to "almost_ripe".
    if(deliThickness != null){
        return when(deliThickness){
            DeliSliceThicknessValue.VERY_THIN -> "very_thin"
            DeliSliceThicknessValue.THIN -> "thin"
            DeliSliceThicknessValue.MEDIUM -> "medium"
            DeliSliceThicknessValue.UNKNOWN -> "unknown"
        }
    }

    return "unknown"
}

/*
 * Result of the preference picker, naming the completed order item.
 */
package com.instacart.shopper.picking.preference.picker

data class PreferencePickerCompletion(
    val orderItemId: Long
)

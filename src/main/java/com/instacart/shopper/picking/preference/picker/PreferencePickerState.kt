/*
 * Holds the picker's display state and the checked preference values, dismissed and empty by
 * default.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue

data class PreferencePickerState(
    val pickerDisplay: PickerDisplay = PickerDisplay.Dismissed,
    val checkedPreferences: Set<ItemAttributePreferenceValue> = emptySet(),
)

/*
 * Picker sheet state: either dismissed, or shown with its delegate and analytics data.
 */
package com.instacart.shopper.picking.preference.picker

sealed class PickerDisplay {
    data object Dismissed : PickerDisplay()
    data class Shown(
        val delegate: PreferencePickerSheetDelegate,
        val analyticsData: PreferencePickerAnalyticsData,
    ) : PickerDisplay()
}

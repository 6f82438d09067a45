/*
 * Inputs to the preference picker: showing a sheet, toggling an option, submitting and dismissing.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier

sealed class PreferencePickerEvent : MviEvent() {
    /**
     * Carries the sheet to display, plus the order item and analytics identifier it belongs to.
     */
    data class ShowSheet(
        val orderItemId: Long,
        val analyticsIdentifier: AnalyticsItemIdentifier,
        val sheet: PreferencePickerSheet,
    ) : PreferencePickerEvent()

    data class OptionCheckedChanged(
        val preferenceValue: ItemAttributePreferenceValue,
        val isMultiSelect: Boolean,
    ) : PreferencePickerEvent()

    /**
     * buttonEventName is nullable, so a submit may carry no button event name.
     */
    data class SubmitPreferences(
        val orderItemId: Long,
        val buttonEventName: String?,
    ) : PreferencePickerEvent()

    /**
     * analyticsData is nullable, so a dismiss may carry no analytics data.
     */
    data class DismissSheet(
        val analyticsData: PreferencePickerAnalyticsData?
    ) : PreferencePickerEvent()
}

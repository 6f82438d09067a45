/*
 * Contract for turning a PreferencePickerSheet, with an item id, the selected attribute values and
 * analytics data, into a nullable PreferencePickerSheetSpec; a nested Factory creates the
 * implementation around a dismiss callback.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.PreferencePickerSheet

interface PreferencePickerSheetTransformer {

  fun transform(
    itemId: Long,
    sheet: PreferencePickerSheet,
    selectedValues: Set<ItemAttributePreferenceValue>,
    analyticsData: PreferencePickerAnalyticsData
  ): PreferencePickerSheetSpec?

  interface Factory {
    fun create(onDismiss: (Any?) -> Unit): PreferencePickerSheetTransformerImpl
  }
}

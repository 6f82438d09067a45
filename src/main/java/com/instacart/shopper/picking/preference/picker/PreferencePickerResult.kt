/*
 * Defines the result kinds of the picker's MVI flow: showing a sheet with its delegate and
 * analytics data, dismissing it, replacing the checked preferences, or wrapping an effect.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.mvi.MviResult

sealed class PreferencePickerResult : MviResult() {
  data class ShowSheet(
    val sheetDelegate: PreferencePickerSheetDelegate,
    val analyticsData: PreferencePickerAnalyticsData
  ) : PreferencePickerResult()

  data object DismissSheet : PreferencePickerResult()
  /**
   * Carries the whole checked set rather than one toggled value.
   */
  data class OptionCheckedChanged(
    val checkedPreferences: Set<ItemAttributePreferenceValue>
  ) : PreferencePickerResult()

  data class Effect(val effect: PreferencePickerEffect) : PreferencePickerResult()
}

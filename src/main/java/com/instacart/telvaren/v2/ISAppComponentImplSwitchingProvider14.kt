package com.instacart.telvaren.v2

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.preference.picker.PreferencePickerSheetTransformer
import com.instacart.shopper.picking.preference.picker.PreferencePickerSheetTransformerImpl

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$PreferencePickerSheetTransformerFactory` :
    PreferencePickerSheetTransformer.Factory {
  /**
   * Holds no state. Each sheet transformer gets its own IdsTransformerImpl plus the caller's
   * callback.
   */
  override fun create(function: (Any?) -> Unit): PreferencePickerSheetTransformerImpl =
      PreferencePickerSheetTransformerImpl(IdsTransformerImpl(), function)
}

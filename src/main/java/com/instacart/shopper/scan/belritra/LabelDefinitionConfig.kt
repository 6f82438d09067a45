/*
 * Defines the label's two fields: "barcode-field", limited to the given encodings through
 * CustomBarcodeConfig, and "weight-field", a weight text set up by WeightTextConfig.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.belritra.datacapture.label.capture.LabelDefinition

internal class LabelDefinitionConfig(
  private val format: List<BarcodeEncoding>
) : (LabelDefinition.LabelDefinitionBuilder) -> (Unit) {
  override fun invoke(builder: LabelDefinition.LabelDefinitionBuilder) {
    builder.customBarcode("barcode-field", CustomBarcodeConfig(format))
    builder.weightText("weight-field", WeightTextConfig)
  }
}

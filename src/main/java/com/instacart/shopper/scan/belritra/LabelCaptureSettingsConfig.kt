/*
 * Configures label capture with a single label named "label-field", whose fields
 * LabelDefinitionConfig builds from the same list of accepted encodings.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.belritra.datacapture.label.capture.LabelCaptureSettings

internal class LabelCaptureSettingsConfig(
  private val format: List<BarcodeEncoding>
) : (LabelCaptureSettings.LabelCaptureSettingsBuilder) -> (Unit) {
  override fun invoke(builder: LabelCaptureSettings.LabelCaptureSettingsBuilder) {
    builder.label("label-field", LabelDefinitionConfig(format))
  }
}

/*
 * Marks the label's weight text field optional, so a label need not contain it.
 */
package com.instacart.shopper.scan.belritra

import com.belritra.datacapture.label.capture.WeightText

internal object WeightTextConfig : (WeightText.WeightTextBuilder) -> (Unit) {
  override fun invoke(builder: WeightText.WeightTextBuilder) {
    builder.isOptional(true)
  }
}

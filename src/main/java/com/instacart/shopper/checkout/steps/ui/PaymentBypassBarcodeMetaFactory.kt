/*
 * Builds the BarcodeMeta for a payment bypass card, sizing it from the encoding and the current
 * composition's resources and density.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints

data class PaymentBypassBarcodeMetaFactory(
  val encoding: BarcodeEncoding,
  val encodedValue: String,
  val encodingHints: BarcodeEncodingHints?
) {

  @Composable
  fun create(): PaymentBypassCardSpec.BarcodeMeta {

    // AZTEC and QR_CODE get a fixed 500 px square. Other formats take three quarters of the screen
    // width, so 1080 px gives 810.
    val width = if (encoding == BarcodeEncoding.AZTEC || encoding == BarcodeEncoding.QR_CODE) 500 else
      (LocalResources.current.displayMetrics.widthPixels) * 3 / 4

    // Non-square formats get an 88 dp height in pixels, for example 264 at density 3.
    val height = if (encoding == BarcodeEncoding.AZTEC || encoding == BarcodeEncoding.QR_CODE) 500 else
      LocalDensity.current.run { 88.dp.toPx().toInt() }

    return PaymentBypassCardSpec.BarcodeMeta(width, height, encoding, encodingHints, encodedValue)
  }

}

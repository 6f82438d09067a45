/*
 * Names the two barcode encoders, read from the JSON strings zxing and font_databar.
 */
package com.instacart.shopper.data.scan

import com.squareup.moshi.Json

enum class BarcodeEncoder {
  @Json(name = "zxing")
  ZXING,

  @Json(name = "font_databar")
  FONT_DATABAR
}

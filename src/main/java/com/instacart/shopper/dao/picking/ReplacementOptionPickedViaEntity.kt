/*
 * Moshi-serialized form of how an option was picked: a type tag plus an optional barcode.
 */
package com.instacart.shopper.dao.picking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplacementOptionPickedViaEntity(
  val type: ReplacementOptionPickedViaType,
  val barcode: SelectReplacementBarcodeEntity?
)

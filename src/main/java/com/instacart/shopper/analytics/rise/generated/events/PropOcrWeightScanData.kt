/*
 * Wraps the barcode, weight and encoding string from an OCR weight scan as an analytics property
 * that compares by value and converts to the generated Wire message of the same name. toProtobuf
 * passes the three fields by position, so their order must match the proto constructor's
 * parameters.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.squareup.wire.Message

public class PropOcrWeightScanData(
  /**
   * The barcode scanned from the OCR result
   */
  public val ocrWeightScanBarcode: String,
  /**
   * The weight scanned from the OCR result
   */
  public val ocrWeightScanWeight: String?,
  public val barcodeEncodingString: String?,
) : BaseMessage(), IBaseProp {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropOcrWeightScanData) return false

    if (ocrWeightScanBarcode != other.ocrWeightScanBarcode) return false

    if (ocrWeightScanWeight != other.ocrWeightScanWeight) return false

    if (barcodeEncodingString != other.barcodeEncodingString) return false

    return true
  }

  override fun hashCode(): Int {
    // Each later field is folded in as 31 * result + hash, and a null field adds 0. For example, a
    // barcode hashing to 1 with both other fields null gives 31 * (31 * 1 + 0) + 0 = 961.
    var result = ocrWeightScanBarcode.hashCode()
    result = 31 * result + (ocrWeightScanWeight?.hashCode() ?: 0)
    result = 31 * result + (barcodeEncodingString?.hashCode() ?: 0)
    return result
  }

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.PropOcrWeightScanData(
    ocrWeightScanBarcode,
    ocrWeightScanWeight,
    barcodeEncodingString,
  )

  override fun toString(): String =
      "PropOcrWeightScanData(ocrWeightScanBarcode=$ocrWeightScanBarcode, ocrWeightScanWeight=$ocrWeightScanWeight, barcodeEncodingString=$barcodeEncodingString)"
}

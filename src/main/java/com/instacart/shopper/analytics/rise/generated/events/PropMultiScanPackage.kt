/*
 * Records one scanned package, its barcode text and entered weight, as an analytics property and
 * converts it to the generated protobuf message. The proto also has an autofilled weight that this
 * class never takes; hashCode, toString and the proto all use a fixed 0.0 for it.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp

public class PropMultiScanPackage(
  public val weightInput: Double,
  public val scannedBarcodeString: String,
) : BaseMessage(),
    IBaseProp {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropMultiScanPackage) return false

    // Barcode text is checked first, so the weight comparison runs only when the barcodes match;
    // weights count as equal when compareTo returns 0.
    return this.scannedBarcodeString == other.scannedBarcodeString &&
        this.weightInput.compareTo(other.weightInput) == 0
  }

  override fun hashCode(): Int {
    var result = scannedBarcodeString.hashCode()
    result = 31 * result + weightInput.hashCode()
    // autofilledWeight is always 0.0
    result = 31 * result + 0.0.hashCode()
    return result
  }

  /**
   * Prints the fixed autofilledWeight alongside the two real values.
   */
  override fun toString(): String = "PropMultiScanPackage(scannedBarcodeString=$scannedBarcodeString, weightInput=$weightInput, autofilledWeight=0.0)"

  /**
   * Both real values are copied as given, and the proto's autofilled weight is filled with a
   * constant 0.0.
   */
  override fun toProtobuf(): com.instacart.shopper.analytics.rise.generated.protos.PropMultiScanPackage =
      com.instacart.shopper.analytics.rise.generated.protos.PropMultiScanPackage(
    scanned_barcode_string = this.scannedBarcodeString,
    weight_input = this.weightInput,
    autofilled_weight = 0.0,
  )
}

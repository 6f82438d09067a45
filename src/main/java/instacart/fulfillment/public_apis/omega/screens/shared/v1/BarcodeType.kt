/*
 * Maps barcode symbologies to the integer values stored in protobuf messages, and provides the
 * adapter that reads and writes them as proto3 enum fields. The adapter turns each integer into a
 * constant through fromValue. It is given BARCODE_TYPE_UNKNOWN (0) as its default, the value
 * proto3 takes when the field is absent.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BarcodeType(
  override val value: Int
) : WireEnum {
  BARCODE_TYPE_UNKNOWN(0),
  BARCODE_TYPE_CODE128(1),
  BARCODE_TYPE_CODE25_INTERLEAVED(2),
  BARCODE_TYPE_CODE39(3),
  BARCODE_TYPE_EAN13(4),
  BARCODE_TYPE_EAN8(5),
  BARCODE_TYPE_GS1_DATABAR(6),
  BARCODE_TYPE_GS1_DATABAR_EXPANDED(7),
  BARCODE_TYPE_GS1_DATABAR_LIMITED(8),
  BARCODE_TYPE_PDF417(9),
  BARCODE_TYPE_UPCA(10),
  BARCODE_TYPE_UPCE(11),
  BARCODE_TYPE_QR(12),
  BARCODE_TYPE_AZTEC(13),
  BARCODE_TYPE_DATAMATRIX(14);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BarcodeType> = object : EnumAdapter<BarcodeType>(
      BarcodeType::class,
      Syntax.PROTO_3,
      BARCODE_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): BarcodeType? = BarcodeType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BarcodeType? = when (value) {
      0 -> BARCODE_TYPE_UNKNOWN
      1 -> BARCODE_TYPE_CODE128
      2 -> BARCODE_TYPE_CODE25_INTERLEAVED
      3 -> BARCODE_TYPE_CODE39
      4 -> BARCODE_TYPE_EAN13
      5 -> BARCODE_TYPE_EAN8
      6 -> BARCODE_TYPE_GS1_DATABAR
      7 -> BARCODE_TYPE_GS1_DATABAR_EXPANDED
      8 -> BARCODE_TYPE_GS1_DATABAR_LIMITED
      9 -> BARCODE_TYPE_PDF417
      10 -> BARCODE_TYPE_UPCA
      11 -> BARCODE_TYPE_UPCE
      12 -> BARCODE_TYPE_QR
      13 -> BARCODE_TYPE_AZTEC
      14 -> BARCODE_TYPE_DATAMATRIX
      else -> null
    }
  }
}

package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of barcode scanned for an item weighed on a digital scale.
 */
enum class DigitalScaleScanType(
  override val value: Int,
) : WireEnum {
  /**
   * 0 is the identity value passed to the adapter, so a field set to
   * DIGITAL_SCALE_SCAN_TYPE_UNKNOWN is treated as unset and not written.
   */
  DIGITAL_SCALE_SCAN_TYPE_UNKNOWN(0),
  DIGITAL_SCALE_SCAN_TYPE_2_PRICE(1),
  DIGITAL_SCALE_SCAN_TYPE_2_WEIGHT(2),
  DIGITAL_SCALE_SCAN_TYPE_GS1DATABAR(3),
  /**
   * If an Item does not have a barcode that needs to be scanned.
   */
  DIGITAL_SCALE_SCAN_TYPE_NONE(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DigitalScaleScanType> = object : EnumAdapter<DigitalScaleScanType>(
      DigitalScaleScanType::class,
      Syntax.PROTO_3,
      DIGITAL_SCALE_SCAN_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): DigitalScaleScanType? = DigitalScaleScanType.fromValue(value)
    }

    /**
     * Any number outside 0–4 yields null. A new constant needs its own branch here, or incoming
     * values for it decode as null.
     */
    @JvmStatic
    fun fromValue(value: Int): DigitalScaleScanType? = when (value) {
      0 -> DIGITAL_SCALE_SCAN_TYPE_UNKNOWN
      1 -> DIGITAL_SCALE_SCAN_TYPE_2_PRICE
      2 -> DIGITAL_SCALE_SCAN_TYPE_2_WEIGHT
      3 -> DIGITAL_SCALE_SCAN_TYPE_GS1DATABAR
      4 -> DIGITAL_SCALE_SCAN_TYPE_NONE
      else -> null
    }
  }
}

/*
 * Lists the check steps as a proto3 enum with wire numbers 0 to 3. The companion ADAPTER maps
 * numbers to constants through fromValue.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ReceiptCheckStep(
  override val value: Int,
) : WireEnum {
  /**
   * The numbers in parentheses are what goes on the wire, so changing one changes how existing
   * data decodes.
   */
  RECEIPT_CHECK_STEP_UNKNOWN(0),
  RECEIPT_CHECK_STEP_RECEIPT_PHOTO(1),
  RECEIPT_CHECK_STEP_RECEIPT_BARCODE(2),
  RECEIPT_CHECK_STEP_BAG_COUNT(3),
  ;

  public companion object {
    /**
     * RECEIPT_CHECK_STEP_UNKNOWN is the identity value, the proto3 default for number 0.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReceiptCheckStep> = object : EnumAdapter<ReceiptCheckStep>(
      ReceiptCheckStep::class, 
      Syntax.PROTO_3,
      RECEIPT_CHECK_STEP_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ReceiptCheckStep? = ReceiptCheckStep.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 3, such as 7. EnumAdapter then raises
     * EnumConstantNotFoundException, which ReceiptCheckOrderDelivery's decode catches.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ReceiptCheckStep? = when (value) {
      0 -> RECEIPT_CHECK_STEP_UNKNOWN
      1 -> RECEIPT_CHECK_STEP_RECEIPT_PHOTO
      2 -> RECEIPT_CHECK_STEP_RECEIPT_BARCODE
      3 -> RECEIPT_CHECK_STEP_BAG_COUNT
      else -> null
    }
  }
}

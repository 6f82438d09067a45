/*
 * Lists the kinds of value a partner action result can carry and maps each one to its protobuf
 * integer, 0 through 8, in both directions. ADAPTER reads and writes the enum as those integers
 * through fromValue, with UNKNOWN (0) as the default value.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PartnerActionResultValueType(
  override val value: Int,
) : WireEnum {
  PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN(0),
  PARTNER_ACTION_RESULT_VALUE_TYPE_STRING(1),
  PARTNER_ACTION_RESULT_VALUE_TYPE_NUMBER(2),
  PARTNER_ACTION_RESULT_VALUE_TYPE_IMAGES(3),
  PARTNER_ACTION_RESULT_VALUE_TYPE_SINGLE_CHOICE(4),
  PARTNER_ACTION_RESULT_VALUE_TYPE_MULTIPLE_CHOICE(5),
  PARTNER_ACTION_RESULT_VALUE_TYPE_BOOLEAN(6),
  PARTNER_ACTION_RESULT_VALUE_TYPE_BARCODE(7),
  PARTNER_ACTION_RESULT_VALUE_TYPE_DATE(8),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerActionResultValueType> = object :
        EnumAdapter<PartnerActionResultValueType>(
      PartnerActionResultValueType::class,
      Syntax.PROTO_3,
      PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN
    ) {
      // Delegates to the companion fromValue, so the adapter and Kotlin callers share one mapping;
      // a null return marks an integer with no constant.
      override fun fromValue(`value`: Int): PartnerActionResultValueType? =
          PartnerActionResultValueType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PartnerActionResultValueType? = when (value) {
      0 -> PARTNER_ACTION_RESULT_VALUE_TYPE_UNKNOWN
      1 -> PARTNER_ACTION_RESULT_VALUE_TYPE_STRING
      2 -> PARTNER_ACTION_RESULT_VALUE_TYPE_NUMBER
      3 -> PARTNER_ACTION_RESULT_VALUE_TYPE_IMAGES
      4 -> PARTNER_ACTION_RESULT_VALUE_TYPE_SINGLE_CHOICE
      5 -> PARTNER_ACTION_RESULT_VALUE_TYPE_MULTIPLE_CHOICE
      6 -> PARTNER_ACTION_RESULT_VALUE_TYPE_BOOLEAN
      7 -> PARTNER_ACTION_RESULT_VALUE_TYPE_BARCODE
      8 -> PARTNER_ACTION_RESULT_VALUE_TYPE_DATE
      else -> null
    }
  }
}

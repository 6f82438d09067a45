/*
 * Defines the quality check categories as a proto3 enum, converted to and from wire numbers by the
 * companion ADAPTER with QUALITY_CHECK_TYPE_UNKNOWN (0) as the default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * This class represents types supported for quality check.
 */
enum class QualityCheckType(
  override val value: Int
) : WireEnum {
  QUALITY_CHECK_TYPE_UNKNOWN(0),

  QUALITY_CHECK_TYPE_MEAT(1),

  QUALITY_CHECK_TYPE_SEAFOOD(2),

  QUALITY_CHECK_TYPE_DAIRY(3),

  QUALITY_CHECK_TYPE_EGGS(4);

  companion object {
    /**
     * Delegates number lookup to fromValue; a null result there, for any number outside 0 to 4,
     * makes decoding throw EnumConstantNotFoundException.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<QualityCheckType> = object : EnumAdapter<QualityCheckType>(
      QualityCheckType::class,
      Syntax.PROTO_3,
      QUALITY_CHECK_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): QualityCheckType? = QualityCheckType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): QualityCheckType? = when (value) {
      0 -> QUALITY_CHECK_TYPE_UNKNOWN
      1 -> QUALITY_CHECK_TYPE_MEAT
      2 -> QUALITY_CHECK_TYPE_SEAFOOD
      3 -> QUALITY_CHECK_TYPE_DAIRY
      4 -> QUALITY_CHECK_TYPE_EGGS
      else -> null
    }
  }
}

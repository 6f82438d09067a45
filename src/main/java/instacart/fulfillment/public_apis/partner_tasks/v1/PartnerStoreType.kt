/*
 * Maps the integer stored for a store-format field to these constants and back for Wire's proto3
 * encoding. The ADAPTER hands lookups to fromValue, which knows only 0, 1 and 2.
 * PARTNER_STORE_TYPE_UNKNOWN (0) is the adapter's identity constant.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Describes whether the partner store is a large or small format store.
 */
enum class PartnerStoreType(
  override val `value`: Int
) : WireEnum {
  PARTNER_STORE_TYPE_UNKNOWN(0),
  /**
   * Large-format stores
   */
  PARTNER_STORE_TYPE_LARGE_FORMAT(1),
  /**
   * Small-format stores
   */
  PARTNER_STORE_TYPE_SMALL_FORMAT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PartnerStoreType> = object : EnumAdapter<PartnerStoreType>(
        PartnerStoreType::class,
        Syntax.PROTO_3,
        PARTNER_STORE_TYPE_UNKNOWN
    ) {
      // Delegating keeps a single number-to-constant table. A null result tells the adapter that
      // the number has no constant.
      override fun fromValue(`value`: Int): PartnerStoreType? = PartnerStoreType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PartnerStoreType? = when (value) {
      0 -> PARTNER_STORE_TYPE_UNKNOWN
      1 -> PARTNER_STORE_TYPE_LARGE_FORMAT
      2 -> PARTNER_STORE_TYPE_SMALL_FORMAT
      else -> null
    }
  }
}

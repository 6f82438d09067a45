/*
 * Defines the REQUEST_UNITS codes as a proto3 enum, read and written through the companion ADAPTER
 * with REQUEST_UNITS_UNKNOWN (0) as the default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RequestUnits(
  override val value: Int
) : WireEnum {
  REQUEST_UNITS_UNKNOWN(0),

  REQUEST_UNITS_LB(1),

  REQUEST_UNITS_KG(2),

  REQUEST_UNITS_EACH(3),

  REQUEST_UNITS_PACKAGE(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestUnits> = object : EnumAdapter<RequestUnits>(
      RequestUnits::class,
      Syntax.PROTO_3,
      REQUEST_UNITS_UNKNOWN
    ) {
      override fun fromValue(value: Int): RequestUnits? = RequestUnits.fromValue(value)
    }

    /**
     * Maps 0 to 4 to constants and anything else to null, which the adapter treats as an
     * unrecognized value.
     */
    @JvmStatic
    fun fromValue(value: Int): RequestUnits? = when (value) {
      0 -> REQUEST_UNITS_UNKNOWN
      1 -> REQUEST_UNITS_LB
      2 -> REQUEST_UNITS_KG
      3 -> REQUEST_UNITS_EACH
      4 -> REQUEST_UNITS_PACKAGE
      else -> null
    }
  }
}

/*
 * Lists the three states, numbered 0 to 2, that ItemInvalidStatus.status holds. ADAPTER reads and
 * writes them as protobuf integers, with INVALID_STATUS_UNKNOWN as the proto3 default.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class InvalidStatus(
  override val `value`: Int
) : WireEnum {
  INVALID_STATUS_UNKNOWN(0),

  INVALID_STATUS_WARN(1),

  INVALID_STATUS_BLOCK(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InvalidStatus> = object : EnumAdapter<InvalidStatus>(
      InvalidStatus::class,
      Syntax.PROTO_3,
      INVALID_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): InvalidStatus? = InvalidStatus.fromValue(value)
    }

    /**
     * Returns null for any number outside 0..2.
     */
    @JvmStatic
    fun fromValue(`value`: Int): InvalidStatus? = when (value) {
      0 -> INVALID_STATUS_UNKNOWN
      1 -> INVALID_STATUS_WARN
      2 -> INVALID_STATUS_BLOCK
      else -> null
    }
  }
}

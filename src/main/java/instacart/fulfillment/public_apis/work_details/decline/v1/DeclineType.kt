/*
 * Lists the decline kinds as protobuf enum constants, each tied to its numeric wire value. The
 * companion ADAPTER maps numbers to constants through fromValue, which returns null for any number
 * outside 0 to 2. DECLINE_TYPE_UNKNOWN (0) is the proto3 identity value given to the adapter.
 */
package instacart.fulfillment.public_apis.work_details.decline.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DeclineType(
  override val `value`: Int,
) : WireEnum {
  DECLINE_TYPE_UNKNOWN(0),
  DECLINE_TYPE_EXPIRED(1),
  DECLINE_TYPE_DECLINE(2),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeclineType> = object : EnumAdapter<DeclineType>(
      DeclineType::class,
      Syntax.PROTO_3,
      DECLINE_TYPE_UNKNOWN) {
      // Delegates to the companion fromValue so that both lookups share one mapping.
      override fun fromValue(`value`: Int): DeclineType? = DeclineType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DeclineType? = when (value) {
      0 -> DECLINE_TYPE_UNKNOWN
      1 -> DECLINE_TYPE_EXPIRED
      2 -> DECLINE_TYPE_DECLINE
      else -> null
    }
  }
}

/*
 * Maps proto3 event-info type numbers to enum constants, with 0 as the default. ADAPTER sends its
 * lookups through fromValue, so both share one mapping.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class EventInfoType(
  override val `value`: Int,
) : WireEnum {
  EVENT_INFO_TYPE_UNKNOWN(0),
  EVENT_INFO_TYPE_BATCH_COMPLETE(1),
  ;

  public companion object {
    /**
     * EVENT_INFO_TYPE_UNKNOWN is passed to the adapter as the identity value, which proto3 leaves
     * unwritten.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventInfoType> = object :
        EnumAdapter<EventInfoType>(
          EventInfoType::class,
          Syntax.PROTO_3,
          EVENT_INFO_TYPE_UNKNOWN
        ) {
      public override fun fromValue(`value`: Int): EventInfoType? = EventInfoType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): EventInfoType? = when (value) {
      0 -> EVENT_INFO_TYPE_UNKNOWN
      1 -> EVENT_INFO_TYPE_BATCH_COMPLETE
      else -> null
    }
  }
}

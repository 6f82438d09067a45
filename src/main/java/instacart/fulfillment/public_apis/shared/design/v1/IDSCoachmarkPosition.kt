/*
 * Lists where a coachmark sits relative to its anchor, with fixed wire numbers 0 to 2. ADAPTER
 * reads and writes it as a proto3 enum, falling back to IDS_COACHMARK_POSITION_UNKNOWN.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class IDSCoachmarkPosition(
  override val value: Int,
) : WireEnum {
  IDS_COACHMARK_POSITION_UNKNOWN(0),
  IDS_COACHMARK_POSITION_BELOW_ANCHOR(1),
  IDS_COACHMARK_POSITION_ABOVE_ANCHOR(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IDSCoachmarkPosition> = object : EnumAdapter<IDSCoachmarkPosition>(
        IDSCoachmarkPosition::class,
        Syntax.PROTO_3,
        IDS_COACHMARK_POSITION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): IDSCoachmarkPosition? =
          IDSCoachmarkPosition.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): IDSCoachmarkPosition? = when (value) {
      0 -> IDS_COACHMARK_POSITION_UNKNOWN
      1 -> IDS_COACHMARK_POSITION_BELOW_ANCHOR
      2 -> IDS_COACHMARK_POSITION_ABOVE_ANCHOR
      else -> null
    }
  }
}

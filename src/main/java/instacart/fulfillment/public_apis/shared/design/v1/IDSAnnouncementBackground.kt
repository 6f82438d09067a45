/*
 * Defines a proto3 enum of four announcement background styles numbered 0 to 3, with a Wire
 * adapter that converts between those numbers and the constants. The adapter's fromValue delegates
 * to the companion fromValue, where any other number yields null.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class IDSAnnouncementBackground(
  override val `value`: Int,
) : WireEnum {
  IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN(0),
  IDS_ANNOUNCEMENT_BACKGROUND_STANDARD(1),
  IDS_ANNOUNCEMENT_BACKGROUND_SUBTLE(2),
  IDS_ANNOUNCEMENT_BACKGROUND_PLUS(3),
  ;

  public companion object {
    /**
     * UNKNOWN is passed as the identity value, the proto3 default for this enum.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSAnnouncementBackground> = object :
        EnumAdapter<IDSAnnouncementBackground>(
      IDSAnnouncementBackground::class,
      Syntax.PROTO_3,
      IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): IDSAnnouncementBackground? =
          IDSAnnouncementBackground.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IDSAnnouncementBackground? = when (value) {
      0 -> IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN
      1 -> IDS_ANNOUNCEMENT_BACKGROUND_STANDARD
      2 -> IDS_ANNOUNCEMENT_BACKGROUND_SUBTLE
      3 -> IDS_ANNOUNCEMENT_BACKGROUND_PLUS
      else -> null
    }
  }
}

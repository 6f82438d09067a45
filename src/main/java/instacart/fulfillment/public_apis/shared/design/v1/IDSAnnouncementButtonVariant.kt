/*
 * Defines a proto3 enum of three announcement button variants numbered 0 to 2, with a Wire adapter
 * that maps numbers to constants. The adapter's fromValue reuses the companion fromValue, which
 * returns null for any number outside 0 to 2.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class IDSAnnouncementButtonVariant(
  override val `value`: Int,
) : WireEnum {
  IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN(0),
  IDS_ANNOUNCEMENT_BUTTON_VARIANT_STANDARD(1),
  IDS_ANNOUNCEMENT_BUTTON_VARIANT_PLUS(2),
  ;

  public companion object {
    /**
     * UNKNOWN serves as the identity value, the proto3 default for this enum.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSAnnouncementButtonVariant> = object :
        EnumAdapter<IDSAnnouncementButtonVariant>(
      IDSAnnouncementButtonVariant::class,
      Syntax.PROTO_3,
      IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): IDSAnnouncementButtonVariant? =
          IDSAnnouncementButtonVariant.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IDSAnnouncementButtonVariant? = when (value) {
      0 -> IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN
      1 -> IDS_ANNOUNCEMENT_BUTTON_VARIANT_STANDARD
      2 -> IDS_ANNOUNCEMENT_BUTTON_VARIANT_PLUS
      else -> null
    }
  }
}

/*
 * Lists three outcome codes with their proto3 integer values, and provides ADAPTER, which reads
 * and writes them as protobuf enums.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ResolutionType(
  override val value: Int,
) : WireEnum {
  RESOLUTION_TYPE_UNKNOWN(0),

  RESOLUTION_TYPE_TOP_BUTTON_CLICKED(1),

  RESOLUTION_TYPE_BOTTOM_BUTTON_CLICKED(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResolutionType> = object : EnumAdapter<ResolutionType>(
      ResolutionType::class,
      Syntax.PROTO_3,
      ResolutionType.RESOLUTION_TYPE_UNKNOWN
    ) {
      // Delegates to the companion lookup so both paths map numbers the same way.
      override fun fromValue(value: Int): ResolutionType? = ResolutionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ResolutionType? = when (value) {
      0 -> RESOLUTION_TYPE_UNKNOWN
      1 -> RESOLUTION_TYPE_TOP_BUTTON_CLICKED
      2 -> RESOLUTION_TYPE_BOTTOM_BUTTON_CLICKED
      else -> null
    }
  }
}

/*
 * IconType lists the icon kinds with wire numbers 0 to 3, and ICON_TYPE_UNKNOWN is the proto3
 * default. ADAPTER maps wire integers to constants through fromValue.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class IconType(
  override val value: Int,
) : WireEnum {
  /**
   * No selection; the default value.
   */
  ICON_TYPE_UNKNOWN(0),
  ICON_TYPE_HELP(1),
  ICON_TYPE_BACK(2),
  ICON_TYPE_CLOSE(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IconType> = object : EnumAdapter<IconType>(
      IconType::class, 
      Syntax.PROTO_3, 
      ICON_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): IconType? = IconType.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 3. When that happens, the enum adapter rejects the
     * value, and Icon's decode catches that rejection.
     */
    @JvmStatic
    fun fromValue(value: Int): IconType? = when (value) {
      0 -> ICON_TYPE_UNKNOWN
      1 -> ICON_TYPE_HELP
      2 -> ICON_TYPE_BACK
      3 -> ICON_TYPE_CLOSE
      else -> null
    }
  }
}

/*
 * Lists the help types with their wire numbers. ADAPTER converts them using HELP_TYPE_UNKNOWN as
 * its default, and it looks numbers up through fromValue.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class HelpType(
  override val `value`: Int,
) : WireEnum {
  HELP_TYPE_UNKNOWN(0),
  HELP_TYPE_EMPTY_STATE(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HelpType> = object : EnumAdapter<HelpType>(
      HelpType::class, 
      Syntax.PROTO_3, 
      HELP_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): HelpType? = HelpType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): HelpType? = when (value) {
      0 -> HELP_TYPE_UNKNOWN
      1 -> HELP_TYPE_EMPTY_STATE
      else -> null
    }
  }
}

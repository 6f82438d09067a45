/*
 * Lists the takeover screen numbers used on the wire and maps raw ints back to constants. ADAPTER
 * reads and writes them as varints and treats TAKEOVER_SCREEN_UNKNOWN as the proto3 default.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class TakeoverScreen(
  override val `value`: Int
) : WireEnum {
  TAKEOVER_SCREEN_UNKNOWN(0),
  TAKEOVER_SCREEN_CLOCKING(1),
  ;

  public companion object {
    @JvmStatic
    public fun fromValue(`value`: Int): TakeoverScreen? = when (value) {
      0 -> TAKEOVER_SCREEN_UNKNOWN
      1 -> TAKEOVER_SCREEN_CLOCKING
      else -> null
    }

    @JvmField
    public val ADAPTER: ProtoAdapter<TakeoverScreen> = object : EnumAdapter<TakeoverScreen>(
      TakeoverScreen::class, 
      Syntax.PROTO_3, 
      TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): TakeoverScreen? = TakeoverScreen.fromValue(value)
    }
  }
}

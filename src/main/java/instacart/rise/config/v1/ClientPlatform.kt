/*
 * Lists client platforms as a proto3 enum whose value is the number sent on the wire. fromValue
 * maps a number back to its constant and returns null for anything outside 0 to 8. ADAPTER relies
 * on that lookup when decoding and names CLIENT_PLATFORM_UNKNOWN as the proto3 default.
 */
package instacart.rise.config.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ClientPlatform(
  override val value: Int,
) : WireEnum {
  CLIENT_PLATFORM_UNKNOWN(0),
  CLIENT_PLATFORM_IOS(1),
  CLIENT_PLATFORM_ANDROID(2),
  CLIENT_PLATFORM_WEB(3),
  CLIENT_PLATFORM_MOBILE_WEB_IOS(4),
  CLIENT_PLATFORM_MOBILE_WEB_ANDROID(5),
  CLIENT_PLATFORM_BACKEND_RUBY(6),
  CLIENT_PLATFORM_BACKEND_PYTHON(7),
  CLIENT_PLATFORM_BACKEND_GO(8),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientPlatform> = object : EnumAdapter<ClientPlatform>(
      ClientPlatform::class, 
      Syntax.PROTO_3, 
      CLIENT_PLATFORM_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): ClientPlatform? = ClientPlatform.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ClientPlatform? = when (`value`) {
      0 -> CLIENT_PLATFORM_UNKNOWN
      1 -> CLIENT_PLATFORM_IOS
      2 -> CLIENT_PLATFORM_ANDROID
      3 -> CLIENT_PLATFORM_WEB
      4 -> CLIENT_PLATFORM_MOBILE_WEB_IOS
      5 -> CLIENT_PLATFORM_MOBILE_WEB_ANDROID
      6 -> CLIENT_PLATFORM_BACKEND_RUBY
      7 -> CLIENT_PLATFORM_BACKEND_PYTHON
      8 -> CLIENT_PLATFORM_BACKEND_GO
      else -> null
    }
  }
}

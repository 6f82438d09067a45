/*
 * Lists the tab types with wire numbers 0 to 2. fromValue maps a number to its constant or returns
 * null, and ADAPTER uses it with UNKNOWN as the proto3 default.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class DiagnosticToolTabType(
  override val `value`: Int,
) : WireEnum {
  DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN(0),
  DIAGNOSTIC_TOOL_TAB_TYPE_LOCATION(1),
  DIAGNOSTIC_TOOL_TAB_TYPE_ACCOUNT(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DiagnosticToolTabType> = object :
        EnumAdapter<DiagnosticToolTabType>(DiagnosticToolTabType::class, Syntax.PROTO_3,
        DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN) {
      public override fun fromValue(`value`: Int): DiagnosticToolTabType? =
          DiagnosticToolTabType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DiagnosticToolTabType? = when (value) {
      0 -> DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN
      1 -> DIAGNOSTIC_TOOL_TAB_TYPE_LOCATION
      2 -> DIAGNOSTIC_TOOL_TAB_TYPE_ACCOUNT
      else -> null
    }
  }
}

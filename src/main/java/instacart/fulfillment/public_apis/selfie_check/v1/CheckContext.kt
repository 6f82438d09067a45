/*
 * Names the contexts a selfie check can run in as a proto3 enum with wire codes 0 to 3, and gives
 * Wire an adapter that maps those codes to constants.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Context in which a selfie check is being performed
 */
enum class CheckContext(
  override val value: Int
) : WireEnum {
  CONTEXT_UNKNOWN(0),

  DASHBOARD(1),

  BOT_PREVENTION(2),

  POTENTIAL_ATO(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckContext> = object : EnumAdapter<CheckContext>(
        CheckContext::class,
        Syntax.PROTO_3,
        CONTEXT_UNKNOWN
    ) {
      // Delegates to the companion lookup, so both paths share one code table.
      override fun fromValue(`value`: Int): CheckContext? = CheckContext.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): CheckContext? = when (value) {
      // Codes with no constant give null, and the adapter's decode reports that as
      // EnumConstantNotFoundException.
      0 -> CONTEXT_UNKNOWN
      1 -> DASHBOARD
      2 -> BOT_PREVENTION
      3 -> POTENTIAL_ATO
      else -> null
    }
  }
}

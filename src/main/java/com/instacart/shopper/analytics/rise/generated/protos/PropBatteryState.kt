/*
 * Encodes the device's charging state as a proto3 integer and decodes it back through one lookup
 * that the companion adapter uses.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Battery state.
 */
enum class PropBatteryState(
  override val value: Int,
) : WireEnum {
  PROP_BATTERY_STATE_UNKNOWN(0),

  PROP_BATTERY_STATE_UNPLUGGED(1),

  PROP_BATTERY_STATE_CHARGING(2),

  PROP_BATTERY_STATE_FULL(3),
  ;

  companion object {
    /**
     * Passing UNKNOWN as the identity makes it the default value, which is left out when a field
     * holding it is encoded.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PropBatteryState> = object : EnumAdapter<PropBatteryState>(
      PropBatteryState::class,
      Syntax.PROTO_3,
      PROP_BATTERY_STATE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBatteryState? = PropBatteryState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PropBatteryState? = when (value) {
      0 -> PROP_BATTERY_STATE_UNKNOWN
      1 -> PROP_BATTERY_STATE_UNPLUGGED
      2 -> PROP_BATTERY_STATE_CHARGING
      3 -> PROP_BATTERY_STATE_FULL
      else -> null
    }
  }
}

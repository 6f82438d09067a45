/*
 * Defines screen-action codes as a proto3 enum whose constant values are the integers carried on
 * the wire. ADAPTER encodes and decodes these codes and turns integers back into constants through
 * the companion's fromValue.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropScreenAction(
  override val value: Int
) : WireEnum {
  /**
   * Value 0 is also the adapter's identity constant, the proto3 default for an unset field.
   */
  PROP_SCREEN_ACTION_UNKNOWN(0),

  PROP_SCREEN_ACTION_LAUNCH(1),

  PROP_SCREEN_ACTION_FOREGROUND(2),

  PROP_SCREEN_ACTION_BACKGROUND(3),

  PROP_SCREEN_ACTION_CLOSE(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropScreenAction> = object : EnumAdapter<PropScreenAction>(
      PropScreenAction::class,
      Syntax.PROTO_3,
      PROP_SCREEN_ACTION_UNKNOWN
    ) {
      override fun fromValue(value: Int): PropScreenAction? = PropScreenAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropScreenAction? = when (value) {
      0 -> PROP_SCREEN_ACTION_UNKNOWN
      1 -> PROP_SCREEN_ACTION_LAUNCH
      2 -> PROP_SCREEN_ACTION_FOREGROUND
      3 -> PROP_SCREEN_ACTION_BACKGROUND
      4 -> PROP_SCREEN_ACTION_CLOSE
      else -> null
    }
  }
}

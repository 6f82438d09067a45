/*
 * Maps each recovery action to a fixed protobuf integer and back, so ADAPTER can read and write
 * this enum in proto3 messages. Encoding uses each member's value, and decoding goes through
 * fromValue, which covers only the listed numbers.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropRecoveryAction(
  override val `value`: Int,
) : WireEnum {
  PROP_RECOVERY_ACTION_UNKNOWN(0),
  PROP_RECOVERY_ACTION_APP_LAUNCH(1),
  PROP_RECOVERY_ACTION_FOREGROUND(2),
  PROP_RECOVERY_ACTION_NETWORK(3),
  ;

  public companion object {
    /**
     * Exposed as a plain static field for Java callers; the zero member is passed as the identity,
     * the proto3 default value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PropRecoveryAction> = object : EnumAdapter<PropRecoveryAction>(
      PropRecoveryAction::class, 
      Syntax.PROTO_3, 
      PROP_RECOVERY_ACTION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropRecoveryAction? = PropRecoveryAction.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropRecoveryAction? = when (value) {
      0 -> PROP_RECOVERY_ACTION_UNKNOWN
      1 -> PROP_RECOVERY_ACTION_APP_LAUNCH
      2 -> PROP_RECOVERY_ACTION_FOREGROUND
      3 -> PROP_RECOVERY_ACTION_NETWORK
      else -> null
    }
  }
}

/*
 * Names the two choices on the batch decline confirmation as a proto3 enum with wire values 0 to
 * 2, plus UNKNOWN. The companion ADAPTER delegates int lookups to fromValue and uses UNKNOWN as
 * its default value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropBatchDeclineConfirmationAction(
  override val `value`: Int,
) : WireEnum {
  /**
   * Value 0 is the adapter's default constant.
   */
  PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN(0),
  PROP_BATCH_DECLINE_CONFIRMATION_ACTION_BACK_TO_BATCH(1),
  PROP_BATCH_DECLINE_CONFIRMATION_ACTION_CONFIRM_DECLINE(2),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropBatchDeclineConfirmationAction> = object :
        EnumAdapter<PropBatchDeclineConfirmationAction>(
      PropBatchDeclineConfirmationAction::class, 
      Syntax.PROTO_3, 
      PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBatchDeclineConfirmationAction?  =
          PropBatchDeclineConfirmationAction.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropBatchDeclineConfirmationAction? = when(value) {
      0 -> PROP_BATCH_DECLINE_CONFIRMATION_ACTION_UNKNOWN
      1 -> PROP_BATCH_DECLINE_CONFIRMATION_ACTION_BACK_TO_BATCH
      2 -> PROP_BATCH_DECLINE_CONFIRMATION_ACTION_CONFIRM_DECLINE
      else -> null
    }
  }
}

/*
 * Names the cancellable states of a batch as a proto3 enum with wire values 0 to 3, and maps ints
 * to constants. The companion ADAPTER delegates every int lookup to fromValue and treats the
 * UNKNOWN constant as its default value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropBatchCancellableState(
  override val `value`: Int,
) : WireEnum {
  /**
   * Value 0 is the adapter's default constant.
   */
  PROP_BATCH_CANCELLABLE_STATE_UNKNOWN(0),
  PROP_BATCH_CANCELLABLE_STATE_ALLOWED(1),
  PROP_BATCH_CANCELLABLE_STATE_NOT_ALLOWED_TIME(2),
  PROP_BATCH_CANCELLABLE_STATE_NOT_ALLOWED_ITEMS(3),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropBatchCancellableState> = object :
        EnumAdapter<PropBatchCancellableState>(
      PropBatchCancellableState::class, 
      Syntax.PROTO_3, 
      PROP_BATCH_CANCELLABLE_STATE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBatchCancellableState?  =
          PropBatchCancellableState.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropBatchCancellableState? = when(value) {
      0 -> PROP_BATCH_CANCELLABLE_STATE_UNKNOWN
      1 -> PROP_BATCH_CANCELLABLE_STATE_ALLOWED
      2 -> PROP_BATCH_CANCELLABLE_STATE_NOT_ALLOWED_TIME
      3 -> PROP_BATCH_CANCELLABLE_STATE_NOT_ALLOWED_ITEMS
      else -> null
    }
  }
}

/*
 * Names the kinds of declined-batch toast, declined or expired, as a proto3 enum with wire values
 * 0 to 2. The companion ADAPTER delegates int lookups to fromValue and uses UNKNOWN as its default
 * value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropBatchDeclinedToastType(
  override val `value`: Int,
) : WireEnum {
  /**
   * Value 0 is the adapter's default constant.
   */
  PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN(0),
  PROP_BATCH_DECLINED_TOAST_TYPE_DECLINED(1),
  PROP_BATCH_DECLINED_TOAST_TYPE_EXPIRED(2),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropBatchDeclinedToastType> = object :
        EnumAdapter<PropBatchDeclinedToastType>(
      PropBatchDeclinedToastType::class, 
      Syntax.PROTO_3, 
      PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBatchDeclinedToastType?  =
          PropBatchDeclinedToastType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropBatchDeclinedToastType? = when(value) {
      0 -> PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN
      1 -> PROP_BATCH_DECLINED_TOAST_TYPE_DECLINED
      2 -> PROP_BATCH_DECLINED_TOAST_TYPE_EXPIRED
      else -> null
    }
  }
}

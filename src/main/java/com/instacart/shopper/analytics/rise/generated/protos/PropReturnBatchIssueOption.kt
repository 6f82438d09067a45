/*
 * Lists the batch issue options a return can report, ties each to a fixed protobuf integer, and
 * converts between the two. ADAPTER handles proto3 encoding and decoding, reads numbers through
 * fromValue, and treats the zero member as the default value. Valid numbers run from 0 to 4.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropReturnBatchIssueOption(
  override val `value`: Int,
) : WireEnum {
  PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN(0),
  PROP_RETURN_BATCH_ISSUE_OPTION_STORE_CLOSED(1),
  PROP_RETURN_BATCH_ISSUE_OPTION_STORE_OUTAGE(2),
  PROP_RETURN_BATCH_ISSUE_OPTION_SOME_ITEMS_NOT_ACCEPTED(3),
  PROP_RETURN_BATCH_ISSUE_OPTION_ALL_ITEMS_NOT_ACCEPTED(4),
  /**
   * The lone semicolon ends the member list so that the companion object can follow.
   */
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropReturnBatchIssueOption> = object : EnumAdapter<PropReturnBatchIssueOption>(
      PropReturnBatchIssueOption::class, 
      Syntax.PROTO_3, 
      PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropReturnBatchIssueOption? = PropReturnBatchIssueOption.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropReturnBatchIssueOption? = when (value) {
      0 -> PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN
      1 -> PROP_RETURN_BATCH_ISSUE_OPTION_STORE_CLOSED
      2 -> PROP_RETURN_BATCH_ISSUE_OPTION_STORE_OUTAGE
      3 -> PROP_RETURN_BATCH_ISSUE_OPTION_SOME_ITEMS_NOT_ACCEPTED
      4 -> PROP_RETURN_BATCH_ISSUE_OPTION_ALL_ITEMS_NOT_ACCEPTED
      else -> null
    }
  }
}

/*
 * Lists the five batch issue options for returns, and each one converts to its protobuf
 * counterpart through the integer value it carries.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropReturnBatchIssueOption(val value: Int) {
  UNKNOWN(0),
  STORE_CLOSED(1),
  STORE_OUTAGE(2),
  SOME_ITEMS_NOT_ACCEPTED(3),
  ALL_ITEMS_NOT_ACCEPTED(4);
  /**
   * ALL_ITEMS_NOT_ACCEPTED looks up 4, and a value with no protobuf match falls back to the
   * unknown constant.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropReturnBatchIssueOption = com.instacart.shopper.analytics.rise.generated.protos.PropReturnBatchIssueOption.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropReturnBatchIssueOption.PROP_RETURN_BATCH_ISSUE_OPTION_UNKNOWN

  companion object
}

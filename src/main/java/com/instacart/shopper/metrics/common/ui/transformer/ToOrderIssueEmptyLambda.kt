/*
 * No-op click handler for order-issue thumbnails that carry no action.
 */
package com.instacart.shopper.metrics.common.ui.transformer

internal object ToOrderIssueEmptyLambda : () -> Unit {
  override fun invoke() {}
}

/*
 * Sheet action that does nothing when invoked, shared as one object.
 */
package com.instacart.shopper.delivering.activedelivery

internal object MoveItemSheetNoOpAction : () -> Unit {
  override fun invoke() {
  }
}

/*
 * Click handler for the done sheet that does nothing when invoked.
 */
package com.instacart.shopper.delivering.activedelivery

private  object MoveItemDoneSheetNoOpAction : () -> Unit {
  override fun invoke() {
  }
}

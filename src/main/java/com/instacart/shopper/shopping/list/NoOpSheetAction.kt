package com.instacart.shopper.shopping.list

// Sheet callback that does nothing
internal object NoOpSheetAction : () -> Unit {
  /**
   * For slots that require a callback but need no effect.
   */
  override fun invoke() {}
}

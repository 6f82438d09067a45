/*
 * Immutable view state for the verify-items screen; the defaults describe a loading screen with no
 * content, a disabled button and no error.
 */
package com.instacart.shopper.checkout.verify.items

data class CheckoutVerifyItemsState(
  val isLoading: Boolean = true,
  val title: String = "",
  val subtitle: String = "",
  val categories: List<ItemCategory> = emptyList(),
  val primaryButtonText: String = "",
  val buttonEnabled: Boolean = false,
  val throwable: Throwable? = null,
) {
  /**
   * One titled group of items, flagged when it holds recalled items.
   */
  data class ItemCategory (
    val name: String,
    val hasRecalledItems: Boolean,
    val items: List<VerifyItem>,
  ) {
    data class VerifyItem (
      val imageUrl: String,
      val name: String,
      val subtitle: String,
    )
  }

}

package com.instacart.shopper.head.to.store.ui.composables

// Content type for the item summary rows; every row has a null content type.
internal class ItemSummaryItemKey(
  private val items: ArrayList<*>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // Indexing first makes an out-of-range index throw instead of returning null.
    items[index]
    return null
  }
}

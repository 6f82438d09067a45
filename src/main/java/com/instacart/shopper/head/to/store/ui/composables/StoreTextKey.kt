package com.instacart.shopper.head.to.store.ui.composables

import com.instacart.shopper.head.to.store.models.StoreText

// Content type for the store text rows; every row has a null content type.
internal class StoreTextKey(
  private val items: List<StoreText>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // Indexing first makes an out-of-range index throw instead of returning null.
    items[index]
    return null
  }
}

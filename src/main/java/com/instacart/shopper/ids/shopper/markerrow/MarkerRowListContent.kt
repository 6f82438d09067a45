/*
 * Wraps a MarkerRowSpec as a function over LazyListScope, usable as lazy-list content.
 */
package com.instacart.shopper.ids.shopper.markerrow

import androidx.compose.foundation.lazy.LazyListScope

internal class MarkerRowListContent(private val spec: MarkerRowSpec) : (LazyListScope) -> Unit {
  override operator fun invoke(scope: LazyListScope) {
    throw NullPointerException()
  }
}

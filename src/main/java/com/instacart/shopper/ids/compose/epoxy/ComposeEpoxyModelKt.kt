/*
 * Adds a ComposeEpoxyModel under the given id to this controller, passing the vararg items to
 * content as its spec array.
 */
package com.instacart.shopper.ids.compose.epoxy

import androidx.compose.runtime.Composable
import com.airbnb.epoxy.EpoxyController

fun EpoxyController.composableInterop(
  id: String,
  vararg items: Any?,
  content: @Composable (Array<out Any?>) -> Unit
) {
  ComposeEpoxyModel(
    spec = items,
    isMatchParent = false,
    composeFunction = content
  )
    .id(id)
    .addTo(this)
}

/*
 * A click handler that flips the given boolean state on each call, so a preview can expand and
 * collapse.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.runtime.MutableState

internal class PreviewSpecsToggleExpanded(
  private val isExpanded: MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
    isExpanded.value = !isExpanded.value
  }
}

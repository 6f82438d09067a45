/*
 * The same flip as the first toggle, kept separate for a second expandable state in a preview.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.runtime.MutableState

internal class PreviewSpecsToggleSecondExpanded(private val isExpanded: MutableState<Boolean>) :
  () -> Unit {

  override fun invoke() {
    isExpanded.value = !isExpanded.value
  }
}

/*
 * Bundles a throwable with a primary button label and click handler, so an error alert can be
 * drawn later: Content passes all three values to ShopperAlert.
 */
package com.instacart.shopper.core.errors.compose

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.utils.android.R

data class ErrorContentSpec(
  val throwable: Throwable,
  val primaryActionLabel: ResourceText,
  val onPrimaryAction: () -> Unit
) {
  /**
   * Uses the ok string resource as the button label, the same default that toErrorSpec applies.
   */
  constructor(e: Throwable, function: () -> Unit) : this(e, ResourceText(R.string.ok), function)

  @Composable
  fun Content() {
    ShopperAlert(
      throwable = throwable,
      primaryActionLabel = primaryActionLabel,
      onPrimaryClick = onPrimaryAction
    )
  }
}

/**
 * Builds the same spec as the two-argument constructor, but is called on the throwable itself.
 */
fun Throwable.toErrorSpec(
  onPrimaryAction: () -> Unit
): ErrorContentSpec {
  return ErrorContentSpec(
    throwable = this,
    primaryActionLabel = ResourceText(R.string.ok),
    onPrimaryAction = onPrimaryAction
  )
}

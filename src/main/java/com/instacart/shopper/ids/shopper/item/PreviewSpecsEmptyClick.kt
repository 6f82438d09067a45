/*
 * A click handler that does nothing, for preview specs that need an `onClick`.
 */
package com.instacart.shopper.ids.shopper.item

internal object PreviewSpecsEmptyClick : () -> Unit {

  override fun invoke() {}
}

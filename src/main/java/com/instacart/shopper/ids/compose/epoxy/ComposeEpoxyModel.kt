/*
 * Hosts a composable inside an Epoxy list: each view is a ComposeView that renders spec inside
 * ShopperTheme on bind, and its composition is released on unbind or window detach.
 */
package com.instacart.shopper.ids.compose.epoxy

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.airbnb.epoxy.EpoxyModelWithView
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme

class ComposeEpoxyModel<T>(
  val spec: T,
  val isMatchParent: Boolean = false,
  val composeFunction: @Composable (T) -> Unit
) : EpoxyModelWithView<ComposeView>() {

  override fun buildView(parent: ViewGroup): ComposeView {
    return ComposeView(parent.context).apply {
      // Also frees the composition when the view tree lifecycle is destroyed, beyond the manual
      // disposals below.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
    }
  }

  override fun bind(view: ComposeView) {
    // Full size is forced only when asked; otherwise the view's layout params are left as they
    // are.
    if (isMatchParent) {
      view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }
    view.setContent {
      ShopperTheme {
        composeFunction(spec)
      }
    }
  }

  override fun unbind(view: ComposeView) {
    view.disposeComposition()
  }

  override fun onViewDetachedFromWindow(view: ComposeView) {
    view.disposeComposition()
  }

  /**
   * Compares only spec, not composeFunction or isMatchParent, so two models with equal specs count
   * as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ComposeEpoxyModel<*>) return false

    if (spec != other.spec) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (spec?.hashCode() ?: 0)
    return result
  }
}

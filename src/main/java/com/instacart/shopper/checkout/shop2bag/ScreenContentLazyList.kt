/*
 * Lazy-list builder that adds four items in a fixed order: ScreenContentItem1, a Spacer8 gap,
 * ScreenContentItem2 built from state, data bar, consumer and list state, then ScreenContentItem3
 * for the step.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import com.instacart.shopper.scan.DataBar

internal class ScreenContentLazyList(
  val viewState: Shop2BagState,
  val step: Shop2BagStep,
  val dataBar: DataBar,
  val eventConsumer: (Shop2BagEvent) -> Unit,
  val listState: LazyListState
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    // Each item builds a fresh wrapper instance when composed and invokes it with that item's
    // LazyItemScope.
    scope.item { ScreenContentItem1(step, viewState).invoke(this) }
    scope.item { Spacer(Modifier.height(Spacer8)) }
    scope.item { ScreenContentItem2(viewState, step, dataBar, eventConsumer, listState).invoke(this) }
    scope.item { ScreenContentItem3(step).invoke(this) }
  }
}

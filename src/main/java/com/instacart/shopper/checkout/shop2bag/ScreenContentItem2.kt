package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.instacart.shopper.scan.DataBar

/**
 * The step's pager in one lazy item; the list state is handed on for the pager's scroll effect.
 */
internal class ScreenContentItem2(
  val viewState: Shop2BagState,
  val step: Shop2BagStep,
  val dataBar: DataBar,
  val eventConsumer: (Shop2BagEvent) -> Unit,
  val listState: LazyListState
) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override operator fun invoke(scope: LazyItemScope) {
    with(scope) {
      Pager(
        state = viewState,
        template = step,
        dataBar = dataBar,
        eventConsumer = eventConsumer,
        appBarState = listState,
      )
    }
  }
}

/*
 * Renders the done-items screen from a DoneItemsState and sends user actions back through
 * eventConsumer. One collapsing scroll behavior is shared by the top bar and the scaffold's
 * nested-scroll modifier, so scrolling the list drives the bar's collapse. Loading and error
 * overlays come from state, and dismissing the error emits DismissError. The list shows a filter
 * row, then only the done items whose shouldDisplay is true.
 */
package com.instacart.shopper.automate.picking.done_items.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.automate.picking.done_items.DoneItemsEvent
import com.instacart.shopper.automate.picking.done_items.DoneItemsState
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun DoneItemsScaffold(state: DoneItemsState, eventConsumer: (DoneItemsEvent) -> Unit) {
  // Created once per composition and passed both to the top bar and to the nestedScroll modifier
  // below, which is what links list scrolling to the bar's collapse.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()
  ShopperScaffold(
    topBar = {
      // Title and description are drawn in the collapsing content area below the bar
      TopNavigationDefault({}, {}, scrollBehavior) {
        Column {
          // The title carries the top keyline and the description has zero bottom padding, so the
          // two stack inside the bar with no extra gap.
          ScreenTitle(state.screenTitle, modifier = Modifier.padding(start = Keyline, top = Keyline, end = Keyline))
          ScreenDescription(state.screenDescription, modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 0.dp))
        }
      }
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = state.isLoading.toLoadingSpec(),
    errorContentSpec = state.throwable?.toErrorSpec(onPrimaryAction = { eventConsumer(DoneItemsEvent.DismissError()) }),
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    LazyColumn {
      val doneItems = state.doneItems
      // Gives -1 when no item displays, so no item is treated as last. For [shown, shown, hidden]
      // it gives 1, so item 1 is last even though item 2 exists.
      val lastDisplayedIndex = doneItems.indexOfLast { it.shouldDisplay }
      item {
        ItemFiltersRow(state.itemFilters, modifier = Modifier
          .padding(vertical = 12.dp), eventConsumer)
      }
      // Hidden items still take a slot but emit nothing, which keeps indexes aligned with
      // doneItems for the lastDisplayedIndex comparison.
      itemsIndexed(doneItems) { index, item ->
        if (item.shouldDisplay) {
          // The divider check uses the index of the last item whose shouldDisplay is true.
          DoneItem(item, isLastItem = index == lastDisplayedIndex)
        }
      }
    }
  }
}

@Composable
private fun ScreenTitle(text: String?, modifier: Modifier = Modifier) {
  // A null title renders as empty text rather than failing.
  Text(text = text.orEmpty(), modifier, style = TextStyleSpec.Title, color = ColorSpec.SystemGrayscale80.value)
}

@Composable
private fun ScreenDescription(text: String?, modifier: Modifier = Modifier) {
  Text(text = text.orEmpty(), modifier, style = TextStyleSpec.BodyRegular, color = ColorSpec.SystemGrayscale60.value)
}

@Preview(device = Devices.PIXEL_3A, showSystemUi = true)
@Composable
private fun DoneItemsScaffoldPreview() {
  PreviewThemeShopper {
    // The empty trailing lambda drops every event in the preview.
    DoneItemsScaffold(DoneItemsPreviewContent.doneItemsState) {
    }
  }
}

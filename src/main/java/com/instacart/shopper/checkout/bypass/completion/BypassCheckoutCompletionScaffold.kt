/*
 * Renders the bypass checkout completion screen from a completion state and a top navigation
 * state. The top bar shows up to two trailing icons and the optional title. The scaffold turns the
 * loading flag and error spec into its loading and error content. The body lists the order card
 * when one is present and draws any alert after the list.
 */
package com.instacart.shopper.checkout.bypass.completion

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun BypassCheckoutCompletionScaffold(
  viewState: BypassCheckoutCompletionState,
  topNavViewState: TopNavViewState,
) {
  // A pinned behavior keeps the bar fixed, and its nested scroll connection is attached to the
  // scaffold modifier so list scrolling reaches it.
  val topNavScrollBehavior = TopNavigationScrollBehavior.pinned()

  ShopperScaffold(
    topBar = {
      TopNavigationDefault(
        {},
        {},
        scrollBehavior = topNavScrollBehavior,
        actions = {
          val icons = topNavViewState.clickableIconSpec
          if (icons.isNotEmpty()) {
            // Only the first two icons are shown: with a single icon the second slot is null, and
            // icons past index 1 are dropped.
            TrailingActions(
              TrailingActionsSpec.Icons(
                icons[0],
                icons.getOrNull(1)
              )
            )
          }
        },
        customRow = {
          viewState.title?.let {
            SectionTitle(spec = it)
          }
        }
      )
    },
    modifier = Modifier.nestedScroll(topNavScrollBehavior.nestedScrollConnection),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    errorContentSpec = viewState.errorContentSpec,
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    // Remembered per viewState, so the list builder is recreated only when the state changes; a
    // null card yields an empty list.
    val listContent: (LazyListScope.() -> Unit) = remember(viewState) {
      {
        viewState.card?.let {
          item {
            CurrentOrderCard(spec = it)
          }
        }
      }
    }
    LazyColumn(modifier = Modifier, content = listContent)


    topNavViewState.alertSpec?.let {
      Alert(it)
    }
  }
}

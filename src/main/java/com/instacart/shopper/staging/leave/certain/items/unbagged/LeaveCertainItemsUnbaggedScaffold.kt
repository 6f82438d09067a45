/*
 * Builds the screen by handing a top bar and a body to ShopperScaffold, which takes its loading
 * and error content from the view state. The top bar and the scaffold's nested-scroll modifier
 * share one pinned scroll behavior, so scrolling the body drives the top navigation's scrim. The
 * body holds a LazyColumn and, when the top-nav state carries an alert spec, an Alert.
 * eventConsumer serves here as the key for the remembered list content.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun LeaveCertainItemsUnbaggedScaffold(
  viewState: LeaveCertainItemsUnbaggedState,
  topNavViewState: TopNavViewState,
  eventConsumer: (event: LeaveCertainItemsUnbaggedEvent) -> Unit
) {
  // One behavior instance is shared so that the top bar's scrim and the scaffold's nested-scroll
  // connection react to the same scroll state.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  val screenTopBar = @Composable {
    TopNavigationDefault(
      title = ValueText("ScreenTitle"),
      navigationIcon = backIcon(null),
      customScrim = scrollBehavior,
      actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
    )
  }

  val screenContent = @Composable {
    // remember keyed on eventConsumer keeps the same list builder across recompositions and
    // rebuilds it only when a different consumer is passed in.
    val listContent: LazyListScope.() -> Unit = remember(eventConsumer) {
      {
      }
    }

    LazyColumn(
      modifier = Modifier,
      content = listContent,
    )
    // Reading the spec into a local lets the null check smart-cast it before it is passed to
    // Alert.
    val alertSpec = topNavViewState.alertSpec
    if (alertSpec != null) {
      Alert(alertSpec)
    }
  }

  // errorContentSpec stays null until the view model records a failure.
  ShopperScaffold(
    topBar = screenTopBar,
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    errorContentSpec = viewState.errorContentSpec,
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    content = screenContent
  )
}

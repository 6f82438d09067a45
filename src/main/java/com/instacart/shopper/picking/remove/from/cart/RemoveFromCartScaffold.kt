/*
 * Renders the remove-from-cart screen inside a shopper scaffold. The scaffold gets a pinned top
 * bar with a close icon and trailing actions taken from the top-nav state. Loading and error
 * display come from the UI state, and the modal sheet comes from the navigation state. The body is
 * a lazy list built only when a content spec exists. The list adds one row for each non-null part
 * of that spec, always in the order title, description, item card, footer button, and an optional
 * alert is drawn over it.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun RemoveFromCartScaffold(
  state: RemoveFromCartState,
  topNavViewState: TopNavViewState,
  navigationViewState: NavigationViewState,
) {
  // The same scroll behavior goes to the top bar's scrim and to the scaffold's nestedScroll
  // modifier, so the bar reacts to scrolling of the content.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
    topBar = {
      TopNavigationDefault(
        null,
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
        navigationIcon = NavigationIconSpec.close(),
        customScrim = scrollBehavior,
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior),
    loadingSpec = state.uiState.isLoading.toLoadingSpec(),
    errorContentSpec = state.uiState.errorContentSpec,
    modalSheetDelegate = navigationViewState.sheetDelegate,
    edgeToEdgeSpec = EdgeToEdgeSpec()
  ) {
    RemoveFromCartContent(state)
    // The alert is emitted after the list inside the scaffold body and only when the top-nav state
    // carries an alert spec.
    topNavViewState.alertSpec?.let {
      Alert(it)
    }
  }
}

@Composable
private fun RemoveFromCartContent(state: RemoveFromCartState) {
  // A null content spec ends composition here, leaving the body empty.
  val contentSpec = state.uiState.contentSpec ?: return

  // Keying remember on contentSpec rebuilds the list-building lambda only when the spec changes,
  // not on every recomposition.
  val content: LazyListScope.() -> Unit = remember(contentSpec) { {
   contentSpec.title?.let {
      item {
        Text(
          text = it,
          style = TextStyleSpec.Title,
          color = ColorSpec.SystemGrayscale80.value(),
          modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        )
      }
    }
    // Top padding of 5dp, against 16dp for the title, keeps the description tight beneath it.
    contentSpec.description?.let {
      item {
        Text(
          text = it,
          style = TextStyleSpec.BodyRegular,
          color = ColorSpec.SystemGrayscale60.value(),
          modifier = Modifier.padding(start = 16.dp, top = 5.dp, end = 16.dp),
        )
      }
    }
    // Any missing field simply produces no row, so an empty spec yields an empty list.
    contentSpec.itemSpec?.let {
      item {
        ItemAlternativeCard(it)
      }
    }
    contentSpec.footerButton?.let { footerButtonSpec ->
      item {
        Button(footerButtonSpec)
      }
    }
  } }

  LazyColumn(
    content = content,
    modifier = Modifier
  )
}

/*
 * Renders the multiple-option replacement screen as a pure function of three view states, with no
 * state of its own. MultipleOptionReplacementState supplies the header text, the list of item
 * cards, the footer button, loading and error. NavigationViewState supplies the sheet delegates,
 * and TopNavViewState supplies the trailing top-bar action and an optional alert. One pinned
 * scroll behavior links the top bar to the scaffold's nested scrolling.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimatedFooter
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun MultipleOptionReplacementScaffold(
  viewState: MultipleOptionReplacementState,
  navigationViewState: NavigationViewState,
  topNavViewState: TopNavViewState,
) {
  // The same instance goes to the top bar's scrim and to the scaffold's nestedScroll modifier, so
  // both follow one scroll state.
  val topNavScrollBehavior = TopNavigationScrollBehavior.pinned()

  ShopperScaffold(
    topBar = {
      TopNavigationDefault(
        navigationIcon = NavigationIconSpec.close(),
        customScrim = topNavScrollBehavior,
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      ) {
        Column(
          modifier = Modifier
            .padding(start = Keyline, end = Keyline, top = 16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // When content is null, neither text is drawn and the header column stays empty, though
          // its padding still applies.
          viewState.content?.title?.let {
            Text(
              text = it
            )
          }
          viewState.content?.description?.let {
            Text(
              text = it
            )
          }
        }
      }
    },
    modifier = Modifier.nestedScroll(topNavScrollBehavior),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    errorContentSpec = viewState.errorContentSpec,
    bottomBar = {
      AnimatedFooter(viewState.content?.footerButton)
    },
    modalSheetDelegate = navigationViewState.sheetDelegate,
    shopperBottomSheetDelegate = navigationViewState.bottomSheetDelegate,
    edgeToEdgeSpec = EdgeToEdgeSpec()
  ) {
    // When content is null, no list is built, but the alert below can still show.
    viewState.content?.run {
      LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(Keyline)) {
        items(this@run.specificReplacementItems) { spec ->
          Card {
            ItemAlternativeCard(spec = spec)
          }
        }
      }
    }
    // The alert depends only on the top-nav state, not on content, so it can appear over loading
    // or empty screens.
    topNavViewState.alertSpec?.let {
      Alert(
        spec = it,
      )
    }
  }
}

/*
 * Draws the staging organize-items screen purely from a UIState and a TopNavViewState that the
 * caller passes in. The top bar takes its title and optional batch rank icon from the UI state and
 * its trailing actions from the nav state. Loading and error specs go straight to ShopperScaffold.
 * The body is a lazy list of an optional description row, then one label row per staging location.
 * The footer button and the alert are shown only when their specs are non-null.
 */
package com.instacart.shopper.staging.organize.items

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

import com.instacart.design.compose.organisms.navigation.nestedScroll

@Composable
fun StagingOrganizeItemsScaffold(
  uiState: OrganizeItemsState.UIState,
  topNavViewState: TopNavViewState
) {
  // The same pinned behavior object goes to the scaffold's nestedScroll modifier and to the top
  // bar, so list scrolling reaches the bar.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
    modifier = Modifier.nestedScroll(scrollBehavior),
    topBar = {
      ShopperTopNavigationBase(
        title = uiState.title,
        scrollBehavior = scrollBehavior,
        navigationIcon = backIcon(null),
        pinnedContent = {
          uiState.batchRankIcon?.let {
            IconBox(icon = it, modifier = Modifier.size(32.dp))
          }
        },
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    loadingSpec = uiState.isLoading.toLoadingSpec(),
    errorContentSpec = uiState.errorContentSpec,
    bottomBar = {
      uiState.nextButtonSpec?.let {
        ButtonFooter(spec = it)
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    LazyColumn(modifier = Modifier) {
      // With no bodyContent the list emits no items.
      if (uiState.bodyContent != null) {
        uiState.bodyContent.description?.let {
          item {
            DsRow(spec = it)
          }
        }
        // For three locations, ix 0 and 1 are below lastIndex 2 and get a divider after them,
        // while ix 2 does not.
        uiState.bodyContent.stagingLocationSpecs.forEachIndexed { ix, locationSpec ->
          item {
            StagingOrganizeItemsLocationLabelRow(spec = locationSpec)
          }
          // Divider between location sections, none after the last one
          if (ix < uiState.bodyContent.stagingLocationSpecs.lastIndex) {
            item {
              HorizontalDivider()
            }
          }
        }
      }
    }
    topNavViewState.alertSpec?.let {
      Alert(spec = it)
    }
  }
}

/*
 * Draws the count screen entirely from precomputed specs. uiState supplies the title, batch rank,
 * loading, error, sheet, footer and list rows, while topNavViewState supplies the trailing action
 * and the alert. Nothing is computed here; each optional part is simply left out when its spec is
 * null.
 */
package com.instacart.shopper.staging.count.bags.and.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

import com.instacart.design.compose.organisms.navigation.nestedScroll

/**
 * The count screen in the form of the other staging screens: title bar with the batch rank, the
 * description, the image, one counter row per packaging category and the labels-assigned row, with
 * the next button as footer and the countdown sheet when the state holds one.
 */
@Composable
fun StagingCountBagsAndItemsScaffold(
  state: StagingCountBagsAndItemsState,
  topNavViewState: TopNavViewState
) {
  val uiState = state.uiState
  // One behavior instance feeds both the scaffold's nestedScroll modifier and the top bar, which
  // links list scrolling to the bar; pinned keeps the bar fixed.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  ShopperScaffold(
    modifier = Modifier.nestedScroll(scrollBehavior),
    topBar = {
      ShopperTopNavigationBase(
        title = uiState.title,
        scrollBehavior = scrollBehavior,
        navigationIcon = backIcon(uiState.onBackClicked),
        pinnedContent = {
          uiState.batchRank?.let {
            // The rank icon appears only when batchRank is set, at a fixed 32dp.
            IconBox(icon = it, modifier = Modifier.size(32.dp))
          }
        },
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    loadingSpec = uiState.isLoading.toLoadingSpec(),
    errorContentSpec = uiState.errorContentSpec,
    modalSheetDelegate = uiState.sheetDelegate,
    bottomBar = {
      uiState.nextButtonSpec?.let {
        // With no next button spec, the scaffold gets an empty bottom bar.
        ButtonFooter(spec = it)
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    // Items appear in this order: description, image, counter rows, labels row, each added only
    // when present.
    LazyColumn(modifier = Modifier) {
      uiState.descriptionSpec?.let {
        item { ContentRow(spec = it) }
      }
      // Only a non-null, non-empty URL adds the image item, drawn full width at 140dp high.
      uiState.imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
        item {
          ContentBox(
            contentSlot = NetworkImage(url, "".toTextSpec()),
            modifier = Modifier
              .padding(horizontal = Keyline, vertical = 12.dp)
              .fillMaxWidth()
              .height(140.dp)
          )
        }
      }
      // Adds one item per row spec in list order; an empty list adds no counter rows.
      uiState.bagCountRowSpecs.forEach { rowSpec ->
        item { BagCountRow(spec = rowSpec) }
      }
      uiState.labelsAssignedRowSpec?.let {
        item { ContentRow(spec = it) }
      }
    }
    // The alert comes from the top-nav view state, not the screen state, and is composed after the
    // list rather than as one of its items.
    topNavViewState.alertSpec?.let {
      Alert(spec = it)
    }
  }
}

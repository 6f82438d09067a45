/*
 * Renders the delivery vehicle preferences screen from a UiState. A collapsing top bar is tied to
 * the list's nested scroll. Loading, error and toast specs pass straight to the scaffold. The
 * content list is shown when present, a touch-blocking spinner while saving, and any alert from
 * the top-nav state. Content lays out an optional description row, an optional banner, then one
 * selection row per vehicle option.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.compliance.common.ui.composable.CalloutBanner
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun DeliveryVehiclePreferencesScaffold(
  state: UiState,
  topNavViewState: TopNavViewState
) {
  // One scroll behavior instance feeds both the top bar and the nestedScroll modifier, so
  // scrolling the list collapses the bar. Two separate instances would break that link.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()

  ShopperScaffold(
    topBar = {
      ShopperTopNavigationBase(
        title = state.content?.title,
        scrollBehavior = scrollBehavior,
        navigationIcon = IconButtonSpec.up(),
        actions = state.content?.topBarActionsSpec
      )
    },
    modifier = Modifier
      .nestedScroll(scrollBehavior.nestedScrollConnection),
    loadingSpec = state.isLoading.toLoadingSpec(),
    errorContentSpec = state.errorContentSpec,
    toastEffectSpec = state.toastEffectSpec,
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    // With null content the body shows nothing of its own, and the title and actions are null as
    // well.
    state.content?.let { content ->
      Content(
        content = content,
      )
    }
    if (state.isSaving) {
      // remember keeps one interaction source across recompositions while saving stays true.
      val interactionSource = remember { MutableInteractionSource() }
      // Swallows touches so the content underneath can't be used while saving.
      GenericLoading(
        modifier = Modifier
          .fillMaxSize()
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {}
          )
      )
    }
    // The alert comes from topNavViewState rather than UiState, so it can show even when content
    // is null.
    topNavViewState.alertSpec?.let { Alert(spec = it) }
  }
}

@Composable
internal fun Content(
  content: UiState.Content,
  modifier: Modifier = Modifier,
) {
  LazyColumn(modifier = modifier) {
    // A null description or banner adds no list item at all.
    content.description?.let { description ->
      item {
        ContentRow(spec = description)
      }
    }
    content.banner?.let { banner ->
      item {
        CalloutBanner(spec = banner)
      }
    }
    // Items are keyed by vehicleId, so ids must be unique within the list, because LazyColumn
    // rejects duplicate keys.
    items(
      items = content.vehicleOptions,
      key = { option -> option.vehicleId }
    ) { option ->
      SelectionRow(
        spec = option.selectionRowSpec
      )
    }
  }
}

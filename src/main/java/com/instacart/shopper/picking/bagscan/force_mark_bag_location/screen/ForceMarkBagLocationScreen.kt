/*
 * Builds the force-mark-bag-location screen from its view state and top-nav state: a scaffold with
 * a small header, a bottom bar and the bag-location content, with an optional alert drawn on top.
 * All user actions from the bottom bar and the content go out through the one event consumer.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationEvent
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationState
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun ForceMarkBagLocationScaffold(
  eventConsumer: (ForceMarkBagLocationEvent) -> Unit,
  viewState: ForceMarkBagLocationState,
  topNavViewState: TopNavViewState,
) {
  // The two end icons come from the first two entries of the clickable icon list; getOrNull leaves
  // a slot empty when the list is shorter, and entries past the second are not shown.
  ShopperScaffold(
    topNavigationHeader = TopNavigationHeader.SmallSpec(
      title = ResourceText(R.string.force_mark_bag_location_title),
      startIcon = NavigationIconSpec.close(),
      endIcon1 = topNavViewState.clickableIconSpec.getOrNull(0),
      endIcon2 = topNavViewState.clickableIconSpec.getOrNull(1)
    ),
    loadingSpec = viewState.isLoading.toLoadingSpec(),
    bottomBar = {
      BottomBar(
        eventConsumer = eventConsumer,
        isConfirmEnabled = viewState.isConfirmEnabled,
      )
    },
  ) {
    // The scaffold lambda's parameter is passed on as topNavigationPadding so the content can be
    // offset under the header.
    ForceMarkBagLocationContent(
      eventConsumer = eventConsumer,
      bagLocations = viewState.bagLocations,
      topNavigationPadding = it
    )

    // An alert is drawn only while the top-nav state holds a spec.
    topNavViewState.alertSpec?.let { alertSpec ->
      Alert(spec = alertSpec)
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun ForceMarkBagLocationScaffoldPreview() {
  PreviewThemeShopper {
  }
}

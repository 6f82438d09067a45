package com.instacart.shopper.picking.digital.scale.hub.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubState
import com.instacart.shopper.picking.digital.scale.hub.hubContentTestData
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Holds one composable lambda as a single shared instance, so callers reuse the same object
 * instead of allocating a new lambda on each composition.
 */
internal object ComposableSingletonsDigitalScaleHubScaffoldKt {
  // Scaffold filled with test data, an options icon that does nothing and an event handler that ignores events
  public val `lambda$-43012956`: @Composable () -> Unit = {
    DigitalScaleHubScaffold(
        DigitalScaleHubState(digitalScaleHubContent = hubContentTestData),
        TopNavViewState(listOf(ClickableIconSpec.Clickable(Icons.Options, {}, ValueText("")))),
        {},
    )
  }
}

/*
 * Renders at most two trailing icon actions in the given row from the top nav state's clickable
 * icon list. An empty list draws nothing. A one-item list passes null as the second icon. With
 * three items, only the first two are shown.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun ReceiptCameraTrailingActions(
    scope: RowScope,
    topNavViewState: TopNavViewState
) {
    if (topNavViewState.clickableIconSpec.isNotEmpty()) {
        scope.TrailingActions(
            TrailingActionsSpec.Icons(
                topNavViewState.clickableIconSpec.first(),
                topNavViewState.clickableIconSpec.getOrNull(1)
            )
        )
    }
}

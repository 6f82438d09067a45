/*
 * Shows the screen state's badge as a large identifier icon, mapping the badge id to an icon id
 * through identifierIconsId. When the badge is null nothing is drawn, so the badge slot takes no
 * space.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraUiState
import com.instacart.shopper.ids.compose.identifierIconsId

@Composable
internal fun ReceiptCameraBadgeIcon(
    viewState: ReceiptCameraUiState
) {
    if (viewState.badge != null) {
        IdentifierIcon(
            viewState.badge.id.identifierIconsId(),
            IconSize.Large,
            null
        )
    }
}

/*
 * Draws a close-style navigation icon that sends GoBackEvent through the supplied event callback
 * when tapped, so the caller decides how leaving the screen is handled.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraEvent

@Composable
internal fun ReceiptCameraCloseIcon(
    events: (ReceiptCameraEvent) -> Unit
) {
    NavigationIcon(NavigationIconSpec.close({ events(ReceiptCameraEvent.GoBackEvent) }))
}

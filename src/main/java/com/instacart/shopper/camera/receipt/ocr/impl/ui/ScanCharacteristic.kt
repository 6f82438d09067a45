/*
 * Bundles an analytics type with an icon and a ValueText for one scan characteristic.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.camera.receipt.ocr.impl.ScanCharacteristicsType

data class ScanCharacteristic(
    val analyticsType: ScanCharacteristicsType,
    val icon: Icons,
    val text: ValueText,
)

package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.camera.receipt.ocr.impl.ScanCharacteristicsType

/**
 * Rows render in list order: date first, then total. Each value is fixed text, and the dollar sign
 * is escaped so Kotlin does not treat it as a template.
 */
internal val scanCharacteristicsLambda: @Composable () -> Unit = {
    val spec: ScanCharacteristicsSpec = ScanCharacteristicsSpec(
        items = listOf(
            ScanCharacteristic(
                type = ScanCharacteristicsType.Date(),
                icon = Icons.Date,
                value = ValueText(
                    text = "July 11, 2024"
                )
            ),
            ScanCharacteristic(
                type = ScanCharacteristicsType.Total(),
                icon = Icons.Receipt,
                value = ValueText(
                    text = "\$56.89"
                )
            )
        )
    )
    ScanCharacteristics(
        spec = spec
    )
}

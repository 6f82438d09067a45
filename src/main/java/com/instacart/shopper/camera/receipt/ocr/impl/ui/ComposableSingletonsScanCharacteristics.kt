/*
 * Holds a composable lambda that builds a ScanCharacteristicsSpec with two fixed entries, a date
 * and a total, and renders it through ScanCharacteristics.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.camera.receipt.ocr.impl.ScanCharacteristicsType

/**
 * Each entry pairs an analytics type with an icon and a ValueText. The list order sets the order
 * of the entries, and the escaped dollar sign keeps the amount as a literal string.
 */
internal val scanCharacteristicsLambda: @Composable () -> Unit = {
    val spec: ScanCharacteristicsSpec = ScanCharacteristicsSpec(
        characteristics = listOf(
            ScanCharacteristic(
                analyticsType = ScanCharacteristicsType.Date(),
                icon = Icons.Date,
                text = ValueText(
                    value = "July 11, 2024"
                )
            ),
            ScanCharacteristic(
                analyticsType = ScanCharacteristicsType.Total(),
                icon = Icons.Receipt,
                text = ValueText(
                    value = "\$56.89"
                )
            )
        )
    )
    ScanCharacteristics(
        spec = spec
    )
}

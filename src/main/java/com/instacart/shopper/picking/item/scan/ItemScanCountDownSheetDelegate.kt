/*
 * Draws the item scan countdown sheet from a spec. It rebuilds the spec so that the retry button
 * hides the sheet before running its original handler. The fallback countdown button keeps all of
 * its settings and only forwards its click.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec

data class ItemScanCountDownSheetDelegate(
    val spec: ItemScanDelayedEffectSheetSpec,
) : SheetDelegate {

    /**
     * A null value means this sheet supplies no dismiss callback of its own.
     */
    override val onDismissRequest: (() -> Unit)?
        get() = null

    @Composable
    override fun ColumnScope.SheetContent(
        hideSheet: () -> Unit,
    ) {
        val fallbackButton = spec.fallbackButton
        // Title, subtitle and instruction text are passed through as they are. Only the two
        // buttons are rewrapped.
        ItemScanCountDownSheet(
            spec = ItemScanDelayedEffectSheetSpec(
                spec.title,
                spec.subtitle,
                spec.instructionClickableText,
                spec.retryButton.copy(
                    onClick = {
                        hideSheet()
                        spec.retryButton.onClick()
                    }
                ),
                CountdownButtonSpec(
                    fallbackButton.text,
                    fallbackButton.duration,
                    fallbackButton.direction,
                    fallbackButton.isLoading,
                    fallbackButton.isClickEnabled,
                    {
                        // Unlike retry, a fallback click does not call hideSheet, so the sheet is
                        // not hidden here.
                        spec.fallbackButton.onClick()
                    },
                    fallbackButton.buttonColors,
                    fallbackButton.buttonSize,
                    fallbackButton.onCountdownComplete
                )
            )
        )
    }
}

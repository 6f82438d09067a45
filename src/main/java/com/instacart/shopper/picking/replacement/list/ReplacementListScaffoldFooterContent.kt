/*
 * Supplies the replacement list's footer: when told to show, it composes one primary button with a
 * string-resource label whose click sends a scan-replacement tap through ScanReplacementAction.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.picking.replacement.list.impl.R

internal class ReplacementListScaffoldFooterContent(
    private val eventConsumer: (ReplacementListEvent) -> Unit,
) : Footer {

    // Shows the primary "scan replacement" button only while the footer is visible.
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, shouldShow: Boolean) {
        // When shouldShow is false nothing is composed, so there is no button and no click
        // handler.
        if (shouldShow) {
            ButtonFooter(
                spec = ButtonSpec(
                    ResourceText(R.string.scan_replacement),
                    onClick = remember(eventConsumer) {
                        // remember keyed on eventConsumer keeps one action across recompositions
                        // and builds a new one only when the consumer changes.
                        ScanReplacementAction(eventConsumer)
                    },
                    type = ButtonType.Primary
                )
            )
        }
    }
}

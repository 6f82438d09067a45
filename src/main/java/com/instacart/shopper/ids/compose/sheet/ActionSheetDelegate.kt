/*
 * Adapts an action sheet spec into a SheetDelegate whose content draws an ActionSheet. Before
 * drawing, each action and the secondary button get click handlers that first call hideSheet and
 * then the spec's own handler. Title, description and dismiss request pass through unchanged.
 */
package com.instacart.shopper.ids.compose.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.sheet.ActionSheet
import com.instacart.design.compose.organisms.specs.SheetSpec

data class ActionSheetDelegate(
    val spec: SheetSpec.StandardSheet.ActionSheet,
    val uuid: String
) : SheetDelegate {
    @Composable
    override fun ColumnScope.SheetContent(
        hideSheet: () -> Unit
    ) {
        // The wrapped handlers live only in a new spec built on each composition, and the stored
        // spec is never changed, so handlers are not wrapped twice across recompositions.
        ActionSheet(
            sheet = SheetSpec.StandardSheet.ActionSheet(
                title = spec.title,
                description = spec.description,
                actions = spec.actions.map { action ->
                    action.copy(onClick = {
                        hideSheet()
                        action.onClick()
                    })
                },
                secondaryButton = spec.secondaryButton.copy(
                    onClick = {
                        hideSheet()
                        spec.secondaryButton.onClick()
                    }
                ),
                onDismissRequest = spec.onDismissRequest
            ),
        )
    }

    /**
     * Passes the spec's dismiss callback, which may be null, straight through.
     */
    override val onDismissRequest: (() -> Unit)?
        get() = spec.onDismissRequest
}

/*
 * Renders a full-width column with a sub-section divider above one action-only row built from the
 * caller's spec, padded vertically by Keyline.
 */
package com.instacart.shopper.picking.item.search.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.rows.ActionOnlyRow
import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpec

@Composable
fun ItemSearchAddManually(spec: ActionOnlyRowSpec) {
    // Top arrangement with Start alignment stacks the children from the column's top-left, so the
    // divider always sits directly above the row.
    Column(
        Modifier.fillMaxWidth()
            .padding(vertical = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubSectionDivider()
        // The spec alone decides the row's content and action; this function adds none of its own.
        ActionOnlyRow(spec = spec)
    }
}

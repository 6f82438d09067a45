/*
 * Supplies two fixed composable items for a lazy list: a design-system row whose leading label
 * shows the no-location description in body regular text, and a section divider padded 8dp
 * horizontally and 12dp vertically. Neither lambda takes parameters or reads outside state, so
 * each renders the same content wherever it is placed.
 */
package com.instacart.shopper.prevent.location.off

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.prevent.location.off.impl.R

/**
 * Both lambdas are created once, with the object, and exposed as static JVM fields, so every
 * caller receives the same instance.
 */
object `ComposableSingletons$PreventLocationOffScaffoldKt` {

    // Row explaining that no location is available
    @JvmField
    val `lambda$1564500107`: @Composable LazyItemScope.() -> Unit = {
        val style = TextStyleSpec.Companion.BodyRegular
        val rowBuilder = RowBuilder(style, style, style)
        val text = ResourceText(R.string.prevent_location_off_no_location_description)
        rowBuilder.leading(RowBuilder.Label(text))
        DsRow(rowBuilder.build(""))
    }

    // Divider between sections
    @JvmField
    val `lambda$540891714`: @Composable LazyItemScope.() -> Unit = {
        SectionDivider(padding = PaddingValues(horizontal = 8.dp, vertical = 12.dp))
    }
}

/*
 * Models the optional extras an item can carry as a sealed set of variants, each wrapping its own
 * spec or list of specs. Only ProductCodes draws itself: as a ContentSlot, its Content shows every
 * code as a Marker in a horizontally scrolling LazyRow. It shows them either after a fixed gray
 * label or, when the label flag is off, as a spaced row on their own.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

/**
 * Sealed, so a when over a feature can cover all five variants without an else branch.
 */
sealed class OptionalFeature {
    data class DetailRow(val spec: DetailRowSpec) : OptionalFeature()
    data class ExpandablePill(val spec: ExpandablePillSpec) : OptionalFeature()
    data class ShopperMarkers(val spec: List<ShopperMarkerSpec>) : OptionalFeature()
    /**
     * The default lets Labels() be built with an empty list.
     */
    data class Labels(
        val dynamicLabels: List<LabelLayoutSpec> = emptyList(),
    ) : OptionalFeature()
    data class ProductCodes(
        val productCodes: List<TextSpec>,
        val shouldShowPluLabelText: Boolean,
    ) : OptionalFeature(), ContentSlot {

        @Composable
        override fun BoxScope.Content() {
            // Both branches draw the same codes in the same order; with an empty list the label
            // branch still shows the label beside an empty row.
            if (shouldShowPluLabelText) {
                // Only top padding here, against vertical padding in the other branch, so this
                // layout leaves no 8 dp gap below.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Centered vertically, which overrides the Row's top alignment for the label
                    // alone.
                    Text(
                        text = ResourceText(R.string.ids_shopper_plu),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp),
                        style = TextStyleSpec.BodyEmphasized,
                        color = ColorSpec.SystemGrayscale60.value()
                    )
                    // This row scrolls by itself while the label beside it stays put.
                    LazyRow {
                        // Spacing comes from each Marker's 8 dp end padding, so the last code also
                        // carries trailing space.
                        itemsIndexed(productCodes) { _, spec ->
                            Marker(MarkerSpec.Default(spec), modifier = Modifier.padding(end = 8.dp))
                        }
                    }
                }
            } else {
                // Here spacedBy puts gaps only between items: three codes give two 4 dp gaps and
                // no trailing space.
                LazyRow(
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    itemsIndexed(productCodes) { _, spec ->
                        Marker(MarkerSpec.Default(spec))
                    }
                }
            }
        }
    }
}

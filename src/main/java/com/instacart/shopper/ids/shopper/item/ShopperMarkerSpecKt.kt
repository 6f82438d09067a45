/*
 * Lays out a list of marker specs as small bordered chips that wrap onto a new line when a row
 * fills up. ShopperMarkers passes each spec, in list order, to the private ShopperMarker, which
 * draws a single chip. The file-level opt-in is needed because FlowRow is an experimental layout
 * API.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.text.Text

@Composable
fun ShopperMarkers(markers: List<ShopperMarkerSpec>) {
    // The 4dp gap applies between chips in a row and between wrapped rows; an empty list still
    // adds the 4dp top padding.
    FlowRow(
        modifier = Modifier
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        markers.forEach { spec ->
            ShopperMarker(spec)
        }
    }
}

@Composable
private fun ShopperMarker(spec: ShopperMarkerSpec) {
    // One color drives the border, the icon and the text, so each chip shows a single color.
    val color = spec.color
    Box(
        modifier = Modifier.border(
            width = 1.dp,
            color = color.value(),
            shape = RectangleShape,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner padding keeps content clear of the 1dp border, and vertical centering lines
        // the 20dp icon up with the text.
        Row(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            spec.leadingIcon?.let {
                IconBox(it, Modifier.size(20.dp), color = color.value())
            }
            Text(
                spec.text,
                style = spec.style,
                color = color.value(),
            )
        }
    }
}

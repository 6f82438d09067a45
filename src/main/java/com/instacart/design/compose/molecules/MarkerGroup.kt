/*
 * Lays out markers in rows that wrap: MarkerGroup emits one Marker per spec inside
 * BaseMarkerGroup, which passes that content to a FlowRow spaced 4.dp across and 8.dp down by
 * default.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * Three identical default markers, usable as sample input for MarkerGroup.
 */
val PreviewMarkers = listOf(
    MarkerSpec.Default(text = "Label".toTextSpec()),
    MarkerSpec.Default(text = "Label".toTextSpec()),
    MarkerSpec.Default(text = "Label".toTextSpec()),
)

/**
 * Default gaps: horizontal sits between markers in a line, vertical between wrapped lines.
 */
val MarkerHorizontalGap = 4.dp
val MarkerVerticalGap = 8.dp

@Composable
fun BaseMarkerGroup(
    modifier: Modifier,
    horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(MarkerHorizontalGap),
    verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(MarkerVerticalGap),
    markerContent: @Composable FlowRowScope.() -> Unit,
) {
    // Children fill a line and wrap when width runs out.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        content = markerContent,
    )
}

@Composable
fun MarkerGroup(
    markers: List<MarkerSpec>,
    modifier: Modifier,
) {
    BaseMarkerGroup(
        modifier = modifier,
    ) {
        // Markers keep list order; an empty list leaves the row empty.
        markers.forEach {
            Marker(markerSpec = it)
        }
    }
}

/*
 * Draws a full-width, pill-shaped container for a search bar input, with an optional shadow and
 * border, and lays the caller's content out left to right in a Row that fills it.
 */
package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.molecules.specs.SearchBarSpec

/**
 * Kept as a plain float and turned into dp where it is used, so the bar is at least 40 dp tall but
 * can grow with its content.
 */
internal val SearchWrapperMinHeight = 40f
/**
 * The default shadow colour with its alpha set to 0.2, used for both the ambient and the spot
 * shadow.
 */
internal val ElevationColor = DefaultShadowColor.copy(alpha = 0.2f)
/**
 * CircleShape rounds each corner by half the shorter side, so the bar has fully rounded ends at
 * any width.
 */
internal val SearchBarShape: RoundedCornerShape = CircleShape

@Composable
internal fun SearchBarWrapper(
    input: SearchBarSpec.Input,
    backgroundColor: Color,
    borderColor: Color,
    hasBorder: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    val elevation = input.elevation
    // Padding comes first, so the shadow, fill and border sit inside it. The shadow comes before
    // the clip so it is not cut off, and the clip comes before the background so the fill follows
    // the rounded shape.
    val base = Modifier
        .fillMaxWidth()
        .padding(input.padding)
        .then(
            if (elevation != null) {
                Modifier.shadow(
                    elevation,
                    SearchBarShape, ambientColor = ElevationColor, spotColor = ElevationColor
                )
            } else {
                // An empty Modifier leaves the chain unchanged when no elevation is set.
                Modifier
            }
        )
        .defaultMinSize(minHeight = SearchWrapperMinHeight.dp)
        .clip(SearchBarShape)
        .background(backgroundColor)
        .then(
            if (hasBorder) {
                Modifier.border(SearchInputBorderWidth, borderColor, SearchBarShape)
            } else {
                Modifier
            }
        )
    // Children start at the left and line up along the top unless a child sets its own alignment.
    Row(
        modifier = base,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        content()
    }
}

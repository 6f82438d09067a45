/*
 * Defines the dp sizes, rounded shape and shared Modifiers for the diagnostic tool's tile grid and
 * pills. Several values alias others, so changing GridSpacing or GridHorizontalPadding also
 * changes the pill and icon sizes derived from them.
 */
package com.instacart.shopper.diagnostic.tool.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TileElevation = 0.dp

private const val TILE_RADIUS = 12f
private val TileCornerSize = CornerSize(TILE_RADIUS.dp)
/**
 * All four corners share one 12.dp CornerSize.
 */
internal val TileDecorationShape = RoundedCornerShape(
  TileCornerSize,
  TileCornerSize,
  TileCornerSize,
  TileCornerSize,
)

internal val GridSpacing = 8.dp

internal val GridHorizontalPadding = 16.dp

internal val GridVerticalPadding = GridSpacing

private const val BOTTOM_SPACING = 4f
internal val GridSpacingModifier = Modifier.height(BOTTOM_SPACING.dp)

internal val GridColumnModifier = Modifier.padding(12.dp)

internal val PillTextModifier = Modifier.padding(2.dp)

internal val PillLeadingIconSpacing = 2.dp

/**
 * Resolves to 8.dp through GridVerticalPadding and GridSpacing.
 */
internal val PillSpacing = GridVerticalPadding

internal val PillRadius = GridHorizontalPadding

private const val LEADING_ICON_SIZE = 24f
internal val LeadingIconSize = LEADING_ICON_SIZE.dp

/**
 * Resolves to 16.dp through PillRadius and GridHorizontalPadding.
 */
internal val TrailingIconSize = PillRadius

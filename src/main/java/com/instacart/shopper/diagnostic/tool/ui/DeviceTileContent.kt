/*
 * Holds DeviceTile as a composable lambda value that renders one Tile.
 */
package com.instacart.shopper.diagnostic.tool.ui

import androidx.compose.runtime.Composable
import com.instacart.shopper.diagnostic.tool.vm.Tile

internal val deviceTileContent: @Composable (Tile) -> Unit = { tile ->
  DeviceTile(tile)
}

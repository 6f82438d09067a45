package com.instacart.design.organisms.tiles

/**
 * The views of one tile type, kept by TileView while it shows a tile of that type.
 */
internal interface TileTypeView<T : Tile>

/*
 * Describes one diagnostic tile: a title, an optional description, and a Success, Warning or Error
 * type.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class Tile(
    val title: ResourceText,
    val description: ResourceText?,
    val type: TileType
) {
    enum class TileType {
        Success,
        Warning,
        Error
    }
}

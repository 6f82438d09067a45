/*
 * Maps each identifier icon letter to an icon color and a text color taken from two index-aligned
 * palettes. Both lists are read only through fixed indices 0 to 9, so each needs ten entries, and
 * position n in one list belongs with position n in the other.
 */
package com.instacart.shopper.ids.compose.identifiericons

import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

/**
 * Icon colors; reordering entries changes which letter gets which color.
 */
private val IdentifierIconsColors: List<ColorSpec> = listOf(
    StaticColor(Color(0xFFE97300)),
    StaticColor(Color(0xFF6A6AD7)),
    StaticColor(Color(0xFF14A4A4)),
    StaticColor(Color(0xFF78523D)),
    StaticColor(Color(0xFF458604)),
    StaticColor(Color(0xFFC88705)),
    StaticColor(Color(0xFFAE1D1C)),
    StaticColor(Color(0xFF2B78C6)),
    StaticColor(Color(0xFF7635B9)),
    StaticColor(Color(0xFF0F884B))
)

/**
 * Text colors, matched by index to the icon colors above; index 3 holds the same value as its icon
 * color, so D uses one color for both.
 */
private val IdentifierIconsTextColors: List<ColorSpec> = listOf(
    StaticColor(Color(0xFFBB5C05)),
    StaticColor(Color(0xFF4545CB)),
    StaticColor(Color(0xFF168383)),
    StaticColor(Color(0xFF78523D)),
    StaticColor(Color(0xFF366408)),
    StaticColor(Color(0xFFA26B00)),
    StaticColor(Color(0xFF691211)),
    StaticColor(Color(0xFF1F5A96)),
    StaticColor(Color(0xFF49197B)),
    StaticColor(Color(0xFF0F663A))
)

/**
 * With no else branch, this when compiles only if every IdentifierIcons value has a branch, so a
 * new value needs one here.
 */
internal fun IdentifierIcons.getColors(): IdentifierIconColors = when (this) {
    IdentifierIcons.A -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[0],
        textColor = IdentifierIconsTextColors[0],
    )

    IdentifierIcons.B -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[1],
        textColor = IdentifierIconsTextColors[1],
    )

    IdentifierIcons.C -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[2],
        textColor = IdentifierIconsTextColors[2],
    )

    IdentifierIcons.D -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[3],
        textColor = IdentifierIconsTextColors[3],
    )

    IdentifierIcons.E -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[4],
        textColor = IdentifierIconsTextColors[4],
    )

    IdentifierIcons.F -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[5],
        textColor = IdentifierIconsTextColors[5],
    )

    IdentifierIcons.G -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[6],
        textColor = IdentifierIconsTextColors[6],
    )

    IdentifierIcons.H -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[7],
        textColor = IdentifierIconsTextColors[7],
    )

    IdentifierIcons.J -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[8],
        textColor = IdentifierIconsTextColors[8],
    )

    IdentifierIcons.K -> IdentifierIconColors(
        iconColor = IdentifierIconsColors[9],
        textColor = IdentifierIconsTextColors[9],
    )
}

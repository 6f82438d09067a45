/*
 * Maps names to design-system colors and icons. A color name is converted from camelCase to an
 * upper snake_case SemanticColor constant, with two grayscale names remapped. When no constant
 * matches, it falls back to ShopperSemanticColor lookup.
 */
package com.telvaren.coreui.extensions

import android.annotation.SuppressLint

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.SocialIcons
import com.instacart.shopper.ids.color.LegacyColorSpec
import com.instacart.shopper.ids.color.ShopperSemanticColor

@SuppressLint("SemanticColorFromNameUsage")
fun String.toIdsColor(): Color? {
    return try {
        SemanticColor.valueOf(
            SemanticColor.camelRegex.replace(this) {
                "_${it.value}"
            }.uppercase().replaceColors()
        )
    } catch (e: Exception) {
        // valueOf throws for unknown names; this catch turns that into null so the fallback after
        // the Elvis operator runs.
        null
    } ?: ShopperSemanticColor.fromName(this)
}

fun String.toColorSpec(): LegacyColorSpec? {
    (toIdsColor())?.let { return LegacyColorSpec(it) }
    return null
}

fun String.toIconSlot(): IconSlot? {
    // Social icons are matched case-insensitively against the lowercased enum names in
    // SocialIconsMappings.
    return Icons.fromName(this) ?: SocialIconsMappings[lowercase()]
}

private fun String.replaceColors(): String {
    if (this == "SYSTEM_GRAYSCALE_70") {
        return "SYSTEM_GRAYSCALE_80"
    }
    if (this == "SYSTEM_GRAYSCALE_50") {
        return "SYSTEM_GRAYSCALE_60"
    }

    return this
}

val SocialIconsMappings: Map<String, SocialIcons> = SocialIcons.entries.associateBy { it.name.lowercase() }

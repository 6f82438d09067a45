package com.instacart.design.compose.atoms.icons.internal

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.Icon
import java.util.Locale

/**
 * Every icon keyed by its lowercased name, e.g. "arrowleft" for Icons.ArrowLeft.
 */
internal val Mappings: Map<String, Icons> = Icons.entries.associateBy { it.name.lowercase(Locale.ROOT) }

/**
 * The legacy icon names, lowercased with their underscores kept (e.g. "arrow_left"), keyed to the
 * icon of the same name. Legacy names with no such icon are left out.
 */
internal val LegacyMappings: Map<String, Icons> = Icon.entries.mapNotNull { legacy ->
    Mappings[legacy.name.replace("_", "").lowercase(Locale.ROOT)]?.let { legacy.name.lowercase(Locale.ROOT) to it }
}.toMap()

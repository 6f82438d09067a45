/*
 * Typography groups the design system's named text styles into one immutable value. Each slot
 * defaults to the matching PantryTextStyles entry, so a theme can replace single styles through
 * named arguments or copy() and keep the rest. The two desktop slots default to the same styles as
 * accentRegular and accentEmphasized.
 */
package com.instacart.design.compose.atoms

import androidx.compose.ui.text.TextStyle

data class Typography(
    val headline: TextStyle = PantryTextStyles.Headline,
    val title: TextStyle = PantryTextStyles.Title,
    val subtitle: TextStyle = PantryTextStyles.Subtitle,
    val bodyRegular: TextStyle = PantryTextStyles.BodyRegular,
    val bodyEmphasized: TextStyle = PantryTextStyles.BodyEmphasized,
    val bodyStrikethrough: TextStyle = PantryTextStyles.BodyStrikethrough,
    val bodyLink: TextStyle = PantryTextStyles.BodyLink,
    val accentRegular: TextStyle = PantryTextStyles.AccentRegular,
    val accentEmphasized: TextStyle = PantryTextStyles.AccentEmphasized,
    val accentLink: TextStyle = PantryTextStyles.AccentLink,
    val hero: TextStyle = PantryTextStyles.Hero,
    val display: TextStyle = PantryTextStyles.Display,
    val accentRegularDesktop: TextStyle = PantryTextStyles.AccentRegular,
    val emphasizedDesktop: TextStyle = PantryTextStyles.AccentEmphasized,
) {

    companion object {
        /**
         * This all-default instance is what LocalTypography yields when no provider supplies one.
         */
        val Default = Typography()
    }
}

/*
 * Draws one section title in the Title text style.
 */
package com.telvaren.onboarding.ui.checklist

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

/**
 * Title above the checklist's optional sections, keyed on its text.
 */
@Composable
fun OptionalSectionTitle(title: String) {
    // The key is the title text itself, so two titles with the same text share a key.
    SectionTitle(SectionTitleSpec(key = title, titleTextStyle = TextStyleSpec.Title, title = title.toTextSpec()))
}

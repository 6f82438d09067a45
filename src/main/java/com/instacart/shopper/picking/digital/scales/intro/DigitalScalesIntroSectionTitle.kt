/*
 * Lazy-list item content that draws the intro screen's heading as a section title, using the Title
 * text style and the intro_screen_title string resource from the intro impl module, under the
 * fixed key "section_title".
 */
package com.instacart.shopper.picking.digital.scales.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.picking.digital.scales.intro.impl.R

internal val digitalScalesIntroSectionTitle: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        SectionTitleSpec(
            "section_title",
            TextStyleSpec.Title,
            ResourceText(R.string.intro_screen_title)
        )
    )
}

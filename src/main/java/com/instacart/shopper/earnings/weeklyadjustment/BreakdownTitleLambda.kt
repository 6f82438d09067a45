/*
 * Renders a breakdown section heading: the given string becomes a title-styled SectionTitle tagged
 * "breakdown_title", with the two trailing spec slots left null. Any title string is used as is,
 * including an empty one.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal val BreakdownTitleLambda: @Composable (String) -> Unit = { title ->
    SectionTitle(
        SectionTitleSpec(
            "breakdown_title",
            TextStyleSpec.Title,
            title.toTextSpec(),
            null,
            null
        )
    )
}

/*
 * Draws a sub-option section header as one lazy-list item: a divider, then a title from
 * SubOptionSectionSpec. It is a composable function value over LazyItemScope and ignores the
 * scope.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal class SubOptionSectionContent(
        private val spec: SubOptionSectionSpec
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Divider(DividerSpec.Section("suboption-section-divider"))
        // Unlike the response header, there is no subtitle branch here: the title always uses
        // Title style, with its last two arguments null.
        SectionTitle(
            spec = SectionTitleSpec(
                spec.toString(),
                TextStyleSpec.Title,
                spec.title,
                null,
                null
            )
        )
    }
}

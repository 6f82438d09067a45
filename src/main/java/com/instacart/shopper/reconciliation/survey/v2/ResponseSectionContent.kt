/*
 * Draws a response section header as one lazy-list item: a section divider, then a title taken
 * from the spec. The class is a composable function value over LazyItemScope, and it never reads
 * that scope.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

internal class ResponseSectionContent(
        private val spec: ResponseSectionSpec
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Divider(DividerSpec.Section("response-section-divider"))
        SectionTitle(
            spec = spec.subtitle?.let {
                SectionTitleSpec.C(
                    spec.toString(),
                    spec.title,
                    it
                )
            } ?: SectionTitleSpec(
                spec.toString(),
                TextStyleSpec.Title,
                spec.title,
                null,
                null
            ),
        )
    }
}

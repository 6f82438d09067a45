/*
 * Describes one survey step for rendering: optional header parts, a title, item sections, optional
 * response and sub-option sections, a button and a bound handler for viewing the order.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.utils.internal.BoundFunction
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class ReconciliationSurveySpec(
    val navigationIcon: NavigationIconSpec?,
    val identifierIcon: IdentifierIcons?,
    val progress: ProgressSpec?,
    val title: ValueText,
    val itemSections: List<ItemSectionSpec>,
    val responseSection: ResponseSectionSpec?,
    val subOptionSection: SubOptionSectionSpec?,
    val button: ButtonSpec,
    val onViewOrderClick: BoundFunction<ReconciliationSurveyEvent, Unit>
) {
    /**
     * Counts rows as title, response options plus one, button, and sub-options plus two plus one
     * for a comment; with 3 response options and 2 sub-options with a comment, 1 + 4 + 1 + 5 gives
     * 11.
     */
    val size: Int
        get() = 1 + // Title
            (responseSection?.options?.size?.plus(1) ?: 0) + // Issue options
            1 + // Button
            (subOptionSection?.let { it.options.size + 2 + (if (it.comment == null) 0 else 1) } ?: 0) // Sub options

    /**
     * Evaluated once at construction, so a copy with changed icons or progress gets a freshly
     * computed value.
     */
    val hasHeader = navigationIcon != null || identifierIcon != null || progress != null
}

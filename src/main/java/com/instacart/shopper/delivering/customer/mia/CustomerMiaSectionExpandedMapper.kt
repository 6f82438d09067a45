/*
 * Replaces the clicked section in the state's list with a copy whose expanded flag is flipped.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.ext.CollectionExt
import io.reactivex.rxjava3.functions.Function

class CustomerMiaSectionExpandedMapper(
    private val event: CustomerMiaEvent.SectionClicked
) : Function<CustomerMiaState, CustomerMiaResult.SectionClicked> {

    override fun apply(state: CustomerMiaState): CustomerMiaResult.SectionClicked {
        // Sections are matched by type rather than by equality, so a clicked copy with an outdated
        // flag still finds its slot; no match gives -1.
        val index = state.sections.indexOfFirst {
            it.sectionType == event.section.sectionType
        }

        // Same section with its expanded state toggled
        val replacedSection = event.section.run {
            // The toggle starts from the clicked section's flag, not the one in state: a click
            // carrying isExpanded = false yields an expanded section.
            Section(title, description, sectionType, !isExpanded)
        }
        // Copied into a new ArrayList so the result holds its own list.
        return CustomerMiaResult.SectionClicked(
            ArrayList(CollectionExt.replaceAt(index, state.sections, replacedSection))
        )
    }
}

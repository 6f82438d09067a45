/*
 * Shows a section title built from the chose_backup_by string resource, with the customer's first
 * name as its format argument.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.shopper.picking.item.details.impl.R

class CustomerChoseBySection(
    private val customerFirstName: String
) {

    @Composable
    fun LazyItemScope.Content() {
        SectionTitle(
            SectionTitleSpec {
                label = richLabel {
                    // The list holds only the first name, so the resource's text can use one
                    // format argument.
                    text = ResourceTextWithFormatArgs(R.string.chose_backup_by, listOf(customerFirstName))
                }
            }
        )
    }
}

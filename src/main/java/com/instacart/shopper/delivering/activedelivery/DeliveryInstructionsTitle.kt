/*
 * Supplies composable lazy-list item content that shows a section title whose rich label text is
 * the delivery-instructions string resource. Because the text is resolved from resources, changing
 * the wording means changing the string resource.
 */
package com.instacart.shopper.delivering.activedelivery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.shopper.delivering.impl.R

internal val deliveryInstructionsTitle: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        SectionTitleSpec {
            label = richLabel {
                text = ResourceText(R.string.ad_delivery_instructions)
            }
        }
    )
}

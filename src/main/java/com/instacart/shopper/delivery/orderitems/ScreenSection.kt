/*
 * Describes one screen section: a header plus up to two optional subsections.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

data class ScreenSection(
    val headerTitle: HeaderTitle,
    val subSection1: SubSection?,
    val subSection2: SubSection?
) {

    /**
     * Because this class is sealed, a header is always either a section title or a content row,
     * and each wraps one spec.
     */
    sealed class HeaderTitle {
        data class SectionTitle(
            val header: SectionTitleSpec
        ): HeaderTitle()

        data class ContentRow(
            val header: ContentRowSpec
        ): HeaderTitle()
    }
}

/*
 * Models a section with integer title and description, one of two types, and expansion state.
 */
package com.instacart.shopper.delivering.customer.mia

data class Section(
    val title: Int,
    val description: Int,
    val sectionType: SectionType,
    val isExpanded: Boolean
) {
    enum class SectionType {
        CANCELLATION,
        UNATTENDED
    }
}

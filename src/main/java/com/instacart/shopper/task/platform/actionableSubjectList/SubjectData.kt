package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.text.internal.ValueText

sealed class SubjectData {
    /**
     * images holds the attributes drawn in the image strip, in order.
     */
    data class NavigationWithImages(
        val title: ValueText,
        val pill: Pill?,
        val images: ArrayList<Attribute>,
    ) : SubjectData()

    data class Navigation(
        val leadingAttribute: Attribute?,
        val title: ValueText,
        val text1: ValueText?,
        val text2: ValueText?,
    ) : SubjectData()
}

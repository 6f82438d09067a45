package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.text.internal.ValueText

sealed class SubjectData {
    /**
     * images is an unparameterised ArrayList, so element types are not checked at compile time.
     */
    data class NavigationWithImages(
        val title: ValueText,
        val pill: Pill?,
        val images: ArrayList<*>,
    ) : SubjectData()

    data class Navigation(
        val leadingAttribute: Attribute?,
        val title: ValueText,
        val text1: ValueText?,
        val text2: ValueText?,
    ) : SubjectData()
}

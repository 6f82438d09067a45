/*
 * Display data for one consent category: resource title and description, its listed SDKs, and
 * whether it is always enabled.
 */
package com.instacart.shopper.consent.support.ui

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.consent.support.Consent

data class CategorySdksData(
    val category: Consent.Category,
    val title: ResourceText,
    val description: ResourceText,
    val sdks: ArrayList<Sdk>,
    val alwaysEnabled: Boolean
) {

    /**
     * One SDK row, built from literal strings.
     */
    data class Sdk(
        val title: ValueText,
        val description: ValueText,
    )
}

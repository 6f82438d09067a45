/*
 * Holds the screen's title, description and button texts as ResourceText values, together with the
 * SDK data for each category.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.consent.support.ui.CategorySdksData

data class ConsentPreferencesData(
    val title: ResourceText,
    val description: ResourceText,
    val unselectAll: ResourceText,
    val selectAll: ResourceText,
    val save: ResourceText,
    val categorySdksData: List<CategorySdksData>
)

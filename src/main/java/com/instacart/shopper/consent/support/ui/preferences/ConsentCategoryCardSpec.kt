/*
 * Holds the immutable inputs for ConsentCategoryCard: the checkable row's spec, the description
 * text and the category-details callback.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.TextSpec

@Immutable
data class ConsentCategoryCardSpec(
    val checkableRowSpec: CheckableRowSpec,
    val description: TextSpec,
    val onShowCategoryDetails: () -> Unit,
)

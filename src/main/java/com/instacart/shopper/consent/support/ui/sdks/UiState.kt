/*
 * Describes the screen state. It is loading until a result arrives, then holds optional titled
 * sections and an optional error spec that can appear alongside them.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null
) {

    data class Content(
        val title: ResourceText,
        val sections: ArrayList<Section>
    )
}

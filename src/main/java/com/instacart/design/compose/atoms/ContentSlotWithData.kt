/*
 * A box slot holding a value and a composition; drawing it calls the composition with that value.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

data class ContentSlotWithData<T>(
    val data: T,
    val content: @Composable BoxScope.(T) -> Unit
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        content(data)
    }
}

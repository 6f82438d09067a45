package com.instacart.shopper.ids.compose.loading

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

/**
 * The caller sets isLoading; Content draws FullScreenLoading with a label that may be null.
 */
data class LoadingSpec(
    override val isLoading: Boolean,
    val label: ResourceText?
) : LoadingContent {
    @Composable
    override fun Content() {
        FullScreenLoading(label)
    }
}

/**
 * A loading spec with no label that is loading when this is true.
 */
fun Boolean.toLoadingSpec(): LoadingSpec = LoadingSpec(isLoading = this, label = null)

package com.instacart.shopper.metrics.composable

import androidx.compose.runtime.Composable

import com.instacart.shopper.ids.compose.loading.LoadingContent

/**
 * isLoading defaults to true. Content draws Loading() without reading it.
 */
data class LoadingSpec(
    override val isLoading: Boolean = true
) : LoadingContent {

    @Composable
    override fun Content() {
        Loading()
    }
}

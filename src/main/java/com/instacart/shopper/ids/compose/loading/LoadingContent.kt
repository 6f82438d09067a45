/*
 * Pairs a loading flag with a composable that draws its loading UI.
 */
package com.instacart.shopper.ids.compose.loading

import androidx.compose.runtime.Composable

interface LoadingContent {
    val isLoading: Boolean
    @Composable
    fun Content()
}

/*
 * Holds a composable lambda that calls Loading with no arguments.
 */
package com.instacart.shopper.metrics.composable

import androidx.compose.runtime.Composable

val loadingPreview = @Composable {
    Loading()
}

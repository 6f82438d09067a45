/*
 * Runs block when first composed and again each time key changes; disposal does nothing.
 */
package com.instacart.design.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
public fun OneShotEffect(key: Any?, block: () -> Unit) {
    DisposableEffect(key) {
        block()
        onDispose {}
    }
}

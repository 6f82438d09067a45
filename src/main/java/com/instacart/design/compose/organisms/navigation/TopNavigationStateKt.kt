/*
 * Creates a top navigation state that survives recomposition and saved-instance restoration
 * through the state's own Saver.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun rememberTopNavigationState() = rememberSaveable(
    saver = TopNavigationState.Saver,
    init = { TopNavigationState(-Float.MAX_VALUE, 0f, 0f, false) }
)

/*
 * Calls the expand-state callback from a launched effect, which restarts and reports again
 * whenever the state value or the callback changes.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun notifyExpandState(
    onExpandCollapse: (ExpandState) -> Unit,
    expandState: State<ExpandState>,
) {
    LaunchedEffect(onExpandCollapse, expandState.value) { onExpandCollapse(expandState.value) }
}

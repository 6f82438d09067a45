package com.instacart.design.compose.foundation

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Shows the toast that [state] currently holds through [content], fading between toasts, and
 * dismisses it once its duration has passed (an indefinite toast waits for the user).
 */
@Composable
fun ToastHost(
    state: ToastHostState,
    modifier: Modifier = Modifier,
    content: @Composable (ToastSpec) -> Unit,
) {
    val current = state.currentToastSpec
    LaunchedEffect(current) {
        if (current != null) {
            val millis = when (current.duration) {
                ToastDuration.Short -> 4_000L
                ToastDuration.Long -> 10_000L
                ToastDuration.Indefinite -> return@LaunchedEffect
            }
            delay(millis)
            current.dismiss()
        }
    }
    Crossfade(targetState = current, modifier = modifier, label = "toast") { spec ->
        if (spec != null) {
            content(spec)
        }
    }
}

/*
 * Runs an action with a text field's current text once and then after each change to that text.
 */
package com.instacart.design.compose.atoms.textField

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

/**
 * Hands [state]'s text to [action] once now and again after each change.
 */
@Composable
fun ObserveTextStateEffect(state: TextFieldState, action: (String) -> Unit) {
    // Lets the running collector call the latest action without restarting the effect.
    val currentAction = rememberUpdatedState(action)
    // Keyed on state, so passing a different TextFieldState restarts collection.
    LaunchedEffect(state) {
        snapshotFlow { state.text.toString() }.collect { currentAction.value(it) }
    }
}

/**
 * The JvmName keeps this extension's JVM signature apart from the top-level function's.
 */
@Composable
@JvmName("ObserveTextStateEffectOfReceiver")
fun TextFieldState.ObserveTextStateEffect(action: (String) -> Unit) {
    ObserveTextStateEffect(this, action)
}

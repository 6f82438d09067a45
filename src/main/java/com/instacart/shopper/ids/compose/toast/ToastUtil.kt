/*
 * Shows a toast for a non-null spec; a null spec shows nothing. A launched effect optionally
 * vibrates, shows the toast on the scaffold's toast host with the resolved texts, and hands the
 * host's result to the spec's callback.
 */
package com.instacart.shopper.ids.compose.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.rememberVibrator
import com.instacart.shopper.ids.compose.scaffold.ScaffoldState

@Composable
fun ToastEffect(
    state: ScaffoldState,
    spec: ToastEffectSpec?,
) {
    spec?.let {
        val vibrator = rememberVibrator()

        val toastMessage = spec.message.stringValue()
        val toastSubmessage = spec.subMessage?.stringValue()
        val actionLabel = spec.actionLabel?.stringValue()

        // Keyed on spec, so recomposing with an equal spec does not show the toast again, while a
        // new spec cancels the previous effect's coroutine and starts over.
        LaunchedEffect(spec) {
            spec.vibrationEffect?.let {
                vibrator.vibrate(VibrationEffectCompat.Predefined(it))
            }
            val result = state.toastHostState.showToast(
                toastMessage,
                toastSubmessage,
                actionLabel,
                spec.icon,
                spec.duration,
            )
            spec.toastResult?.invoke(result)
        }
    }
}

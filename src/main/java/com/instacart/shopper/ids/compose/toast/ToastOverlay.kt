/*
 * Shows a toast at the bottom of the screen, built from a ToastEffectSpec. ToastOverlay keeps one
 * ToastHostState and a vibrator and draws ToastOverlayContent with that state. An effect keyed on
 * the spec then vibrates if asked, calls showToast and passes the result to the spec's callback.
 * ToastOverlayContent draws the host inside the Shopper theme, centered at the bottom.
 */
package com.instacart.shopper.ids.compose.toast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.ToastHost
import com.instacart.design.compose.foundation.ToastHostState
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.rememberVibrator
import com.instacart.design.compose.molecules.Toast
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme

/**
 * Displays a message as a toast anchored to the bottom of the screen.
 *
 * @param spec toast content
 * @param modifier modifier for the container
 */
@Composable
fun ToastOverlay(
    spec: ToastEffectSpec,
    modifier: Modifier = Modifier,
) {
    // Remembered so that the content and the effect below share one host state across
    // recompositions.
    val toastHostState = remember { ToastHostState() }
    val vibrator = rememberVibrator()

    ToastOverlayContent(
        toastHostState = toastHostState,
        modifier = modifier,
        applyInsetPadding = spec.applyInsetPadding,
    )

    // These strings are resolved during composition and captured by the effect, so a change in
    // them alone, with the same spec, does not show the toast again.
    val messageString = spec.message.stringValue()
    val subMessageString = spec.subMessage?.stringValue()
    val actionLabelString = spec.actionLabel?.stringValue()

    // The toast is shown again only when the spec itself changes.
    LaunchedEffect(spec) {
        // The vibration starts before showToast is called, so it plays as the toast appears.
        val effect = spec.vibrationEffect
        if (effect != null) {
            vibrator.vibrate(VibrationEffectCompat.Predefined(effect))
        }
        val result = toastHostState.showToast(
            message = messageString,
            subMessage = subMessageString,
            actionLabel = actionLabelString,
            icon = spec.icon,
            duration = spec.duration,
        )
        // If the spec changes while showToast is still pending, the effect is cancelled and
        // restarted, and this callback is skipped for the old spec.
        spec.toastResult?.invoke(result)
    }
}

@Composable
fun ToastOverlayContent(
    toastHostState: ToastHostState,
    modifier: Modifier = Modifier,
    applyInsetPadding: Boolean = true,
) {
    ShopperTheme {
        // navigationBarsPadding keeps the bottom-aligned toast above the system navigation bar.
        Box(
            modifier = modifier.fillMaxWidth().navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Each toast shown by the host gets the inset-padding choice passed in from the
            // caller.
            ToastHost(toastHostState) { toastSpec ->
                Toast(toastSpec, applyInsetPadding = applyInsetPadding)
            }
        }
    }
}

@Composable
@Preview
private fun ToastOverlayPreview() = PreviewThemeShopper {
    Box(modifier = Modifier.fillMaxSize()) {
        ToastOverlay(
            spec = ToastEffectSpec(
                message = TextSpec.fromString("Order saved"),
                toastResult = {},
            ),
        )
    }
}

@Composable
@Preview
private fun ToastOverlayWithActionPreview() = PreviewThemeShopper {
    Box(modifier = Modifier.fillMaxSize()) {
        // The action label gives this preview a toast with an action button.
        ToastOverlay(
            spec = ToastEffectSpec(
                message = TextSpec.fromString("Order saved"),
                actionLabel = TextSpec.fromString("UNDO"),
                toastResult = {},
            ),
        )
    }
}

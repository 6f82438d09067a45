/*
 * Shows an IncidentOutageToastSpec as a toast in the shopper theme, placed at the top start below
 * the status bar. The spec's fields are mapped into the toast's own slots, and only the action
 * button is wired to the caller's callback. A preview renders sample text.
 */
package com.instacart.shopper.incident.outage.toast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.design.compose.foundation.ToastSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Toast
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme

@Composable
fun IncidentOutageToastView(
  spec: IncidentOutageToastSpec,
  modifier: Modifier = Modifier
) {
  ShopperTheme {
    Box(
      modifier = modifier
        .wrapContentSize()
        .statusBarsPadding(),
      contentAlignment = Alignment.TopStart,
    ) {
      Toast(object : ToastSpec {
        // Indefinite, so no timeout hides the toast; it stays until the caller stops showing it.
        override val duration: ToastDuration
          get() = ToastDuration.Indefinite
        override val icon: IconSlot?
          get() = null
        // The spec's title is used as the toast's main message, and the spec's message as its
        // sub-message below it.
        override val message: String
          get() = spec.title
        override val actionLabel: String
          get() = spec.hideLabel
        override val subMessage: String
          get() = spec.message

        // Left empty, so hiding happens only when performAction calls onDismiss.
        override fun dismiss() {}
        override fun performAction() {
          spec.onDismiss()
        }
      })
    }
  }
}

@Composable
private fun Preview() {
  PreviewThemeShopper {
    IncidentOutageToastView(spec = IncidentOutageToastSpec(
      title = "Technical issue affecting app",
      message = "We’ll notify you as soon as this issue is resolved, and apologize for any inconvenience.",
      hideLabel = "Hide",
      onDismiss = {}
    ))
  }
}

package com.instacart.shopper.incident.outage.toast

/**
 * A spec for the [IncidentOutageToastView].
 *
 * @property title the title text.
 * @property message the message text.
 * @property hideLabel the hide button text.
 * @property onDismiss the action to perform when the hide button is tapped.
 */
data class IncidentOutageToastSpec(
  val title: String,
  val message: String,
  val hideLabel: String,
  val onDismiss: () -> Unit
)

package com.instacart.shopper.earnings.landing.compose

import androidx.compose.runtime.Composable
import com.instacart.shopper.earnings.landing.InAppRedirectSpec

// Renders the in-app redirect for the given spec.
internal class InAppRedirectContent(
  private val spec: InAppRedirectSpec,
) : @Composable () -> Unit {
  /**
   * Wraps the spec so it can be passed wherever a composable lambda is expected.
   */
  @Composable
  override operator fun invoke() {
    InAppRedirect(spec)
  }
}

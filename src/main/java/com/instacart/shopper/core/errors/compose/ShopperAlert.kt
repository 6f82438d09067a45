/*
 * Turns a throwable into an on-screen alert. ShopperAlert converts the throwable to a
 * PresentableError, logs it with its resolved message text, and then hands it to ErrorAlert.
 * ErrorAlert builds an alert spec through toAlertSpec and renders it with the design-system Alert.
 * Callers that already hold a PresentableError can call ErrorAlert directly.
 */
package com.instacart.shopper.core.errors.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.Alert
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.log.Codeowner_sharedshopper_core_errorspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

@Composable
fun ErrorAlert(presentableError: PresentableError, primaryActionLabel: TextSpec, onPrimaryClick: () -> Unit) {
  Alert(toAlertSpec(presentableError, primaryActionLabel, onPrimaryClick))
}

@Composable
fun ShopperAlert(
  throwable: Throwable,
  primaryActionLabel: TextSpec = ResourceText(R.string.ok),
  onPrimaryClick: () -> Unit
) {
  val presentableError = throwable.toPresentableError()
  // Log through the code owner's team logger when one is registered, else the default logger
  val team: Team? = Codeowner_sharedshopper_core_errorspublic.CODEOWNER
  // The !! needs teamTimberLoggers to hold an entry for the owning team; without one, this throws
  // NullPointerException during composition.
  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
  // The message resolves against the composition's resources, and because it sits in the
  // composable body, this log runs again on every recomposition.
  logger.e(throwable, presentableError.message().getValue(LocalResources.current))
  ErrorAlert(presentableError, primaryActionLabel, onPrimaryClick)
}

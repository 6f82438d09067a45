/*
 * Turns an error from an endpoint check into a Status after logging it. An IOException becomes
 * Failed. Any other Throwable, such as the TimeoutException from the supplier's timeout, becomes
 * Unknown. Both keep the throwable and wrap check.endpointName in ResourceText.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Function
import java.io.IOException

class ErrorToStatus(private val check: NetworkCheckApiImpl.EndpointCheck) : Function<Throwable, Status> {
  override fun apply(e: Throwable): Status {
    if (e is IOException) {
      val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
      // A non-null CODEOWNER is looked up in teamTimberLoggers, and the !! throws
      // NullPointerException when that map has no entry for the team. A null team falls back to
      // TimberLogger.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("SystemHealthRepository")
        .i(e, "Got network issue from {${check.url}", LogValue("endpoint", check.endpointName), LogValue("error", e.message ?: ""))
      return Status.Failed(e, ResourceText(check.endpointName))
    } else {
      val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("SystemHealthRepository")
        .i(e, "Got unknown issue from {${check.url}", LogValue("endpoint", check.endpointName), LogValue("error", e.message ?: ""))
      return Status.Unknown(e, ResourceText(check.endpointName))
    }
  }
}

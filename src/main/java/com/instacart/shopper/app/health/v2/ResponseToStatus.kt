/*
 * Converts an HTTP response from an endpoint check into a Status by comparing only the hundreds
 * digit of its code with the hundreds digits of the check's accepted codes.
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
import okhttp3.Response

class ResponseToStatus(
  private val check: NetworkCheckApiImpl.EndpointCheck,
  private val impl: NetworkCheckApiImpl
) : Function<Response, Status> {
  override fun apply(response: Response): Status {
    // Accepted codes collapse to their class, so listing 200 lets any 2xx pass. For example, 204 /
    // 100 = 2, which is in the list.
    val validSuffixes = check.validAcceptCodes.map { it / 100 }
    val code = response.code
    val codeSuffix = code / 100

    return if (codeSuffix in validSuffixes) {
      val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("SystemHealthRepository")
        .v("Got response from {${response.request.url}", LogValue("code", code))

      // good response I guess
      Status.NoIssues()
    } else {

      // classify the unexpected response code
      when {
        // A 3xx is logged as "network" and a 4xx or 5xx as "service". Both give Failed with a null
        // throwable. Any other class, such as 1xx, is logged as "unknown" and gives Unknown.
        codeSuffix == 3 -> {
          impl.logError(response, "network", check)
          Status.Failed(null, ResourceText(check.endpointName))
        }
        codeSuffix in arrayOf(4, 5) -> {
          impl.logError(response, "service", check)
          Status.Failed(null, ResourceText(check.endpointName))
        }
        else -> {
          impl.logError(response, "unknown", check)
          Status.Unknown(null, ResourceText(check.endpointName))
        }
      }
    }
  }
}

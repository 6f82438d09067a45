/*
 * Renders the app health screen in the Compose preview from a fixed view state: a server outage
 * message plus a status list made of one header row and result rows that cover all five Status
 * kinds. The event consumer is an empty lambda, so any event the screen raises is dropped. No
 * repository or network call is involved.
 */
package com.instacart.shopper.app.health.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.shopper.app.health.impl.R
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status.Checking
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status.Failed
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status.NoIssues
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status.Unknown
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status.Warning
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity

/**
 * Takes no parameters, as a Compose preview function needs when no preview parameter provider is
 * given.
 */
@Preview
@Composable
fun AppHealthScreenSample() {
  // Unknown appears twice, once with and once without statusExtra, and Failed carries a long
  // statusExtra string, so the preview shows rows both with and without extra text.
  AppHealthScreen(
    viewState = AppHealthViewState(
      serviceMessage = ServerOutageEntity(
        message = "We are experiencing an outage right now",
        status = "Severe",
        title = "Service Issue",
      ),
      statusList = listOf(
        AppHealthStatusRow.Header(R.string.appHealth_deviceInfo),
        AppHealthStatusRow.Result(
          title = R.string.is_statusCheck_pingCheckName,
          status = NoIssues(),
        ),
        AppHealthStatusRow.Result(
          title = R.string.is_statusCheck_paymentCardName,
          status = Checking(),
        ),
        AppHealthStatusRow.Result(
          title = R.string.is_statusCheck_smsName,
          status = Failed(),
          statusExtra = "Lots and logs of text to make this really big, we should report this probably, yes we should",
        ),
        AppHealthStatusRow.Result(
          title = R.string.is_statusCheck_batchingName,
          status = Warning(),
        ),
        AppHealthStatusRow.Result(
          title = R.string.is_statusCheck_shopperApiName,
          status = Unknown()
        ),
        AppHealthStatusRow.Result(
          title = R.string.is_statusCheck_shiftLeadName,
          status = Unknown(),
          statusExtra = "Click to see more info"
        )
      ),
    ), eventConsumer = {}
  )
}

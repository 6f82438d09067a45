package com.instacart.shopper.app.health.v2

import com.instacart.shopper.app.health.impl.R
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Checks that each service the app talks to answers, through a plain client on the app's
 * resolver.
 */
class NetworkCheckApiImpl(dns: Dns) : NetworkCheckApi {

  val builder: OkHttpClient.Builder = OkHttpClient.Builder().dns(dns)

  /**
   * One status per endpoint, in the order of [EndpointCheck.entries]; each starts as Checking.
   */
  fun checkNetwork(): Observable<List<Status>> = Observable.defer(EndpointStatusSupplier(this))

  fun logError(response: Response, type: String, check: EndpointCheck) {
    val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.tag("SystemHealthRepository")
      .w(
        "Got $type issue from {${check.url}",
        LogValue("endpoint", check.endpointName),
        LogValue("code", response.code)
      )
  }

  /**
   * An endpoint to reach; a response code in the class of any of validAcceptCodes counts as
   * reachable.
   */
  enum class EndpointCheck(
    val url: String,
    val endpointName: Int,
    val validAcceptCodes: List<Int>,
  ) {
    ShopperApi("https://shoppers.example/", R.string.appHealth_endpointShopperApi, listOf(200, 400)),
    AuthApi("https://auth.example/", R.string.appHealth_endpointAuthApi, listOf(200, 400)),
    RouletteApi("https://roulette.example/", R.string.appHealth_endpointRouletteApi, listOf(200, 400)),
    LocationsApi("https://locations.example/", R.string.appHealth_endpointLocationsApi, listOf(200, 400)),
    SentryApi("https://sentry.example/", R.string.appHealth_endpointSentryApi, listOf(200, 400)),
    DatadogApi("https://datadog.example/", R.string.appHealth_endpointDatadogApi, listOf(200, 400)),
    InstabugApi("https://instabug.example/", R.string.appHealth_endpointInstabugApi, listOf(200, 400));

    /**
     * Sends one GET to the endpoint; disposing cancels the call.
     */
    fun newCall(builder: OkHttpClient.Builder): Single<Response> = Single.create { emitter ->
      val call = builder.build().newCall(Request.Builder().url(url).get().build())
      emitter.setCancellable { call.cancel() }
      call.enqueue(EndpointCallback(emitter))
    }
  }
}

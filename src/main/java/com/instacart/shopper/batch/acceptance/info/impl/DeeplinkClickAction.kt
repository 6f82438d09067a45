/*
 * Handles a deeplink tap: a URL beginning with the literal prefix goes straight to onDeeplink. Any
 * other URL is opened only when the experiment evaluates to CONTROL, and is otherwise reported as
 * SuspiciousDeeplinkUrlException.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.roulette.Features

internal class DeeplinkClickAction(private val impl: GetBatchInfoImpl, private val url: String) :
  Function0<Unit> {

  override fun invoke() {
    impl.run {
      if (url.startsWith("telvaren")) {
        onDeeplink(url)
        return
      }
      // Links outside the app scheme are only opened in the control group
      when (roulette.client.evaluate(
        Features.newExperiment(
          name = "ful_shopper_engagement_android_check_batch_info_url"
        )
      )) {
        "CONTROL" -> onDeeplink(url)
        else -> showError(SuspiciousDeeplinkUrlException(url))
      }
    }
  }
}

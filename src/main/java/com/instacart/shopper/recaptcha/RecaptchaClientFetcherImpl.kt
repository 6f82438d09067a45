/*
 * Turns the suspending reCAPTCHA client fetch into an RxJava Single that runs on the injected
 * dispatcher and wraps the client in a Success result. Errors are logged but still reach
 * subscribers as stream errors, not as Error results.
 */
package com.instacart.shopper.recaptcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_recaptchaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class RecaptchaClientFetcherImpl(
    val application: Application,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Each subscription starts a new fetch, because rxSingle runs its block once per subscriber.
     */
    fun fetchClient(siteKey: String): Single<RecaptchaClientFetchResult> =
        rxSingle(ioDispatcher) {
            // Fetching the client is retried with exponential backoff.
            retryExponential(2) {
                Recaptcha.fetchClient(application, siteKey)
            }
        }
            .map<RecaptchaClientFetchResult> { client -> RecaptchaClientFetchResult.Success(client) }
            .doOnError { e ->
                val team: Team? = Codeowner_sharedshopper_recaptchaimpl.CODEOWNER
                // Falls back to the default logger when the code owner constant is null.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("RecaptchaClientFetcher").e(e, "Error to fetch Recaptcha Client")
            }
}

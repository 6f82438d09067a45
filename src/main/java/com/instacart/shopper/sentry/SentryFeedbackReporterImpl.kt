package com.instacart.shopper.sentry

import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the toggle that gates feedback; impl is only a constructor parameter, not stored.
 */
class SentryFeedbackReporterImpl(
    val sentryToggle: SentryToggle,
    impl: SentryApiImpl
) {
    /**
     * Sends the shopper's report to Sentry when Sentry is enabled at the time of the call's
     * subscription, and completes without sending anything otherwise.
     */
    fun reportShopperFeedback(whiskReportId: String, shopperInput: String, shopperId: String): Completable =
        sentryToggle.isEnabled()
            .firstOrError()
            .flatMapCompletable {
                ShopperFeedbackCompletableMapper(this, whiskReportId, shopperInput, shopperId).apply(it) as Completable
            }
}

package com.instacart.shopper.sentry

/**
 * Keeps the toggle that gates feedback; impl is only a constructor parameter, not stored.
 */
class SentryFeedbackReporterImpl(
    val sentryToggle: SentryToggle,
    impl: SentryApiImpl
)

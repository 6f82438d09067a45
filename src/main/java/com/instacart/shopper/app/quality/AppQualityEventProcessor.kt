/*
 * Declares hooks that set up from, tag and track a Sentry event.
 */
package com.instacart.shopper.app.quality

import io.sentry.SentryEvent

interface AppQualityEventProcessor<T> {
  fun init(event: SentryEvent)
  fun attachTags(event: SentryEvent)
  fun trackEvents(event: SentryEvent)
}

/*
 * Holds one injected, thread-safe FIFO queue of structured events, picked out by its named
 * binding.
 */
package com.instacart.shopper.analytics.rise.structured

import com.instacart.shopper.analytics.structured.StructuredEvent
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Named

class StructuredAnalyticsStartupQueue(
  @Named("structured-analytics-startup-queue-queue") val queue: ConcurrentLinkedQueue<StructuredEvent>
)

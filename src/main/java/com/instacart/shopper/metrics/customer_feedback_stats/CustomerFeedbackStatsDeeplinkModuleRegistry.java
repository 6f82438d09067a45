/*
 * Passes the encoded match data and entry strings unchanged to the deeplinkdispatch BaseRegistry
 * and adds no behavior of its own.
 */
package com.instacart.shopper.metrics.customer_feedback_stats;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CustomerFeedbackStatsDeeplinkModuleRegistry extends BaseRegistry {
  public CustomerFeedbackStatsDeeplinkModuleRegistry(byte[] bitSet, String[] entries) {
    super(bitSet, entries);
  }
}

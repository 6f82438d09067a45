/*
 * Registry subclass that hands its constructor's expected bytes and excluded strings straight to
 * BaseRegistry.
 */
package com.instacart.shopper.batch.evaluation.common.deeplinks;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BatchAcceptanceDeeplinksRegistry extends BaseRegistry {
  public BatchAcceptanceDeeplinksRegistry(byte[] expected, String[] excluded) {
    super(expected, excluded);
  }
}

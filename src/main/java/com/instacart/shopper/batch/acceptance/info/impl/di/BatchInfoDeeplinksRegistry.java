/*
 * Registry subclass that passes its expected byte array and excluded strings unchanged to
 * BaseRegistry.
 */
package com.instacart.shopper.batch.acceptance.info.impl.di;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BatchInfoDeeplinksRegistry extends BaseRegistry {
  public BatchInfoDeeplinksRegistry(byte[] expected, String[] excluded) {
    super(expected, excluded);
  }
}

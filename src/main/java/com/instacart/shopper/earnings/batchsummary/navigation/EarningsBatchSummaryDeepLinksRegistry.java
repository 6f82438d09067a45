/*
 * Forwards a deep link byte table and key array unchanged to DeepLinkDispatch's BaseRegistry,
 * adding nothing.
 */
package com.instacart.shopper.earnings.batchsummary.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EarningsBatchSummaryDeepLinksRegistry extends BaseRegistry {

  public EarningsBatchSummaryDeepLinksRegistry(byte[] data, String[] keys) {
    super(data, keys);
  }
}

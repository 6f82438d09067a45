/*
 * Passes a precomputed deep link match table and its path segments unchanged to DeepLinkDispatch's
 * BaseRegistry.
 */
package com.instacart.shopper.reconciliation.survey;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ReconciliationSurveyDeepLinksRegistry extends BaseRegistry {
  public ReconciliationSurveyDeepLinksRegistry(byte[] precomputed, String[] pathSegments) {
    super(precomputed, pathSegments);
  }
}

/*
 * Registry subclass that forwards the parameter type index bytes and parameter names unchanged to
 * the DeepLinkDispatch base.
 */
package com.instacart.shopper.batch.locationcheck;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class BatchLocationCheckDeeplinksRegistry extends BaseRegistry {
  public BatchLocationCheckDeeplinksRegistry(final byte[] parameterTypeIndices,
      final String[] parameterNames) {
    super(parameterTypeIndices, parameterNames);
  }
}

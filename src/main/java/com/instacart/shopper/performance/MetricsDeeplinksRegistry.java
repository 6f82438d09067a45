/*
 * Extends DeepLinkDispatch's BaseRegistry for metrics, forwarding the root index JSON bytes and
 * the nested index class names unchanged to its constructor.
 */
package com.instacart.shopper.performance;

import com.airbnb.deeplinkdispatch.BaseRegistry;

import org.jetbrains.annotations.NotNull;

public final class MetricsDeeplinksRegistry extends BaseRegistry {
  public MetricsDeeplinksRegistry(@NotNull byte[] rootIndexJsonBytes,
      @NotNull String[] nestedIndicesArrayClassNames) {
    super(rootIndexJsonBytes, nestedIndicesArrayClassNames);
  }
}

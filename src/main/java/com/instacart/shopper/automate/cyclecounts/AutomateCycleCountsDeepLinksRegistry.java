/*
 * Forwards a deep-link table, given as a byte array and string buffers, unchanged to
 * DeepLinkDispatch's BaseRegistry, adding nothing.
 */
package com.instacart.shopper.automate.cyclecounts;

import com.airbnb.deeplinkdispatch.BaseRegistry;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class AutomateCycleCountsDeepLinksRegistry extends BaseRegistry {
  public AutomateCycleCountsDeepLinksRegistry(byte[] data, String[] bufferData) {
    super(data, bufferData);
  }
}

/*
 * Passes a prebuilt segment trie and index table to BaseRegistry, which matches deep links.
 */
package com.instacart.shopper.system.check;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class SystemCheckDeeplinkModuleRegistry extends BaseRegistry {


  public SystemCheckDeeplinkModuleRegistry(byte[] segmentTrie, String[] indexTable) {
    super(segmentTrie, indexTable);
  }
}

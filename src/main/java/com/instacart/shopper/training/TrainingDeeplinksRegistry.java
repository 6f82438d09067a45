/*
 * Hands BaseRegistry the segment trie and index table it uses to resolve deep links.
 */
package com.instacart.shopper.training;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class TrainingDeeplinksRegistry extends BaseRegistry {


  public TrainingDeeplinksRegistry(byte[] segmentTrie, String[] indexTable) {
    super(segmentTrie, indexTable);
  }
}

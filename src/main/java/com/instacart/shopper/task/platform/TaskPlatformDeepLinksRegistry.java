/*
 * Supplies BaseRegistry with this module's segment trie and index table for deep link lookup.
 */
package com.instacart.shopper.task.platform;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class TaskPlatformDeepLinksRegistry extends BaseRegistry {


  public TaskPlatformDeepLinksRegistry(byte[] segmentTrie, String[] indexTable) {
    super(segmentTrie, indexTable);
  }
}

/*
 * Passes a matcher byte tree and its indexed URI template list straight through to BaseRegistry.
 */
package com.instacart.telvaren.picking.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PickingDeepLinksRegistry extends BaseRegistry {
  public PickingDeepLinksRegistry(byte[] matcherTree, String[] indexedUriTemplateList) {
    super(matcherTree, indexedUriTemplateList);
  }
}

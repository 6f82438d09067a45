/*
 * Hands a matcher byte tree and its indexed URI template list to BaseRegistry unchanged.
 */
package com.instacart.telvaren.inbox.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class InboxDeepLinksRegistry extends BaseRegistry {
  public InboxDeepLinksRegistry(byte[] matcherTree, String[] indexedUriTemplateList) {
    super(matcherTree, indexedUriTemplateList);
  }
}

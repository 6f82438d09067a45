/*
 * Registers account-creation deep links by passing both lookup arrays unchanged to the dispatch
 * library's base registry.
 */
package com.instacart.shopper.create.account;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class CreateAccountDeepLinksRegistry extends BaseRegistry {
  public CreateAccountDeepLinksRegistry(byte[] annotationLookupJ, String[] annotationLookupK) {
    super(annotationLookupJ, annotationLookupK);
  }
}

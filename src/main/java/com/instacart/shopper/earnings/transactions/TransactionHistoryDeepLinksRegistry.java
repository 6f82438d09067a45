/*
 * Forwards the byte array and string array unchanged to the DeepLinkDispatch BaseRegistry
 * constructor.
 */
package com.instacart.shopper.earnings.transactions;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class TransactionHistoryDeepLinksRegistry extends BaseRegistry {
  public TransactionHistoryDeepLinksRegistry(byte[] infoMap, String[] strings) {
    super(infoMap, strings);
  }
}

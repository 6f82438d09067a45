/*
 * Final subclass of DeeplinkDispatch's BaseRegistry, its constructor only relaying the given byte
 * and string tables to super.
 */
package com.instacart.shopper.delivery.identification;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class IdentificationFormDeeplinkModuleRegistry extends BaseRegistry {
  public IdentificationFormDeeplinkModuleRegistry(byte[] lengthTable, String[] classTable) {
    super(lengthTable, classTable);
  }
}

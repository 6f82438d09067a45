/*
 * Hands its deep-link table bytes and string buffers directly to DeepLinkDispatch's BaseRegistry,
 * with no behavior of its own.
 */
package com.instacart.shopper.app.health;

import com.airbnb.deeplinkdispatch.BaseRegistry;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class HealthDashboardDeeplinkModuleRegistry extends BaseRegistry {
  public HealthDashboardDeeplinkModuleRegistry(byte[] data, String[] bufferData) {
    super(data, bufferData);
  }
}

/*
 * Deep-link registry for the permissions package that passes its registrar bytes and path-pattern
 * table straight to BaseRegistry.
 */
package com.instacart.shopper.permissions;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class PermissionsDeeplinksRegistry extends BaseRegistry {
  public PermissionsDeeplinksRegistry(byte[] registrar, String[] indexToPathPattern) {
    super(registrar, indexToPathPattern);
  }
}

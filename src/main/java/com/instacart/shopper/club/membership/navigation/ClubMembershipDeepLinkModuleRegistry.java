/*
 * Provides a DeepLinkDispatch registry whose matching data comes entirely from the supplied buffer
 * and strings.
 */
package com.instacart.shopper.club.membership.navigation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class ClubMembershipDeepLinkModuleRegistry extends BaseRegistry {
  public ClubMembershipDeepLinkModuleRegistry(byte[] buffer, String[] strings) {
    super(buffer, strings);
  }
}

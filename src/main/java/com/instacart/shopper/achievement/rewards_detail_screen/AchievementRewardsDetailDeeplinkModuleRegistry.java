/*
 * Passes a deep-link match table, given as bytes and string buffers, unchanged to
 * DeepLinkDispatch's BaseRegistry, adding no logic.
 */
package com.instacart.shopper.achievement.rewards_detail_screen;

import com.airbnb.deeplinkdispatch.BaseRegistry;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class AchievementRewardsDetailDeeplinkModuleRegistry extends BaseRegistry {
  public AchievementRewardsDetailDeeplinkModuleRegistry(byte[] data, String[] bufferData) {
    super(data, bufferData);
  }
}

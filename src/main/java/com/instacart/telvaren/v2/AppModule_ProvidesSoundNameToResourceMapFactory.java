/*
 * Builds a map from three sound names to their raw audio resource ids, each key matching its
 * resource's own name.
 */
package com.instacart.telvaren.v2;

import com.instacart.shopper.data.R;

import dagger.internal.Factory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppModule_ProvidesSoundNameToResourceMapFactory implements
    Factory<Map<String, Integer>> {
  @Override
  public Map<String, Integer> get() {
    return providesSoundNameToResourceMap();
  }

  /**
   * Returns a fresh mutable HashMap on every call. hashMapOf inserts the pairs in array order, so
   * a repeated key would keep the later id.
   */
  public static HashMap providesSoundNameToResourceMap() {
    Pair[] pairs = new Pair[3];
    Integer friendlySound = R.raw.sfx_add_on_notification_shopper_friendly;
    pairs[0] = new Pair<>("sfx_add_on_notification_shopper_friendly", friendlySound);
    Integer mediumSound = R.raw.chat_notification_medium;
    pairs[1] = new Pair<>("chat_notification_medium", mediumSound);
    Integer heavySound = R.raw.chat_notification_heavy;
    pairs[2] = new Pair<>("chat_notification_heavy", heavySound);
    return MapsKt.hashMapOf(pairs);
  }
}

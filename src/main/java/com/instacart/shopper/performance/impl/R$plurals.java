package com.instacart.shopper.performance.impl;

public final class R$plurals {
  /**
   * Plural resource id. Resolve it with getQuantityString so the count selects the wording.
   */
  public static int is_perfMetrics_speedDataLeaderboardCard_description = 2131820589;

  private R$plurals() {}
}

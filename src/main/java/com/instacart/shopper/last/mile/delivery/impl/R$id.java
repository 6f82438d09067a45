package com.instacart.shopper.last.mile.delivery.impl;

/**
 * Ids are mutable statics; code needing compile-time constants, such as switch case labels, cannot
 * use them.
 */
public final class R$id {
  public static int button_holder = 2131362193;

  public static int is_lmdIntro_button = 2131363594;

  public static int is_lmdIntro_rv = 2131363595;

  public static int is_lmdIntro_topNav = 2131363596;

  public static int lmd_call_store_button = 2131363941;

  public static int lmd_call_store_div = 2131363942;

  public static int lmd_call_store_rv = 2131363943;

  public static int lmd_call_store_section = 2131363944;

  private R$id() {}
}

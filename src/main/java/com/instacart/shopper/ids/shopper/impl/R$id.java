package com.instacart.shopper.ids.shopper.impl;

/**
 * These are non-final statics, so callers read the values at runtime and never inline them.
 */
public final class R$id {
  public static int contentComposeView = 2131362578;

  public static int footer_btn = 2131362997;

  public static int top_nav_bar = 2131365127;

  private R$id() {}
}

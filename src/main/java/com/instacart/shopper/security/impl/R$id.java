package com.instacart.shopper.security.impl;

/**
 * Holds view resource ids as static fields. The private constructor blocks instantiation.
 */
public final class R$id {
  public static int toolbar = 2131365108;

  public static int verify_action = 2131365260;

  public static int verify_content = 2131365261;

  private R$id() {
  }
}

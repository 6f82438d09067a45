package com.instacart.shopper.security.impl;

/**
 * Holds the layout resource id for the verification activity. This class is never instantiated.
 */
public final class R$layout {
  public static int activity_verification = 2131558559;

  private R$layout() {
  }
}

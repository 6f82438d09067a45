package com.instacart.shopper.french.check.impl;

/**
 * Layout resource ID; the private constructor blocks instances of this holder.
 */
public final class R$layout {
  public static int activity_french_check = 2131558473;

  private R$layout() {
  }
}

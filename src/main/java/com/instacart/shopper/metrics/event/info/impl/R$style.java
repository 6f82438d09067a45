package com.instacart.shopper.metrics.event.info.impl;

/**
 * Holds a theme style ID. It is not final, so it is no compile-time constant.
 */
public final class R$style {
  public static int ISTheme_NoTitleBar_EventInfo = 2132017786;

  private R$style() {
  }
}

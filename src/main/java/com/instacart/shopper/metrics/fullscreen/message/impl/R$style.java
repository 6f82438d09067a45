package com.instacart.shopper.metrics.fullscreen.message.impl;

/**
 * Style ID holder. The private constructor keeps the class from being instantiated.
 */
public final class R$style {
  public static int MetricsFullscreenMessage = 2132017939;

  private R$style() {
  }
}

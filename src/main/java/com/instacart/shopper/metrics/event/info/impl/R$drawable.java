package com.instacart.shopper.metrics.event.info.impl;

/**
 * Static int handle for a drawable resource. The field is not final, so it cannot be a switch case
 * label.
 */
public final class R$drawable {
  public static int recognition_avatar_placeholder = 2131232472;

  private R$drawable() {
  }
}

package com.instacart.shopper.fullscreen.takeover.impl;

/**
 * Drawable resource ID; the private constructor keeps the holder from being created.
 */
public final class R$drawable {
  public static int ic_questionnaire_illustration = 2131232032;

  private R$drawable() {
  }
}

package com.instacart.shopper.onboarding.vehicle.modality.impl;

public final class R$drawable {
  /**
   * Not final, so callers read the value at runtime and never inline it.
   */
  public static int modality_picker_selection_card_banner_background = 2131232330;

  private R$drawable() {
  }
}

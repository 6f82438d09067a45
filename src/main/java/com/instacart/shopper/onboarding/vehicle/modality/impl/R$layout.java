package com.instacart.shopper.onboarding.vehicle.modality.impl;

/**
 * Layout ids only; the private constructor forbids instances.
 */
public final class R$layout {
  public static int activity_modality_picker = 2131558505;

  public static int modality_picker_selection_card = 2131559089;

  public static int modality_picker_selection_card_epoxy_model = 2131559090;

  private R$layout() {
  }
}

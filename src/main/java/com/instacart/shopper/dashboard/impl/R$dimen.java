package com.instacart.shopper.dashboard.impl;

/**
 * Spacing and icon size ids for dashboard cards, each distinct.
 */
public final class R$dimen {
  public static int dashboard_card_horizontal_space = 2131165348;

  public static int dashboard_card_vertical_space = 2131165349;

  public static int is_dashcard_batch_iconwarehouse = 2131165729;

  public static int is_dashcard_message_icon = 2131165730;

  public static int is_dashcard_padding = 2131165731;

  public static int is_dashcard_status_icon = 2131165732;

  private R$dimen() {
  }
}

package com.instacart.shopper.create.account.impl;

/**
 * Sole dimension id here; non-final, so every read fetches the current value.
 */
public final class R$dimen {
  public static int is_create_account_text_size = 2131165728;

  private R$dimen() {
  }
}

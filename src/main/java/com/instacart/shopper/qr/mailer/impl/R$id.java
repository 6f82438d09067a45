package com.instacart.shopper.qr.mailer.impl;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$id {
  public static int generic_loading = 2131363047;

  private R$id() {
  }
}

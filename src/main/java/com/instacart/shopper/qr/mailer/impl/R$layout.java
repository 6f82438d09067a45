package com.instacart.shopper.qr.mailer.impl;

/**
 * Layout id for inflation. Fields are non-final, so they cannot be switch case labels.
 */
public final class R$layout {
  public static int activity_qr_mailer = 2131558520;

  private R$layout() {
  }
}

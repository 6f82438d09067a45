package com.instacart.shopper.marqeta.impl;

/**
 * Layout IDs rise with name order, from 0x7f0d0023 to 0x7f0d028d.
 */
public final class R$layout {
  public static int activity_add_virtual_marqeta = 0x7f0d0023;

  public static int activity_marqeta_activation = 0x7f0d0066;

  public static int activity_marqeta_add_to_google_pay = 0x7f0d0067;

  public static int activity_nfc_not_supported = 0x7f0d006e;

  public static int activity_use_gpay_interstitial = 0x7f0d009b;

  public static int activity_vm_not_found = 0x7f0d00a2;

  public static int add_to_googlepay_button = 0x7f0d00a9;

  public static int marqeta_generic_interstitial = 0x7f0d028d;

  private R$layout() {
  }
}

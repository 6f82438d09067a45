package com.instacart.shopper.marqeta.impl;

/**
 * All eight drawable IDs share the 0x7f08 prefix used by the other R$drawable classes.
 */
public final class R$drawable {
  public static int add_to_googlepay_button_content = 0x7f0800b5;

  public static int google_pay_button_background = 0x7f08041c;

  public static int ic_card_not_found_illsutration = 0x7f0804ad;

  public static int ic_envelop_front = 0x7f0804d3;

  public static int ic_marqeta_card = 0x7f0804f4;

  public static int ic_nfc_not_supported_illustration = 0x7f0804ff;

  public static int ic_use_gpay_illustration = 0x7f08054a;

  public static int rounded_gray_background = 0x7f0806ea;

  private R$drawable() {
  }
}

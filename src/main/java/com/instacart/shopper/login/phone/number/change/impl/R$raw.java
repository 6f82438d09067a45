package com.instacart.shopper.login.phone.number.change.impl;

/**
 * Raw IDs share the 0x7f12 prefix, as gmaps_theme does in maps.utilities.
 */
public final class R$raw {
  public static int new_phone_verification_step = 0x7f12000f;

  public static int phone_number_change_form_response = 0x7f120011;

  public static int sms_send_code_response = 0x7f120025;

  private R$raw() {
  }
}

package com.instacart.shopper.login.utils;

/**
 * Nine string IDs, all with the 0x7f13 prefix like every other R$string class in this set.
 */
public final class R$string {
  public static int autologin_password = 0x7f130106;

  public static int autologin_phone_number = 0x7f130107;

  public static int is_country_code_prefix = 0x7f13074d;

  public static int is_login_create_new_account = 0x7f130801;

  public static int is_login_invalid_phone = 0x7f130803;

  public static int is_login_phone = 0x7f130805;

  public static int otp_verification_resend_code = 0x7f130cfe;

  public static int passkey_login_failed_message = 0x7f130d0e;

  public static int text_login_failed = 0x7f1312ac;

  private R$string() {
  }
}

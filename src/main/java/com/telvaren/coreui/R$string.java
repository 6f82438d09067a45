package com.telvaren.coreui;

/**
 * String ids; resolve with getString, which returns the text for the current locale.
 * error_dialog_title at 0x7f130407 directly follows error_dialog_message.
 */
public final class R$string {
  private R$string() {}

  public static int error_dialog_message = 0x7f130406;

  public static int error_dialog_title = 0x7f130407;

  public static int is_cancel = 0x7f130706;

  public static int is_edit = 0x7f130795;

  public static int is_location_warning_subtitle = 0x7f1307fe;

  public static int is_location_warning_title = 0x7f1307ff;

  public static int is_notifications_warning_subtitle = 0x7f130826;

  public static int is_notifications_warning_title = 0x7f130827;

  public static int is_retry = 0x7f130926;

  public static int is_save = 0x7f13093e;

  public static int marqeta_card_hidden_numbers = 0x7f130b3c;

  public static int text_error_trylater = 0x7f131289;

  public static int title_demo = 0x7f131353;
}

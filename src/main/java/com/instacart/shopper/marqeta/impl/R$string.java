package com.instacart.shopper.marqeta.impl;

/**
 * String IDs here rise in name order, and all carry the 0x7f13 prefix.
 */
public final class R$string {
  public static int add_to_googlepay_button_content_description = 0x7f130087;

  public static int add_to_gpay_subtitle = 0x7f130088;

  public static int card_input_appbar_title = 0x7f1301fb;

  public static int card_input_hint = 0x7f1301fc;

  public static int card_input_instructions = 0x7f1301fd;

  public static int card_verification_input_hint = 0x7f1301fe;

  public static int cards_on_the_way_body_replace_flow = 0x7f1301ff;

  public static int cards_on_the_way_title = 0x7f130200;

  public static int dialog_completion_title = 0x7f13034c;

  public static int dialog_replace_card_completion_button = 0x7f13034d;

  public static int dialog_replace_card_completion_description = 0x7f13034e;

  public static int error_creating_wallet = 0x7f130404;

  public static int error_getting_stablehardwareid_x = 0x7f130409;

  public static int generic_error_add_card = 0x7f1304ee;

  public static int google_pay_not_supported = 0x7f1304fb;

  public static int header_google_pay_not_supported = 0x7f130534;

  public static int header_google_pay_supported = 0x7f130535;

  public static int is_download_google_play_body = 0x7f130781;

  public static int is_download_google_play_title = 0x7f130782;

  public static int is_get_started_title = 0x7f1307b9;

  public static int is_google_play_default = 0x7f1307ba;

  public static int is_turn_on_nfc = 0x7f1309f3;

  public static int marqeta_add_to_gpay_title = 0x7f130b3b;

  public static int marqeta_report_and_deactivate_card = 0x7f130b40;

  public static int marqeta_report_card_description = 0x7f130b41;

  public static int marqeta_report_card_title = 0x7f130b42;

  public static int marqeta_you_can_now_use_gpay = 0x7f130b43;

  public static int need_new_digital_card_subtitle = 0x7f130c4c;

  public static int need_new_digital_card_title = 0x7f130c4d;

  public static int nfc_not_supported_message = 0x7f130c56;

  /**
   * This _aus entry takes the ID after its base message, 0x7f130c57 after 0x7f130c56.
   */
  public static int nfc_not_supported_message_aus = 0x7f130c57;

  public static int nfc_not_supported_title = 0x7f130c58;

  /**
   * Likewise, 0x7f130c59 follows the base title's 0x7f130c58.
   */
  public static int nfc_not_supported_title_aus = 0x7f130c59;

  public static int setup_gpay = 0x7f130fab;

  public static int tap_and_pay_error_x = 0x7f131220;

  public static int tap_and_pay_unsupported = 0x7f131221;

  public static int use_gpay_interstitial_content = 0x7f1313ce;

  public static int use_gpay_interstitial_title = 0x7f1313cf;

  public static int use_gpay_physical_card_not_supported_content = 0x7f1313d0;

  public static int use_gpay_title_physical_card_not_supported = 0x7f1313d1;

  public static int vm_not_found_message = 0x7f1313f5;

  public static int vm_not_found_title = 0x7f1313f6;

  /**
   * Private constructor, so only the static fields are meant to be read.
   */
  private R$string() {
  }
}

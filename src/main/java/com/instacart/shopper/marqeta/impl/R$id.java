package com.instacart.shopper.marqeta.impl;

/**
 * View IDs for this module; each field is non-final, so callers read it at runtime rather than
 * inlining it.
 */
public final class R$id {
  /**
   * Values rise with name order, for example 0x7f0a008f before 0x7f0a009a and 0x7f0a009b.
   */
  public static int activate_card_app_bar = 0x7f0a008f;

  public static int add_to_gpay_btn = 0x7f0a009a;

  public static int add_to_gpay_toolbar = 0x7f0a009b;

  public static int default_gpay_row = 0x7f0a0364;

  public static int download_gpay_row = 0x7f0a03b6;

  public static int get_started_cta = 0x7f0a04e8;

  public static int header_info = 0x7f0a051c;

  public static int interstitial_body = 0x7f0a0643;

  public static int interstitial_title = 0x7f0a0644;

  public static int is_action_quick_help = 0x7f0a065c;

  public static int is_add_direct_deposit_error_group = 0x7f0a065e;

  public static int is_add_virtual_marqeta_error = 0x7f0a0661;

  public static int is_add_virtual_marqeta_loader = 0x7f0a0662;

  public static int is_add_virtual_marqeta_retry = 0x7f0a0663;

  public static int is_interstitial_buttons = 0x7f0a06fb;

  public static int is_interstitial_image = 0x7f0a06fc;

  public static int is_interstitial_scrollView = 0x7f0a06fd;

  public static int nfc_not_supported_illu = 0x7f0a0943;

  public static int nfc_not_supported_message = 0x7f0a0944;

  public static int nfc_not_supported_title = 0x7f0a0945;

  public static int nfc_not_supported_toolbar = 0x7f0a0946;

  public static int not_now_btn = 0x7f0a0950;

  public static int payment_card_number = 0x7f0a09dd;

  public static int payment_card_security_code = 0x7f0a09df;

  public static int payment_continue_button = 0x7f0a09e1;

  public static int root_layout = 0x7f0a0aa9;

  public static int step_container = 0x7f0a0c14;

  public static int subtitle = 0x7f0a0c3d;

  /**
   * This is the same value as title in map.layers.impl R$id (0x7f0a0ccd), so both name one view
   * ID.
   */
  public static int title = 0x7f0a0ccd;

  public static int toolbar = 0x7f0a0cf4;

  public static int turn_nfc_row = 0x7f0a0d47;

  public static int use_gpay_interstitial_illu = 0x7f0a0d81;

  public static int use_gpay_interstitial_message = 0x7f0a0d82;

  public static int use_gpay_interstitial_title = 0x7f0a0d83;

  public static int use_gpay_interstitial_toolbar = 0x7f0a0d84;

  public static int vm_not_found_cta = 0x7f0a0db2;

  public static int vm_not_found_illu = 0x7f0a0db3;

  public static int vm_not_found_message = 0x7f0a0db4;

  public static int vm_not_found_toolbar = 0x7f0a0db5;

  /**
   * The private constructor keeps this class a static holder only.
   */
  private R$id() {
  }
}

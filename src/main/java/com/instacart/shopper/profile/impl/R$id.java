package com.instacart.shopper.profile.impl;

/**
 * View IDs for findViewById and the binding classes. These fields are not constant expressions, so
 * code that branches on a clicked view's ID must use if/else comparisons instead of switch case
 * labels.
 */
public final class R$id {
  public static int address_confirm_container = 2131361956;

  public static int address_suggestion_buttons = 2131361965;

  public static int address_suggestion_sheet_original_row = 2131361966;

  public static int address_suggestion_sheet_suggested_row = 2131361967;

  public static int address_suggestion_sheet_title = 2131361968;

  public static int avatar = 2131362045;

  public static int avatar_status_banner = 2131362046;

  public static int cancel_address_button = 2131362249;

  public static int change_photo_button = 2131362374;

  public static int delete_account = 2131362667;

  public static int descriptionTextView = 2131362679;

  public static int edit = 2131362836;

  public static int edit_address = 2131362838;

  public static int edit_email = 2131362839;

  public static int edit_phone = 2131362840;

  public static int edit_profile_action = 2131362841;

  public static int edit_profile_content = 2131362842;

  public static int expanding_sheet = 2131362927;

  public static int final_item = 2131362957;

  public static int full_name = 2131363041;

  public static int is_action_quick_help = 2131363420;

  public static int is_changeProfilePhoto_chooseLibrary = 2131363473;

  public static int is_changeProfilePhoto_example = 2131363474;

  public static int is_changeProfilePhoto_takePhoto = 2131363475;

  /**
   * This ID and is_changeProfilePhoto_toolbar_layout are distinct. The layout ID matches the
   * included toolbar binding, and this one matches the Toolbar inside it.
   */
  public static int is_changeProfilePhoto_toolbar = 2131363476;

  public static int is_changeProfilePhoto_toolbar_layout = 2131363477;

  public static int is_editAddress_apartmentNumberText = 2131363536;

  public static int is_editAddress_button = 2131363537;

  public static int is_editAddress_cityText = 2131363538;

  public static int is_editAddress_stateSpinner = 2131363539;

  public static int is_editAddress_streetText = 2131363540;

  public static int is_editAddress_toolbar = 2131363541;

  public static int is_editAddress_zipcodeText = 2131363542;

  public static int is_edit_mailing_address_1 = 2131363543;

  public static int is_edit_mailing_address_2 = 2131363544;

  public static int is_edit_mailing_address_appBar = 2131363545;

  public static int is_edit_mailing_address_city = 2131363546;

  public static int is_edit_mailing_address_confirm = 2131363547;

  public static int is_edit_mailing_address_confirm_button = 2131363548;

  public static int is_edit_mailing_address_content = 2131363549;

  public static int is_edit_mailing_address_content_group = 2131363550;

  public static int is_edit_mailing_address_edit_button = 2131363551;

  public static int is_edit_mailing_address_intro_text = 2131363552;

  public static int is_edit_mailing_address_loader = 2131363553;

  public static int is_edit_mailing_address_save_button = 2131363554;

  public static int is_edit_mailing_address_stateSpinner = 2131363555;

  public static int is_edit_mailing_address_zip = 2131363556;

  public static int is_error_text = 2131363558;

  public static int is_retry_btn = 2131363702;

  public static int is_save_btn = 2131363706;

  public static int preferred_name = 2131364371;

  public static int provided_address = 2131364406;

  /**
   * rootLayout and root_layout are two different IDs, so using one in place of the other finds a
   * different view or none.
   */
  public static int rootLayout = 2131364520;

  public static int root_layout = 2131364521;

  public static int rv_zones = 2131364553;

  public static int state_click_interceptor = 2131364875;

  public static int suggested_address = 2131364928;

  public static int titleTextView = 2131365073;

  public static int toolbar = 2131365108;

  public static int top_nav_layout = 2131365128;

  public static int use_address_button = 2131365248;

  private R$id() {
  }
}

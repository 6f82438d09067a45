package com.instacart.shopper.profile.impl;

/**
 * String resource IDs. Resolve them through the resources to get text; handing one to a method
 * that takes a plain int shows the number, not the string.
 */
public final class R$string {
  public static int address_card_let_us_know = 2131951754;

  public static int address_suggestion_format_line1 = 2131951755;

  public static int address_suggestion_format_line2 = 2131951756;

  public static int address_suggestion_original = 2131951757;

  public static int address_suggestion_subtitle = 2131951758;

  public static int address_suggestion_suggested = 2131951759;

  public static int address_suggestion_title = 2131951760;

  /**
   * Email and phone each have their own current, new, empty-error, same-value-error and title
   * strings. A screen for another field would need its own matching set.
   */
  public static int editProfile_currentEmail = 2131952570;

  public static int editProfile_currentPhone = 2131952571;

  public static int editProfile_error_emptyEmail = 2131952572;

  public static int editProfile_error_emptyPhone = 2131952573;

  public static int editProfile_error_sameEmail = 2131952574;

  public static int editProfile_error_samePhone = 2131952575;

  public static int editProfile_newEmail = 2131952576;

  public static int editProfile_newPhone = 2131952577;

  public static int editProfile_titleEmail = 2131952578;

  public static int editProfile_titlePhone = 2131952579;

  public static int enter_your_address = 2131952640;

  public static int is_address = 2131953314;

  public static int is_changeProfilePhoto_considerations = 2131953422;

  public static int is_changeProfilePhoto_errorSaving_message = 2131953423;

  public static int is_changeProfilePhoto_explanation = 2131953424;

  public static int is_changeProfilePhoto_fyiBeginning = 2131953425;

  public static int is_changeProfilePhoto_fyiEnd = 2131953426;

  public static int is_changeProfilePhoto_fyiTappable = 2131953427;

  public static int is_changeProfilePhoto_suggestionList = 2131953428;

  public static int is_changeProfile_chooseFromLibrary_btnText = 2131953429;

  public static int is_changeProfile_takePhoto_btnText = 2131953430;

  public static int is_city = 2131953469;

  public static int is_confirm_address = 2131953473;

  /**
   * State and province have separate spinner prompts; the caller picks which one to show.
   */
  public static int is_editAddress_provinceSpinnerPrompt = 2131953558;

  public static int is_editAddress_stateSpinnerPrompt = 2131953559;

  public static int is_editAddress_title = 2131953560;

  public static int is_edit_address = 2131953561;

  public static int is_edit_your_address = 2131953564;

  public static int is_email = 2131953565;

  public static int is_full_name = 2131953592;

  public static int is_phone_num = 2131953879;

  public static int is_profile_pendingAvatarApproval = 2131953899;

  public static int is_profile_photoPendingMessage = 2131953900;

  public static int is_profile_photoPendingTitle = 2131953901;

  public static int is_profile_preferredName = 2131953902;

  public static int is_profile_rejectedAvatarApproval = 2131953903;

  public static int is_required_field = 2131953954;

  public static int is_state = 2131954111;

  public static int is_street_address = 2131954123;

  public static int is_street_address_1 = 2131954124;

  public static int is_street_address_2 = 2131954125;

  public static int is_street_address_unit = 2131954126;

  public static int is_text_gotIt = 2131954149;

  public static int is_text_success = 2131954157;

  public static int is_update_zones_cannot_be_empty = 2131954170;

  public static int is_update_zones_saved = 2131954171;

  public static int is_update_zones_title = 2131954172;

  public static int is_zip = 2131954179;

  public static int profile_image = 2131955135;

  public static int text_delete_account = 2131956349;

  public static int title_profile = 2131956570;

  public static int we_ship_your_card = 2131956744;

  public static int we_ship_your_card_replace_flow = 2131956745;

  private R$string() {
  }
}

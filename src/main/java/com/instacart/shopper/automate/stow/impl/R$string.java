package com.instacart.shopper.automate.stow.impl;

/**
 * String resource IDs for the stow details and stow complete screens. Other modules' strings fill
 * gaps in this ID range. For example, 2131955818 and 2131955819 fall between
 * stow_complete_location and stow_complete_reported but are declared in the help module. Never
 * assume consecutive IDs.
 */
public final class R$string {
  private R$string() {
  }

  public static int stow_complete_description = 2131955815;

  public static int stow_complete_done = 2131955816;

  public static int stow_complete_location = 2131955817;

  public static int stow_complete_reported = 2131955820;

  public static int stow_complete_stow_another = 2131955821;

  public static int stow_complete_stowed = 2131955822;

  public static int stow_complete_title = 2131955823;

  public static int stow_details_back_cancel = 2131955824;

  public static int stow_details_back_description = 2131955825;

  public static int stow_details_back_title = 2131955826;

  public static int stow_details_complete = 2131955827;

  public static int stow_details_error_message = 2131955828;

  public static int stow_details_error_title = 2131955829;

  public static int stow_details_expiration_date = 2131955830;

  public static int stow_details_expiration_date_error_expired = 2131955831;

  public static int stow_details_expiration_date_error_invalid = 2131955832;

  public static int stow_details_other_hint = 2131955839;

  public static int stow_details_report_items = 2131955840;

  public static int stow_details_report_items_description = 2131955841;

  public static int stow_details_title = 2131955842;

  public static int stow_details_title_location = 2131955843;

  public static int stow_details_unit_stowed = 2131955844;

  public static int stowing_type_back_description = 2131955845;
}

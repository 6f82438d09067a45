package com.instacart.shopper.dashboard.impl;

/**
 * Dashboard text ids; every value here is distinct and rises in declaration order.
 */
public final class R$string {
  public static int is_break_over = 2131953397;

  public static int is_dashboard_card_content_description = 2131953507;

  public static int is_dashboard_flexShift_dialogDescription = 2131953508;

  public static int is_dashboard_shiftBreakEarly = 2131953509;

  /**
   * The five shiftLabel entries have consecutive values, with default first and walker last.
   */
  public static int is_dashboard_shiftLabel_default = 2131953510;

  public static int is_dashboard_shiftLabel_deliveryOnly = 2131953511;

  public static int is_dashboard_shiftLabel_runner = 2131953512;

  public static int is_dashboard_shiftLabel_shiftLead = 2131953513;

  public static int is_dashboard_shiftLabel_walker = 2131953514;

  public static int is_on_call = 2131953704;

  public static int no_current_alerts = 2131954785;

  public static int see_details = 2131955608;

  public static int start_new_audit = 2131955785;

  public static int text_audit = 2131956290;

  /**
   * Names such as text_text stay as they stand; renaming a field breaks every reference to it.
   */
  public static int text_batchstate_completed = 2131956303;

  public static int text_customer_name = 2131956341;

  public static int text_due = 2131956354;

  public static int text_map = 2131956398;

  public static int text_pickup = 2131956422;

  public static int text_shift = 2131956484;

  public static int text_shift_getback = 2131956485;

  public static int text_store_location = 2131956508;

  public static int text_tapto_readmore = 2131956518;

  public static int text_tapto_reviewissues = 2131956519;

  public static int text_text = 2131956521;

  private R$string() {
  }
}

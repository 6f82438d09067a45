package com.instacart.shopper.dashboard.impl;

/**
 * Layout ids for dashboard cells and screens; non-final, so none can be a switch case label.
 */
public final class R$layout {
  public static int cell_active_batch_card = 2131558596;

  public static int cell_active_orders_card = 2131558597;

  public static int cell_banner_card = 2131558599;

  public static int cell_batch_card = 2131558600;

  public static int cell_batch_card_customerrow = 2131558601;

  public static int cell_button_card = 2131558603;

  public static int cell_button_with_browser_card = 2131558604;

  public static int cell_confirmable_card = 2131558605;

  public static int cell_empty_state_card = 2131558606;

  public static int cell_information_card = 2131558607;

  public static int cell_inventory_card = 2131558608;

  public static int cell_issues_card = 2131558609;

  public static int cell_message_card = 2131558611;

  public static int cell_notification_card = 2131558612;

  public static int cell_order_status_card = 2131558613;

  public static int cell_referral_card = 2131558614;

  public static int cell_row_card = 2131558615;

  public static int cell_sectionheader_card = 2131558616;

  public static int cell_shift_break_card = 2131558617;

  public static int cell_shift_card = 2131558618;

  public static int cell_shiftlead_card = 2131558619;

  public static int cell_status_card = 2131558620;

  public static int cell_store_manager_charts_card = 2131558621;

  public static int cell_store_status_card = 2131558622;

  /**
   * The row layout sits next to cell_store_status_card; the is_storeStatusCardRow ids in R$id use
   * the same row naming.
   */
  public static int cell_store_status_card_row = 2131558623;

  public static int cell_textwithbutton_card = 2131558624;

  public static int epoxy_active_order = 2131558786;

  /**
   * The fragment_dashboard_native_* ids in R$id share this layout's name as a prefix.
   */
  public static int fragment_dashboard_native = 2131558821;

  public static int is_dashboard_header_view = 2131558939;

  public static int view_bottomsheet_batch_feedback = 2131559309;

  private R$layout() {
  }
}

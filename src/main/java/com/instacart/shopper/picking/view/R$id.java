package com.instacart.shopper.picking.view;

/**
 * View IDs for order item rows, customer notes and status labels. ViewOrderItemRowBinding.bind
 * looks up most of these by ID and throws if any is absent from the inflated view.
 */
public final class R$id {
  public static int is_customerNote_avatar = 2131363493;

  public static int is_customerNote_text = 2131363494;

  public static int is_customerNote_title = 2131363495;

  public static int is_customerNote_toggle = 2131363496;

  public static int order_item_checkbox = 2131364218;

  public static int order_item_orderAhead_pickupNumber = 2131364219;

  public static int order_item_row = 2131364222;

  public static int order_item_row_action_button = 2131364223;

  public static int order_item_row_badge_textview = 2131364224;

  public static int order_item_row_bottom_barrier = 2131364225;

  public static int order_item_row_description_textview = 2131364226;

  public static int order_item_row_instructions_textview = 2131364227;

  public static int order_item_row_name_textview = 2131364228;

  public static int order_item_row_nfc_location = 2131364229;

  public static int order_item_row_photo_imageview = 2131364230;

  /**
   * A barrier, like order_item_row_bottom_barrier. Both must exist for the row binding to succeed.
   */
  public static int order_item_status_barrier = 2131364231;

  public static int order_item_status_layout = 2131364232;

  public static int status_layout_imageview = 2131364881;

  public static int status_layout_textview = 2131364882;

  private R$id() {
  }
}

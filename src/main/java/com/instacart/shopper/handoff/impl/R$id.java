package com.instacart.shopper.handoff.impl;

/**
 * Ids are non-final statics and so not compile-time constants. They cannot serve as switch case
 * labels, so compare them with if/else.
 */
public final class R$id {
  public static int is_fragmentDialog_imageViewPager = 2131363561;

  public static int is_fragmentDialog_okButton = 2131363562;

  public static int is_image_viewpager_dotView = 2131363577;

  public static int is_image_viewpager_viewPager = 2131363578;

  public static int is_runnerHandOff_list = 2131363704;

  public static int is_runnerHandOff_progressBar = 2131363705;

  public static int is_viewpager_page_caption = 2131363779;

  public static int is_viewpager_page_image = 2131363780;

  public static int items_refund_recyclerView = 2131363832;

  public static int items_refund_refundButton = 2131363833;

  public static int items_refund_swipeRefresh = 2131363834;

  public static int runnerHandOff_appbar = 2131364539;

  public static int runnerHandOff_button_container = 2131364540;

  public static int runnerHandOff_circleContainer = 2131364541;

  public static int runnerHandOff_complete_slider = 2131364542;

  public static int runnerHandOff_item_bag = 2131364543;

  public static int runnerHandOff_item_car_icon = 2131364544;

  public static int runnerHandOff_item_car_icon_container = 2131364545;

  public static int runnerHandOff_item_car_title = 2131364546;

  public static int runnerHandOff_item_doneLayout = 2131364547;

  public static int runnerHandOff_item_title = 2131364548;

  public static int runnerHandOff_items_container = 2131364549;

  public static int runnerHandOff_parking_info = 2131364550;

  public static int runnerHandOff_service_message = 2131364551;

  public static int runnerHandOff_verify_id_button = 2131364552;

  public static int toolbar_primary_layout = 2131365112;

  /**
   * The private constructor keeps this holder of ids from being instantiated.
   */
  private R$id() {
  }
}

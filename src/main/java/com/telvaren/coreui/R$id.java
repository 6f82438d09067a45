package com.telvaren.coreui;

/**
 * is_orderCard_* take five consecutive values, 0x7f0a0710–0x7f0a0714, but other groups have gaps,
 * so never iterate ids by incrementing.
 */
public final class R$id {
  private R$id() {}

  public static int bar_container = 0x7f0a011a;

  public static int env_title = 0x7f0a0434;

  public static int error_retry_view_message = 0x7f0a0449;

  public static int error_retry_view_retry_button = 0x7f0a044a;

  public static int error_retry_view_title = 0x7f0a044b;

  public static int filled_bar = 0x7f0a048c;

  public static int icon = 0x7f0a0578;

  public static int icon_with_text_container = 0x7f0a0586;

  public static int is_action_envstrip = 0x7f0a0659;

  public static int is_dialoginput_input = 0x7f0a06b6;

  public static int is_dialoginput_title = 0x7f0a06b7;

  public static int is_lineItem_key = 0x7f0a0707;

  public static int is_lineItem_value = 0x7f0a0708;

  public static int is_orderCard_container = 0x7f0a0710;

  public static int is_orderCard_lineItems = 0x7f0a0711;

  public static int is_orderCard_time = 0x7f0a0712;

  public static int is_orderCard_warehouseLocation = 0x7f0a0713;

  public static int is_orderCard_warehouseName = 0x7f0a0714;

  public static int is_red_banner_container = 0x7f0a0767;

  public static int is_red_banner_left_icon = 0x7f0a0768;

  public static int is_red_banner_right_icon = 0x7f0a0769;

  public static int is_red_banner_subtitle = 0x7f0a076a;

  public static int is_red_banner_title = 0x7f0a076b;

  public static int is_skip_vertical_divider = 0x7f0a0796;

  public static int marker_pill_text = 0x7f0a089a;

  /**
   * text and icon are general names that any layout may reuse, so lookups must start from the
   * right parent view.
   */
  public static int text = 0x7f0a0c72;

  public static int unfilled_bar = 0x7f0a0d6a;
}

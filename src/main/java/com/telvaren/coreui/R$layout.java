package com.telvaren.coreui;

/**
 * Layout ids; view_order_card at 0x7f0d039b directly follows view_lineitem_total at 0x7f0d039a.
 */
public final class R$layout {
  private R$layout() {}

  public static int env_title_strip = 0x7f0d017e;

  public static int error_retry_view = 0x7f0d019e;

  public static int icon_with_text = 0x7f0d01d5;

  public static int is_red_banner_header_view = 0x7f0d0237;

  public static int loading_rectangle = 0x7f0d0283;

  public static int marker_pill = 0x7f0d028b;

  public static int percent_progress_bar = 0x7f0d02f1;

  public static int popup_edit = 0x7f0d02f5;

  public static int view_lineitem_total = 0x7f0d039a;

  public static int view_order_card = 0x7f0d039b;
}

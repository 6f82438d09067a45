package com.instacart.shopper.batch.evaluation.impl;

public final class R$id {
  /**
   * These are view IDs for findViewById-style lookups. Names like batch_reentry_content are
   * unrelated to the layout IDs in R$layout.
   */
  public static int batch_accept_layout_stub=0x7f0a012a;

  public static int batch_list_sheet=0x7f0a012f;

  public static int batch_list_view=0x7f0a0130;

  public static int batch_reentry_content=0x7f0a0131;

  public static int batch_reentry_cta=0x7f0a0132;

  public static int batch_reentry_loading=0x7f0a0133;

  public static int call_to_action_button=0x7f0a01a2;

  public static int cta_container=0x7f0a033b;

  public static int dynamic_tip_weather_animation=0x7f0a0404;

  public static int dynamic_tip_weather_animation_viewstub=0x7f0a0405;

  public static int expanding_sheet=0x7f0a046f;

  public static int expanding_sheet_background=0x7f0a0470;

  public static int lfw_dashboard=0x7f0a0817;

  public static int lfw_go_online_button_layout=0x7f0a081a;

  public static int lfw_map=0x7f0a081c;

  /**
   * map and lfw_map are distinct IDs, so a lookup with one never finds a view tagged with the
   * other.
   */
  public static int map=0x7f0a0893;

  public static int map_top_bar=0x7f0a0895;

  public static int mask=0x7f0a08a0;

  public static int refresh_layout=0x7f0a0a75;

  public static int selfie_check_view=0x7f0a0b64;

  public static int sheet_header_divider=0x7f0a0b8e;

  public static int title=0x7f0a0ccd;

  public static int toast_container=0x7f0a0cef;

  /**
   * The private constructor leaves the static fields as the only usable part.
   */
  private R$id() {
  }
}

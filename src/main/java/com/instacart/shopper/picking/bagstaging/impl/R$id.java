package com.instacart.shopper.picking.bagstaging.impl;

/**
 * These view IDs are not final, so they cannot be switch case labels. Code that matches view IDs
 * must compare them in if-else chains.
 */
public final class R$id {
  public static int bag_staging_location_row_toggled_entry_rv=0x7f0a0109;
  public static int bag_staging_location_row_toggled_stepper=0x7f0a010a;
  public static int bag_staging_location_row_toggled_title_row=0x7f0a010b;
  public static int bag_staging_nav=0x7f0a010c;
  public static int bag_staging_next_btn=0x7f0a010d;
  public static int bag_staging_qr_card=0x7f0a010e;
  public static int bag_staging_qr_iv=0x7f0a010f;
  public static int bag_staging_rv=0x7f0a0110;
  public static int btn_got_it=0x7f0a0183;
  public static int button_holder=0x7f0a0191;
  public static int card_info=0x7f0a01e2;
  public static int content=0x7f0a0311;
  public static int div_bottom=0x7f0a0394;
  public static int education_image=0x7f0a041e;
  public static int loading=0x7f0a086a;
  public static int printerless_staging_label_tv=0x7f0a0a1b;
  public static int slider=0x7f0a0bd9;
  public static int slider_container=0x7f0a0bda;
  public static int sv_instructions=0x7f0a0c47;
  public static int top_nav=0x7f0a0d06;
  public static int tv_header_title=0x7f0a0d53;
  public static int tv_instructions=0x7f0a0d54;
  public static int tv_learn_more=0x7f0a0d55;
  public static int tv_notice_text=0x7f0a0d56;

  /**
   * The private constructor blocks instances. Only the static fields are for use.
   */
  private R$id() {
  }
}

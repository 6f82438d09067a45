package com.instacart.shopper.automate.scan.impl;

/**
 * Static but not final: readers get the value at run time, and none of these can be a switch case
 * label.
 */
public final class R$id {
  public static int content_img = 0x7f0a0318;

  public static int content_nav = 0x7f0a0319;

  public static int content_sub_title = 0x7f0a031a;

  public static int enter_manually = 0x7f0a0433;

  public static int loading = 0x7f0a086a;

  public static int location_icon = 0x7f0a087a;

  public static int location_left = 0x7f0a087d;

  public static int location_name = 0x7f0a087e;

  public static int manual_entry_footer = 0x7f0a088f;

  public static int manual_entry_input = 0x7f0a0890;

  public static int manual_entry_nav = 0x7f0a0891;

  public static int manual_entry_sub_title = 0x7f0a0892;

  public static int scan_location_list = 0x7f0a0b17;

  public static int scan_location_nav = 0x7f0a0b18;

  public static int skip_verification = 0x7f0a0bd3;

  public static int stow_type_header = 0x7f0a0c2c;

  /**
   * A private constructor means this class is never instantiated.
   */
  private R$id() {
  }
}

package com.instacart.shopper.charts.partner.pick.impl;

/**
 * These are view ID handles. leading_label2 and trailing_label2 differ from leading_label and
 * trailing_label, so a lookup by one never returns views tagged with the other.
 */
public final class R$id {
  public static int chart = 0x7f0a0248;

  public static int footer = 0x7f0a04ac;

  public static int footer_chevron = 0x7f0a04b7;

  public static int footer_container = 0x7f0a04b8;

  public static int footer_text = 0x7f0a04b9;

  public static int header = 0x7f0a0513;

  public static int leading_label = 0x7f0a080f;

  public static int leading_label2 = 0x7f0a0810;

  public static int legend = 0x7f0a0816;

  public static int marker_caret = 0x7f0a0897;

  public static int marker_content = 0x7f0a0899;

  public static int marker_root = 0x7f0a089b;

  public static int orders_lost = 0x7f0a098c;

  public static int pills = 0x7f0a09f4;

  public static int progress_bar = 0x7f0a0a23;

  public static int trailing_label = 0x7f0a0d1e;

  public static int trailing_label2 = 0x7f0a0d1f;

  public static int updated_at = 0x7f0a0d72;

  private R$id() {
  }
}

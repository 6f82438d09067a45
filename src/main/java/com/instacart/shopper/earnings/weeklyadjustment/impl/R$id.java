package com.instacart.shopper.earnings.weeklyadjustment.impl;

/**
 * View IDs for the weekly adjustment layouts; refer to them by name, never by number.
 */
public final class R$id {
  public static int progress_bar_bg = 0x7f0a0a24;

  public static int progress_bar_container = 0x7f0a0a25;

  public static int progress_bar_partition = 0x7f0a0a26;

  public static int progress_bar_view = 0x7f0a0a27;

  public static int weekly_adjustment_nav = 0x7f0a0dfc;

  public static int weekly_adjustment_recycler = 0x7f0a0dfd;

  private R$id() {
  }
}

package com.instacart.shopper.earnings.cashout.impl;

/**
 * View ids for the cashout screens. The fields are not final, so Java never inlines them into
 * callers.
 */
public final class R$id {
  public static int card_error = 2131362272;

  public static int cashout_buttons = 2131362292;

  public static int cashout_buttons_layout = 2131362293;

  public static int cashout_nav = 2131362294;

  public static int cashout_rls_recyclerview = 2131362295;

  public static int transfer_done_button = 2131365174;

  public static int transfer_image = 2131365175;

  public static int transfer_text = 2131365176;

  public static int view_flipper = 2131365267;

  private R$id() {
  }
}

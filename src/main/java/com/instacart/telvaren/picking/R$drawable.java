package com.instacart.telvaren.picking;

/**
 * Drawable IDs for orientation screens. The fields are not final, so callers read them at runtime
 * rather than inlining a constant.
 */
public final class R$drawable {
  public static int orientation_chat_intro = 0x7f08069f;

  public static int orientation_esl_flash = 0x7f0806a5;

  public static int orientation_high_quality = 0x7f0806ab;

  public static int orientation_multibatch_1 = 0x7f0806ae;

  public static int orientation_multibatch_2 = 0x7f0806af;

  public static int orientation_multibatch_3 = 0x7f0806b0;

  public static int orientation_no_timer = 0x7f0806b1;

  public static int orientation_picking = 0x7f0806b3;

  private R$drawable() {
  }
}

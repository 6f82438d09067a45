package com.instacart.shopper.survey.view;

/**
 * Drawable IDs for response option backgrounds in their enabled, pressed and feedback states, plus
 * five emoji faces.
 */
public final class R$drawable {
  public static int emojicon_1;

  public static int emojicon_2;

  public static int emojicon_3;

  public static int emojicon_4;

  public static int emojicon_5;

  public static int response_option_enabled_background;

  public static int response_option_feedback_background;

  public static int response_option_positive_feedback_background;

  public static int response_option_positive_feedback_pressed_background;

  public static int response_option_pressed_background;

  static {
    response_option_enabled_background = 2131232478;
    response_option_positive_feedback_pressed_background = 2131232481;
    response_option_positive_feedback_background = 2131232480;
    response_option_feedback_background = 2131232479;
    response_option_pressed_background = 2131232482;
    // emojicon_1 to emojicon_5 are assigned consecutive values in numeric order.
    emojicon_1 = 2131231759;
    emojicon_2 = 2131231760;
    emojicon_3 = 2131231761;
    emojicon_4 = 2131231762;
    emojicon_5 = 2131231763;
  }

  private R$drawable() {
  }
}

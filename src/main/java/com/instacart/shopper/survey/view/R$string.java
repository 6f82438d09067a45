package com.instacart.shopper.survey.view;

/**
 * Description string IDs, one per emoji, numbered like emojicon_1 to emojicon_5.
 */
public final class R$string {
  public static int emoji_1_description;

  public static int emoji_2_description;

  public static int emoji_3_description;

  public static int emoji_4_description;

  public static int emoji_5_description;

  static {
    emoji_1_description = 2131952614;
    emoji_2_description = 2131952615;
    emoji_3_description = 2131952616;
    emoji_4_description = 2131952617;
    emoji_5_description = 2131952618;
  }

  private R$string() {
  }
}

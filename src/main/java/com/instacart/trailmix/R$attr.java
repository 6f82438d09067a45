package com.instacart.trailmix;

/**
 * Attribute ids for TMRow and the button views. R$styleable repeats these values as literals, so a
 * change here must be mirrored there.
 */
public final class R$attr {
  private R$attr() {}

  /**
   * Fields are static but not final, so they are not constant expressions and cannot serve as
   * switch case labels.
   */
  public static int buttonPrimary_text = 0x7f0400b1;

  public static int buttonPrimary_visibility = 0x7f0400b2;

  public static int buttonSecondary_text = 0x7f0400b3;

  public static int buttonSecondary_visibility = 0x7f0400b4;

  /**
   * Ids are not contiguous: buttonTertiary_text skips three values after 0x7f0400b4, so never
   * derive one id by adding an offset to another.
   */
  public static int buttonTertiary_text = 0x7f0400b8;

  public static int buttonTertiary_visibility = 0x7f0400b9;

  public static int dividerColor = 0x7f0401de;

  public static int dividerPlacement = 0x7f0401e6;

  public static int dividerType = 0x7f0401e8;

  public static int endImage1_size = 0x7f040231;

  public static int endImage1_src = 0x7f040232;

  public static int endLabel1_text = 0x7f040233;

  public static int endLabel1_textAppearance = 0x7f040234;

  public static int endLabel1_textColor = 0x7f040235;

  public static int endLabel1_textSize = 0x7f040236;

  public static int endLabel2_text = 0x7f040237;

  public static int endLabel2_textAppearance = 0x7f040238;

  public static int endLabel2_textColor = 0x7f040239;

  public static int endLabel2_textSize = 0x7f04023a;

  public static int endLabel3_text = 0x7f04023b;

  public static int endLabel3_textAppearance = 0x7f04023c;

  public static int endLabel3_textColor = 0x7f04023d;

  public static int endLabel3_textSize = 0x7f04023e;

  public static int startImage1_size = 0x7f04066a;

  public static int startImage1_src = 0x7f04066b;

  public static int startLabel1_text = 0x7f04066c;

  public static int startLabel1_textAppearance = 0x7f04066d;

  public static int startLabel1_textColor = 0x7f04066e;

  public static int startLabel1_textSize = 0x7f04066f;

  public static int startLabel2_text = 0x7f040670;

  public static int startLabel2_textAppearance = 0x7f040671;

  public static int startLabel2_textColor = 0x7f040672;

  public static int startLabel2_textSize = 0x7f040673;

  public static int startLabel3_text = 0x7f040674;

  public static int startLabel3_textAppearance = 0x7f040675;

  public static int startLabel3_textColor = 0x7f040676;

  public static int startLabel3_textSize = 0x7f040677;
}

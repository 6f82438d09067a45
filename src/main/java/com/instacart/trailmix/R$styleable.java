package com.instacart.trailmix;

/**
 * Arrays list ids as literals, not R$attr fields, so an attr id change must be repeated here by
 * hand.
 */
public final class R$styleable {
  private R$styleable() {}

  /**
   * Index constants below are positions in this array: index 1 holds 0x7f0400b1, the same id as
   * R$attr.buttonPrimary_text.
   */
  public static int[] TMHorizontalButtons = { android.R.attr.background, 0x7f0400b1, 0x7f0400b3 };

  public static int TMHorizontalButtons_android_background = 0;

  public static int TMHorizontalButtons_buttonPrimary_text = 1;

  public static int TMHorizontalButtons_buttonSecondary_text = 2;

  /**
   * 31 attribute ids in ascending order; TMRow_* indexes 0–30 must keep matching positions, e.g.
   * index 30 is 0x7f040677, startLabel3_textSize.
   */
  public static int[] TMRow = { 0x7f0401de, 0x7f0401e6, 0x7f0401e8, 0x7f040231, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04066a, 0x7f04066b, 0x7f04066c, 0x7f04066d, 0x7f04066e, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040673, 0x7f040674, 0x7f040675, 0x7f040676, 0x7f040677 };

  public static int TMRow_dividerColor = 0;

  public static int TMRow_dividerPlacement = 1;

  public static int TMRow_dividerType = 2;

  public static int TMRow_endImage1_size = 3;

  public static int TMRow_endImage1_src = 4;

  public static int TMRow_endLabel1_text = 5;

  public static int TMRow_endLabel1_textAppearance = 6;

  public static int TMRow_endLabel1_textColor = 7;

  public static int TMRow_endLabel1_textSize = 8;

  public static int TMRow_endLabel2_text = 9;

  public static int TMRow_endLabel2_textAppearance = 10;

  public static int TMRow_endLabel2_textColor = 11;

  public static int TMRow_endLabel2_textSize = 12;

  public static int TMRow_endLabel3_text = 13;

  public static int TMRow_endLabel3_textAppearance = 14;

  public static int TMRow_endLabel3_textColor = 15;

  public static int TMRow_endLabel3_textSize = 16;

  public static int TMRow_startImage1_size = 17;

  public static int TMRow_startImage1_src = 18;

  public static int TMRow_startLabel1_text = 19;

  public static int TMRow_startLabel1_textAppearance = 20;

  public static int TMRow_startLabel1_textColor = 21;

  public static int TMRow_startLabel1_textSize = 22;

  public static int TMRow_startLabel2_text = 23;

  public static int TMRow_startLabel2_textAppearance = 24;

  public static int TMRow_startLabel2_textColor = 25;

  public static int TMRow_startLabel2_textSize = 26;

  public static int TMRow_startLabel3_text = 27;

  public static int TMRow_startLabel3_textAppearance = 28;

  public static int TMRow_startLabel3_textColor = 29;

  public static int TMRow_startLabel3_textSize = 30;

  /**
   * Same background at index 0 as TMHorizontalButtons, but buttonSecondary_text sits at index 3
   * here, not 2, so the two arrays' indexes are not interchangeable.
   */
  public static int[] TMVerticalButtons = { android.R.attr.background, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b8, 0x7f0400b9 };

  public static int TMVerticalButtons_android_background = 0;

  public static int TMVerticalButtons_buttonPrimary_text = 1;

  public static int TMVerticalButtons_buttonPrimary_visibility = 2;

  public static int TMVerticalButtons_buttonSecondary_text = 3;

  public static int TMVerticalButtons_buttonSecondary_visibility = 4;

  public static int TMVerticalButtons_buttonTertiary_text = 5;

  public static int TMVerticalButtons_buttonTertiary_visibility = 6;
}

package com.telvaren.coreui;

/**
 * Dimension ids. Names such as is_spacing_large describe a size, but the field only identifies it.
 * getDimensionPixelSize rounds to whole pixels, while getDimension keeps the fraction.
 */
public final class R$dimen {
  private R$dimen() {}

  public static int is_btn_height = 0x7f07020c;

  public static int is_dialog_minHeight = 0x7f070227;

  public static int is_divider = 0x7f070228;

  public static int is_padding_larger = 0x7f07023f;

  public static int is_padding_smallest = 0x7f070240;

  public static int is_padding_xlarge = 0x7f070242;

  public static int is_row_height_small = 0x7f07024d;

  public static int is_row_standard = 0x7f07024e;

  public static int is_spacing = 0x7f07025e;

  public static int is_spacing_0 = 0x7f07025f;

  public static int is_spacing_big = 0x7f070260;

  public static int is_spacing_large = 0x7f070261;

  public static int is_spacing_little = 0x7f070262;

  public static int is_spacing_micro = 0x7f070263;

  public static int is_spacing_mini = 0x7f070264;

  public static int is_spacing_small = 0x7f070265;

  public static int is_spacing_smallest = 0x7f070266;

  public static int is_spacing_xlarge = 0x7f070267;

  public static int is_spacing_xxlarge = 0x7f070268;

  public static int is_spacing_xxxlarge = 0x7f070269;

  public static int is_text_env_titlestrip = 0x7f07026e;

  public static int is_txt_big = 0x7f070283;

  public static int is_txt_large = 0x7f070284;

  public static int is_txt_lineSpacing = 0x7f070285;

  public static int is_txt_lineSpacing_large = 0x7f070286;

  public static int is_txt_std = 0x7f070287;

  public static int is_txt_vlarge = 0x7f070288;

  public static int is_txt_xxlarge = 0x7f070289;

  public static int is_txt_xxxlarge = 0x7f07028a;

  /**
   * map_card_height sits far from the is_ block at 0x7f07041b because ids follow name order across
   * all dimens.
   */
  public static int map_card_height = 0x7f07041b;
}

package com.instacart.trailmix;

/**
 * The number in a name like tm_text_14 is not the field's value. The field is an id; read the size
 * through Resources.
 */
public final class R$dimen {
  private R$dimen() {}

  public static int deprecated_tm_spacing_0 = 0x7f0700a8;

  public static int deprecated_tm_spacing_1 = 0x7f0700a9;

  public static int tm_corner_12 = 0x7f07062b;

  public static int tm_corner_20 = 0x7f07062c;

  public static int tm_corner_8 = 0x7f07062d;

  public static int tm_icon = 0x7f07062e;

  public static int tm_imageblock_58 = 0x7f07062f;

  public static int tm_text_14 = 0x7f070630;

  public static int tm_text_18 = 0x7f070631;

  public static int tm_text_22 = 0x7f070632;

  public static int tm_text_28 = 0x7f070633;

  public static int tm_text_36 = 0x7f070634;

  public static int tm_text_57 = 0x7f070635;
}

package com.telvaren.coreui;

/**
 * Attribute ids read through R$styleable indexes; max_points is 0x7f0404d0, the third entry of
 * ISPointsBarView.
 */
public final class R$attr {
  private R$attr() {}

  public static int animation_duration = 0x7f040044;

  public static int corner_radius = 0x7f0401a5;

  public static int default_point_color = 0x7f0401cd;

  public static int icon_src = 0x7f040301;

  public static int label_text = 0x7f040370;

  public static int max_points = 0x7f0404d0;

  public static int outline_color = 0x7f040589;

  public static int points_1_color = 0x7f0405b2;

  public static int points_1_count = 0x7f0405b3;

  public static int points_2_color = 0x7f0405b4;

  public static int points_2_count = 0x7f0405b5;
}

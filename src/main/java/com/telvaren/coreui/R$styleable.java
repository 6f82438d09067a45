package com.telvaren.coreui;

public final class R$styleable {
  private R$styleable() {}

  public static int[] CommonAttributes = { 0x7f040301, 0x7f040370 };

  public static int CommonAttributes_icon_src = 0;

  public static int CommonAttributes_label_text = 1;

  /**
   * A single-entry array; its only valid index is 0.
   */
  public static int[] ExpandableTextView = { 0x7f040044 };

  public static int ExpandableTextView_animation_duration = 0;

  /**
   * Eight ids in ascending order; ISPointsBarView_* indexes 0–7 match positions, e.g. index 5 is
   * 0x7f0405b3, R$attr.points_1_count.
   */
  public static int[] ISPointsBarView = { 0x7f0401a5, 0x7f0401cd, 0x7f0404d0, 0x7f040589, 0x7f0405b2, 0x7f0405b3, 0x7f0405b4, 0x7f0405b5 };

  public static int ISPointsBarView_corner_radius = 0;

  public static int ISPointsBarView_default_point_color = 1;

  public static int ISPointsBarView_max_points = 2;

  public static int ISPointsBarView_outline_color = 3;

  public static int ISPointsBarView_points_1_color = 4;

  public static int ISPointsBarView_points_1_count = 5;

  public static int ISPointsBarView_points_2_color = 6;

  public static int ISPointsBarView_points_2_count = 7;
}

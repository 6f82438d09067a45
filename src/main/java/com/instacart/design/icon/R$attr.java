package com.instacart.design.icon;

/**
 * Each value here also appears inside an R$styleable array. For example, lockup (0x7f0403e4) is
 * Button[5], so the two must stay equal or attribute lookup fails.
 */
public final class R$attr {
  public static int autoSizeText = 0x7f040057;

  public static int ds_additem_collapsedMarginEnd = 0x7f040200;

  public static int ds_button_corner_radius = 0x7f040204;

  public static int ds_button_style = 0x7f040205;

  public static int ds_slider_style = 0x7f040213;

  public static int insetText = 0x7f04031f;

  public static int lockup = 0x7f0403e4;

  public static int sizing = 0x7f040644;

  public static int state_enabled_internal = 0x7f04067d;

  public static int timeline_description = 0x7f040729;

  public static int timeline_stepColor = 0x7f04072a;

  public static int timeline_stepIcon = 0x7f04072b;

  public static int timeline_stepIconColor = 0x7f04072c;

  public static int timeline_stepType = 0x7f04072d;

  public static int timeline_title = 0x7f04072e;

  public static int withBackground = 0x7f0407b4;

  private R$attr() {
  }
}

package com.instacart.trailmix;

/**
 * Each field is a color resource id, not an ARGB value; resolve it through Resources or
 * ContextCompat before drawing.
 */
public final class R$color {
  private R$color() {}

  public static int avocado_10 = 0x7f06001e;

  public static int cucumber_50 = 0x7f06007b;

  public static int lemon_30 = 0x7f0601b4;

  public static int mint_30 = 0x7f060448;

  public static int mint_40 = 0x7f060449;

  public static int mint_50 = 0x7f06044a;

  public static int tm_button_disabled_background = 0x7f060516;

  public static int tm_button_disabled_text = 0x7f060517;

  public static int tm_button_primary_background = 0x7f060518;

  public static int tm_button_primary_text = 0x7f060519;

  public static int tm_button_secondary_background = 0x7f06051a;

  public static int tm_button_secondary_text = 0x7f06051b;

  public static int tm_button_text_primary = 0x7f06051c;

  public static int tm_button_text_secondary = 0x7f06051d;
}

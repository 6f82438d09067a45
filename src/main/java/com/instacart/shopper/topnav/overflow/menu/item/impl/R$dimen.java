package com.instacart.shopper.topnav.overflow.menu.item.impl;

/**
 * Dimension IDs that size and place the safety toolkit icon and its badge inside the overflow
 * sheet.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int safety_toolkit_icon_in_sheet_margin_left = 2131166614;

  public static int safety_toolkit_icon_in_sheet_padding_bottom = 2131166615;

  public static int safety_toolkit_icon_in_sheet_padding_start = 2131166616;

  public static int safety_toolkit_sheet_badge_size = 2131166617;

  public static int safety_toolkit_sheet_badge_stroke_width = 2131166618;
}

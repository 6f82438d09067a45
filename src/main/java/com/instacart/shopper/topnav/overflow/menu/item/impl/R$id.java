package com.instacart.shopper.topnav.overflow.menu.item.impl;

/**
 * View IDs for the overflow sheet. badged_safety_toolkit matches the layout of the same name,
 * which is included in the sheet.
 */
public final class R$id {
  private R$id() {
  }

  /**
   * This view ID (2131362049) differs from the layout ID of the same name (2131558578), so the two
   * cannot be swapped.
   */
  public static int badged_safety_toolkit = 2131362049;

  public static int batch_details = 2131362093;

  public static int dashboard = 2131362639;

  public static int help_center = 2131363135;

  public static int overflow_sheet_container = 2131364273;

  public static int safety_toolkit_sheet_badge_text = 2131364579;

  public static int safety_toolkit_sheet_icon = 2131364580;

  public static int safety_toolkit_sheet_icon_container = 2131364581;
}

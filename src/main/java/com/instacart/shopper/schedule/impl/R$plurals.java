package com.instacart.shopper.schedule.impl;

/**
 * Plural ids, static and non-final, so they are not constants. The private constructor blocks
 * instances.
 */
public final class R$plurals {
  public static int days = 2131820557;

  public static int hours = 2131820574;

  public static int hours_weekly = 2131820575;

  public static int open_hours = 2131820607;

  public static int points_negative = 2131820615;

  public static int points_will_be_left = 2131820616;

  public static int priority_total_min_availability_requirement = 2131820618;

  public static int shift_split_reminder = 2131820623;

  public static int use_points = 2131820630;

  public static int waitlisted_hours = 2131820631;

  public static int waitlisted_hours_multi_whl = 2131820632;

  private R$plurals() {
  }
}

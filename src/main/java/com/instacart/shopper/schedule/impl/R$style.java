package com.instacart.shopper.schedule.impl;

/**
 * Style ids, static and non-final; the private constructor blocks instances.
 */
public final class R$style {
  public static int AttendancePointsBarStyle = 2132017164;

  public static int ScheduleTabLayout = 2132018008;

  public static int ScheduleTabWidget = 2132018009;

  public static int TmRowDateSelectorStyle = 2132018488;

  public static int TmRowHeaderStyle = 2132018489;

  public static int WaitListHoursHeaderStyle = 2132018492;

  public static int WaitListedHoursMessageStyle = 2132018493;

  private R$style() {
  }
}

package com.instacart.shopper.schedule.impl;

/**
 * Layout ids, static but not final, so they cannot be switch case labels. The private constructor
 * blocks instances.
 */
public final class R$layout {
  public static int activity_schedule_overview = 2131558532;

  public static int activity_shift_cancellation = 2131558535;

  public static int activity_shift_cancellation_info = 2131558536;

  public static int activity_time_off_create_or_edit = 2131558546;

  public static int activity_time_off_delete_or_edit = 2131558547;

  public static int attendance_page = 2131558574;

  public static int attendance_points_status_row = 2131558575;

  /**
   * LceRecyclerviewBinding.inflate inflates this layout and casts its root to ConstraintLayout.
   * Any other root type makes that cast throw ClassCastException.
   */
  public static int lce_recyclerview = 2131559012;

  public static int read_availability = 2131559178;

  public static int read_availability_container = 2131559179;

  public static int read_availability_empty = 2131559180;

  public static int read_availability_header_epoxy_model = 2131559181;

  public static int schedule_overview = 2131559209;

  public static int shift_day = 2131559222;

  public static int shift_week = 2131559223;

  public static int shift_week_day_epoxy_model = 2131559224;

  public static int shift_week_day_waitlist_epoxy_model = 2131559225;

  public static int time_off_day_epoxy_model = 2131559297;

  public static int time_off_page = 2131559298;

  public static int view_past_shifts_epoxy_model = 2131559327;

  public static int write_availability = 2131559401;

  public static int write_availability_day_epoxy_model = 2131559402;

  public static int write_availability_footer_epoxy_model = 2131559403;

  public static int write_availability_requirements_epoxy_model = 2131559404;

  private R$layout() {
  }
}

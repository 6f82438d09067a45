package com.instacart.shopper.schedule.impl;

/**
 * Each field holds one view id, and the private constructor blocks instances. The fields are
 * static but not final, so they are not constant expressions: they cannot be switch case labels,
 * and any code may reassign them.
 */
public final class R$id {
  public static int attendance_points_status_row_description = 2131362007;

  public static int attendance_points_status_row_points_bar = 2131362008;

  public static int attendance_points_status_row_title = 2131362009;

  public static int day_of_week_schedule = 2131362642;

  public static int day_of_week_title = 2131362643;

  /**
   * LceRecyclerviewBinding.inflate looks up errorView, progressBar and recyclerView in
   * lce_recyclerview. If one of them goes out of step with that layout, inflate throws
   * NullPointerException naming the missing id.
   */
  public static int errorView = 2131362884;

  public static int fragment_container = 2131363008;

  public static int pastShiftsRowView = 2131364311;

  public static int priority_requirement_progress_bar = 2131364380;

  public static int priority_requirement_progress_text = 2131364381;

  public static int priority_requirements_met = 2131364382;

  /**
   * Looked up by LceRecyclerviewBinding.inflate; the errorView rule applies here too.
   */
  public static int progressBar = 2131364385;

  public static int read_availability_content = 2131364439;

  public static int read_availability_empty = 2131364440;

  public static int read_availability_error = 2131364441;

  public static int read_availability_progress = 2131364442;

  public static int read_availability_template_message = 2131364443;

  public static int read_availability_totals = 2131364444;

  public static int read_availability_update = 2131364445;

  /**
   * Looked up by LceRecyclerviewBinding.inflate; the errorView rule applies here too.
   */
  public static int recyclerView = 2131364453;

  public static int requirement_header = 2131364493;

  public static int save = 2131364585;

  public static int schedule_overview_pager = 2131364651;

  public static int schedule_overview_top_bar = 2131364652;

  public static int set_availability_button = 2131364730;

  public static int set_availability_text = 2131364731;

  public static int shift_cancellation_cancel_slider = 2131364759;

  public static int shift_cancellation_info_attendance_points = 2131364760;

  public static int shift_cancellation_info_attendance_points_bar = 2131364761;

  public static int shift_cancellation_info_bottom_buttons = 2131364762;

  public static int shift_cancellation_info_description = 2131364763;

  public static int shift_cancellation_info_errorView = 2131364764;

  public static int shift_cancellation_info_forgiveness = 2131364765;

  public static int shift_cancellation_info_loading = 2131364766;

  public static int shift_cancellation_info_points_type_radio_buttons = 2131364767;

  public static int shift_cancellation_info_radio_button_attendance_points = 2131364768;

  public static int shift_cancellation_info_radio_button_sick_pay = 2131364769;

  public static int shift_cancellation_info_warning = 2131364770;

  public static int shift_cancellation_info_warning_container = 2131364771;

  public static int shift_cancellation_title = 2131364772;

  public static int shift_cancellation_user_message = 2131364773;

  public static int shift_day_list = 2131364774;

  public static int shift_day_progress = 2131364775;

  public static int shift_day_toolbar = 2131364776;

  public static int shift_week_hours_preview = 2131364793;

  public static int tab_layout = 2131364942;

  public static int time_off_create_or_edit_bottom_buttons = 2131365044;

  public static int time_off_create_or_edit_endDate = 2131365045;

  public static int time_off_create_or_edit_errorView = 2131365046;

  public static int time_off_create_or_edit_header = 2131365047;

  public static int time_off_create_or_edit_headerDivider = 2131365048;

  public static int time_off_create_or_edit_loading = 2131365049;

  public static int time_off_create_or_edit_startDate = 2131365050;

  public static int time_off_create_or_edit_topDivider = 2131365051;

  public static int time_off_date = 2131365052;

  public static int time_off_delete_or_edit_delete_button = 2131365053;

  public static int time_off_delete_or_edit_edit_button = 2131365054;

  public static int time_off_delete_or_edit_header = 2131365055;

  public static int time_off_delete_or_edit_loading = 2131365056;

  public static int total_requirement_progress_bar = 2131365134;

  public static int total_requirement_progress_text = 2131365135;

  public static int total_requirements_met = 2131365136;

  public static int write_availability_clear_availability = 2131365395;

  public static int write_availability_list = 2131365396;

  public static int write_availability_progress = 2131365397;

  public static int write_availability_save = 2131365398;

  public static int write_availability_save_padding = 2131365399;

  public static int write_availability_toolbar = 2131365400;

  private R$id() {
  }
}

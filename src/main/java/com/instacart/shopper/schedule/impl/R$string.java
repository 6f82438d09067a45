package com.instacart.shopper.schedule.impl;

/**
 * String ids only; the private constructor blocks instances. The fields are static but not final,
 * so they are not constant expressions and cannot be switch case labels.
 */
public final class R$string {
  public static int add_hours = 2131951739;

  public static int approved_time_off = 2131951847;

  public static int approved_time_off_dates = 2131951848;

  public static int attendance = 2131951865;

  public static int attendance_points = 2131951866;

  public static int attendance_points_short_help = 2131951867;

  public static int availability_saved = 2131951890;

  public static int balance_covers_cancellation = 2131951965;

  public static int cancel = 2131952101;

  public static int cancel_request = 2131952113;

  public static int cancel_shift = 2131952114;

  public static int cancellation_message_description = 2131952115;

  public static int cancellation_message_title = 2131952116;

  public static int cannot_update_availabilities_yet = 2131952117;

  public static int changes_saved = 2131952157;

  public static int clear_all = 2131952183;

  public static int confirm_cancel_request = 2131952258;

  public static int confirm_disgard_changes_consequence = 2131952259;

  public static int confirm_disgard_changes_title = 2131952260;

  public static int edit_request = 2131952580;

  public static int edit_time_off_request = 2131952581;

  public static int enter_message = 2131952633;

  public static int few_points_out_of_points_available = 2131952764;

  public static int first_day = 2131952784;

  public static int hours_saved = 2131952978;

  public static int how_points_work = 2131952979;

  public static int is_past_shifts_empty_state_title = 2131953863;

  public static int is_past_shifts_epoxy_label = 2131953864;

  public static int is_past_shifts_title = 2131953865;

  public static int last_day = 2131954287;

  public static int leave = 2131954301;

  public static int my_availability = 2131954760;

  public static int no_availability_add_prompt = 2131954780;

  public static int no_availability_set = 2131954781;

  public static int no_hours_available = 2131954789;

  public static int no_more_hours_available = 2131954790;

  public static int no_points_available = 2131954794;

  public static int no_points_will_be_left = 2131954795;

  public static int no_shift_scheduled = 2131954799;

  public static int not_scheduled_to_work = 2131954804;

  public static int orientation_availability_description = 2131954844;

  public static int orientation_availability_title = 2131954845;

  public static int points_out_of_points_available = 2131955104;

  public static int points_recovered_on = 2131955105;

  public static int points_recovery_info = 2131955106;

  public static int potential_points_recovery_info = 2131955109;

  public static int request_canceled = 2131955292;

  public static int request_time_off = 2131955293;

  public static int requirements_not_met = 2131955302;

  /**
   * Not interchangeable with R$id.save or R$menu.save. The name is the same but the values differ
   * (2131955393, 2131364585, 2131689489), so pick the class by resource kind.
   */
  public static int save = 2131955393;

  public static int save_changes = 2131955394;

  public static int schedule = 2131955574;

  public static int select = 2131955609;

  public static int select_a_store_location = 2131955610;

  public static int select_hours_to_add = 2131955611;

  public static int set_availability = 2131955625;

  public static int shift_cancellation_activity_title = 2131955652;

  public static int shift_cancellation_forgiveness_description = 2131955653;

  public static int shift_cancellation_forgiveness_title = 2131955654;

  public static int shift_cancelled = 2131955655;

  public static int shifts = 2131955656;

  public static int submit_request = 2131956216;

  public static int time_off = 2131956553;

  public static int time_off_request = 2131956554;

  public static int total_min_availability_requirement = 2131956597;

  public static int update = 2131956681;

  public static int use_sick_pay = 2131956690;

  public static int waitlist = 2131956737;

  public static int waitlist_confirm = 2131956738;

  public static int waitlist_confirm_title = 2131956739;

  public static int waitlist_header = 2131956740;

  public static int waitlist_hours = 2131956741;

  public static int waitlisted_message = 2131956742;

  public static int weekly_requirements = 2131956752;

  public static int your_shift = 2131956796;

  private R$string() {
  }
}
